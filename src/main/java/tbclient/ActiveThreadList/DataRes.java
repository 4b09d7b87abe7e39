package tbclient.ActiveThreadList;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import tbclient.VideoActive;

/**
 * Page of active threads. With checkRequiredFields true, a missing has_more, hot_num or pn becomes
 * 0. video_active is a message field and may be null.
 */
public final class DataRes extends Message {
    public static final Integer DEFAULT_HAS_MORE = 0;
    public static final Integer DEFAULT_HOT_NUM = 0;
    public static final Integer DEFAULT_PN = 0;
    /**
     * Tags: video_active 1, has_more 2, hot_num 3, pn 4. All but video_active are uint32 values
     * held in Integer.
     */
    @ProtoField(tag = 2, type = Message.Datatype.UINT32)
    public final Integer has_more;
    @ProtoField(tag = 3, type = Message.Datatype.UINT32)
    public final Integer hot_num;
    @ProtoField(tag = 4, type = Message.Datatype.UINT32)
    public final Integer pn;
    @ProtoField(tag = 1)
    public final VideoActive video_active;

    private DataRes(Builder builder, boolean checkRequiredFields) {
        super(builder);
        // Defaults apply only when checkRequiredFields is true. After build(false), a missing
        // has_more is null, and unboxing it throws NullPointerException.
        if (checkRequiredFields) {
            this.video_active = builder.video_active;
            if (builder.has_more == null) {
                this.has_more = DEFAULT_HAS_MORE;
            } else {
                this.has_more = builder.has_more;
            }
            if (builder.hot_num == null) {
                this.hot_num = DEFAULT_HOT_NUM;
            } else {
                this.hot_num = builder.hot_num;
            }
            if (builder.pn == null) {
                this.pn = DEFAULT_PN;
            } else {
                this.pn = builder.pn;
            }
        } else {
            // Nothing is filled in here. A DataRes built with only video_active set has three null
            // Integers.
            this.video_active = builder.video_active;
            this.has_more = builder.has_more;
            this.hot_num = builder.hot_num;
            this.pn = builder.pn;
        }
    }

    /**
     * Mutable counterpart used while constructing a DataRes; every field starts null.
     */
    public static final class Builder extends Message.Builder<DataRes> {
        public Integer has_more;
        public Integer hot_num;
        public Integer pn;
        public VideoActive video_active;

        public Builder() {
        }

        /**
         * A null source gives an empty builder; the VideoActive reference is shared with the
         * source, not deep-copied.
         */
        public Builder(DataRes dataRes) {
            super(dataRes);
            if (dataRes != null) {
                this.video_active = dataRes.video_active;
                this.has_more = dataRes.has_more;
                this.hot_num = dataRes.hot_num;
                this.pn = dataRes.pn;
            }
        }

        @Override
        public DataRes build(boolean checkRequiredFields) {
            // For example, build(true) on a builder with has_more 1 and no pn yields has_more 1,
            // hot_num 0 and pn 0.
            return new DataRes(this, checkRequiredFields);
        }
    }
}
