/*
 * Request payload for the active-thread list: paging, screen size, density, a query type and an
 * id, plus common request fields. Builder collects the values, and build turns them into an
 * immutable DataReq. Depending on checkRequiredFields, it either fills missing scalars with the
 * DEFAULT_ constants or keeps them null. The copy constructor lets a caller start from an existing
 * request and change single fields.
 */
package tbclient.ActiveThreadList;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import tbclient.CommonReq;

public final class DataReq extends Message {
    /**
     * Used only when build is called with true; every one is zero.
     */
    public static final Double DEFAULT_SCR_DIP = 0.0d;
    public static final Integer DEFAULT_PN = 0;
    public static final Integer DEFAULT_SCR_W = 0;
    public static final Integer DEFAULT_SCR_H = 0;
    public static final Integer DEFAULT_Q_TYPE = 0;
    public static final Integer DEFAULT_ID = 0;
    @ProtoField(tag = 1)
    public final CommonReq common;
    /**
     * Wire maps uint32 to Integer, so values above Integer.MAX_VALUE read back as negative
     * numbers.
     */
    @ProtoField(tag = 5, type = Message.Datatype.UINT32)
    public final Integer q_type;
    @ProtoField(tag = 7, type = Message.Datatype.UINT32)
    public final Integer id;
    /**
     * Tags run from 1 to 7, with common at 1 and id at 7; the order of fields in the class has no
     * effect on encoding.
     */
    @ProtoField(tag = 2, type = Message.Datatype.UINT32)
    public final Integer pn;
    /**
     * The only floating-point field, encoded as a 64-bit double.
     */
    @ProtoField(tag = 6, type = Message.Datatype.DOUBLE)
    public final Double scr_dip;
    @ProtoField(tag = 4, type = Message.Datatype.UINT32)
    public final Integer scr_h;
    @ProtoField(tag = 3, type = Message.Datatype.UINT32)
    public final Integer scr_w;

    private DataReq(Builder builder, boolean checkRequiredFields) {
        super(builder);
        // With checkRequiredFields true, every null scalar becomes its zero default, e.g. an unset
        // pn is sent as 0. common has no default and stays null.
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
            if (builder.id == null) {
                this.id = DEFAULT_ID;
            } else {
                this.id = builder.id;
            }
        } else {
            // With checkRequiredFields false, nulls are kept, and Wire leaves null fields out of
            // the encoded message.
            this.common = builder.common;
            this.pn = builder.pn;
            this.scr_w = builder.scr_w;
            this.scr_h = builder.scr_h;
            this.q_type = builder.q_type;
            this.scr_dip = builder.scr_dip;
            this.id = builder.id;
        }
    }

    public static final class Builder extends Message.Builder<DataReq> {
        public CommonReq common;
        public Integer id;
        public Integer pn;
        public Integer q_type;
        public Double scr_dip;
        public Integer scr_h;
        public Integer scr_w;

        public Builder() {
        }

        /**
         * A null DataReq gives an empty builder. Copying and then calling build(true) turns any
         * null scalars of the source into 0, for example a null id into 0.
         */
        public Builder(DataReq dataReq) {
            super(dataReq);
            if (dataReq != null) {
                this.common = dataReq.common;
                this.pn = dataReq.pn;
                this.scr_w = dataReq.scr_w;
                this.scr_h = dataReq.scr_h;
                this.q_type = dataReq.q_type;
                this.scr_dip = dataReq.scr_dip;
                this.id = dataReq.id;
            }
        }

        @Override
        public DataReq build(boolean checkRequiredFields) {
            return new DataReq(this, checkRequiredFields);
        }
    }
}
