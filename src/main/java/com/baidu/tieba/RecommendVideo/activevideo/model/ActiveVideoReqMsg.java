/*
 * A request for one page of an active-video thread list, sent under HTTP command 1003191 and
 * socket command 309364. Callers set the id, the page number and the VideoActData to fill. encode
 * packs these together with the device's screen width, height and density and the image-quality
 * setting into the protobuf request. The response messages read the page number and the data
 * object back from this request.
 */
package com.baidu.tieba.RecommendVideo.activevideo.model;

import com.baidu.adp.framework.message.NetMessage;
import com.baidu.adp.lib.util.ScreenUtils;
import com.baidu.tbadk.core.CoreConfig;
import com.baidu.tbadk.core.TbadkCoreApplication;
import com.baidu.tbadk.util.ProtobufUtil;
import com.baidu.tieba.RecommendVideo.activevideo.data.VideoActData;

import tbclient.ActiveThreadList.ActiveThreadListReqIdl;
import tbclient.ActiveThreadList.DataReq;

public class ActiveVideoReqMsg extends NetMessage {
    private int id;
    /**
     * Not encoded. It travels with the request so that the response decoder can parse the reply
     * into it.
     */
    private VideoActData mVideoActData;
    private int pn;

    public ActiveVideoReqMsg() {
        super(1003191, 309364);
    }

    @Override
    protected Object encode(boolean isSocket) {
        DataReq.Builder builder = new DataReq.Builder();
        builder.id = this.id;
        builder.pn = this.pn;
        builder.scr_w = ScreenUtils.getScreenWidth(TbadkCoreApplication.getInst().getApp());
        builder.scr_h = ScreenUtils.getScreenHeight(TbadkCoreApplication.getInst().getApp());
        builder.q_type = CoreConfig.getInstance().getViewImageQuality();
        builder.scr_dip = Double.valueOf(ScreenUtils.getScreenDensity(TbadkCoreApplication.getInst().getApp()));
        // Common parameters are bound into the protobuf body only for the socket transport.
        if (isSocket) {
            ProtobufUtil.bindCommonParamsToProtobufData(builder, true);
        }
        ActiveThreadListReqIdl.Builder reqIdlBuilder = new ActiveThreadListReqIdl.Builder();
        reqIdlBuilder.data = builder.build(false);
        return reqIdlBuilder.build(false);
    }

    public VideoActData getVideoActData() {
        return this.mVideoActData;
    }

    public void setVideoActData(VideoActData videoActData) {
        this.mVideoActData = videoActData;
    }

    public void setPn(int pn) {
        this.pn = pn;
    }

    public int getPn() {
        return this.pn;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return this.id;
    }
}
