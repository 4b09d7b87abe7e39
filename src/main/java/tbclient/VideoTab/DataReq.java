/*
 * Defines an immutable protobuf request payload with seven tagged fields, assembled through its
 * nested Builder. Callers set the Builder's public fields and call build, which hands the Builder
 * to the private constructor, and that constructor copies each field into a final field. When
 * required-field checking is on, the five scalar fields fall back to zero defaults if unset. The
 * two nested messages are copied as they are and may be null.
 */
package tbclient.VideoTab;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import tbclient.CommonReq;
import tbclient.LastViewFeeds;

public final class DataReq extends Message {
    public static final Double DEFAULT_SCR_DIP = 0.0d;
    public static final Integer DEFAULT_PN = 0;
    public static final Integer DEFAULT_Q_TYPE = 0;
    public static final Integer DEFAULT_SCR_H = 0;
    public static final Integer DEFAULT_SCR_W = 0;
    @ProtoField(tag = 1)
    public final CommonReq common;
    @ProtoField(tag = 7)
    public final LastViewFeeds last_viewed_feeds;
    /**
     * The integer fields use UINT32 on the wire, so a value above Integer.MAX_VALUE reads back as
     * a negative Java int.
     */
    @ProtoField(tag = 2, type = Datatype.UINT32)
    public final Integer pn;
    @ProtoField(tag = 5, type = Datatype.UINT32)
    public final Integer q_type;
    @ProtoField(tag = 6, type = Datatype.DOUBLE)
    public final Double scr_dip;
    @ProtoField(tag = 4, type = Datatype.UINT32)
    public final Integer scr_h;
    @ProtoField(tag = 3, type = Datatype.UINT32)
    public final Integer scr_w;

    public static final class Builder extends Message.Builder<DataReq> {
        public CommonReq common;
        public LastViewFeeds last_viewed_feeds;
        public Integer pn;
        public Integer q_type;
        public Double scr_dip;
        public Integer scr_h;
        public Integer scr_w;

       public Builder() {
        }

       /**
        * Copies an existing message's fields so a caller can change some and build a new message;
        * a null message leaves the Builder empty.
        */
       public Builder(DataReq message) {
            super(message);
            if (message != null) {
                this.common = message.common;
                this.pn = message.pn;
                this.scr_w = message.scr_w;
                this.scr_h = message.scr_h;
                this.q_type = message.q_type;
                this.scr_dip = message.scr_dip;
                this.last_viewed_feeds = message.last_viewed_feeds;
            }
        }

       @Override
       public DataReq build(boolean checkRequiredFields) {
            return new DataReq(this, checkRequiredFields);
        }
    }

    private DataReq(Builder builder, boolean checkRequiredFields) {
        super(builder);
        // Checked path: each null scalar takes its default, so a Builder with only scr_w=720 set
        // yields pn 0, scr_h 0, q_type 0, scr_dip 0.0 and scr_w 720.
        if (checkRequiredFields) {
            this.common = builder.common;
            if (builder.pn == null) {
                this.pn = DEFAULT_PN;
            } else {
                this.pn = builder.pn;
            }
            if (builder.scr_w == null) {
                this.scr_w = DEFAULT_SCR_W;
            } else {
                this.scr_w = builder.scr_w;
            }
            if (builder.scr_h == null) {
                this.scr_h = DEFAULT_SCR_H;
            } else {
                this.scr_h = builder.scr_h;
            }
            if (builder.q_type == null) {
                this.q_type = DEFAULT_Q_TYPE;
            } else {
                this.q_type = builder.q_type;
            }
            if (builder.scr_dip == null) {
                this.scr_dip = DEFAULT_SCR_DIP;
            } else {
                this.scr_dip = builder.scr_dip;
            }
            this.last_viewed_feeds = builder.last_viewed_feeds;
            return;
        }
        // Unchecked path copies verbatim, so any unset scalar stays null instead of 0.
        this.common = builder.common;
        this.pn = builder.pn;
        this.scr_w = builder.scr_w;
        this.scr_h = builder.scr_h;
        this.q_type = builder.q_type;
        this.scr_dip = builder.scr_dip;
        this.last_viewed_feeds = builder.last_viewed_feeds;
    }
}
