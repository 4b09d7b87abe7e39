/*
 * Carries the parameters of one recommended-video page request and turns them into the protobuf
 * request body. RecommendVideoModel fills it through the setters. encode copies the five fields
 * into a VideoTab DataReq, optionally adds common parameters, and wraps the result in a
 * VideoTabReqIdl.
 */
package com.baidu.tieba.RecommendVideo.model;

import com.baidu.adp.framework.message.NetMessage;
import com.baidu.tbadk.util.ProtobufUtil;

import tbclient.VideoTab.DataReq;
import tbclient.VideoTab.VideoTabReqIdl;

public class RecommendVideoRequestMessage extends NetMessage {
    /**
     * The fields are boxed, so an unset one is null rather than 0, and encode hands each value to
     * the builder unchanged.
     */
    public Integer pn;
    public Integer q_type;
    public Double scr_dip;
    public Integer scr_h;
    public Integer scr_w;

    public Integer getPn() {
        return this.pn;
    }

    public void setPn(Integer pn) {
        this.pn = pn;
    }

    public Integer getScr_w() {
        return this.scr_w;
    }

    public void setScr_w(Integer scr_w) {
        this.scr_w = scr_w;
    }

    public Integer getScr_h() {
        return this.scr_h;
    }

    public void setScr_h(Integer scr_h) {
        this.scr_h = scr_h;
    }

    public Integer getQ_type() {
        return this.q_type;
    }

    public void setQ_type(Integer q_type) {
        this.q_type = q_type;
    }

    public Double getScr_dip() {
        return this.scr_dip;
    }

    public void setScr_dip(Double scr_dip) {
        this.scr_dip = scr_dip;
    }

    public RecommendVideoRequestMessage() {
        // Same command pair as the listener that RecommendVideoModel registers.
        super(1003185, 309417);
    }

    protected Object encode(boolean addCommonParam) {
        // Stays null if any step below throws, and then encode returns null.
        VideoTabReqIdl videoTabReqIdl = null;
        try {
            DataReq.Builder builder = new DataReq.Builder();
            builder.pn = getPn();
            builder.scr_w = getScr_w();
            builder.scr_h = getScr_h();
            builder.q_type = getQ_type();
            builder.scr_dip = getScr_dip();
            // Runs after the five fields are set and before build, so whatever it adds to builder
            // is part of the built DataReq.
            if (addCommonParam) {
                ProtobufUtil.bindCommonParamsToProtobufData(builder, true);
            }
            VideoTabReqIdl.Builder reqBuilder = new VideoTabReqIdl.Builder();
            reqBuilder.data = builder.build(false);
            videoTabReqIdl = reqBuilder.build(false);
        } catch (Exception e) {
        }
        return videoTabReqIdl;
    }
}
