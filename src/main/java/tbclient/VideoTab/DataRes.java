/*
 * Defines an immutable protobuf response payload holding two repeated message lists and two UINT32
 * counters, assembled through its nested Builder. build passes the Builder to the private
 * constructor, which stores each list through Wire's immutableCopyOf and copies the counters. With
 * required-field checking on, a null list becomes the shared empty default and a null counter
 * becomes 0. With checking off, the counters are copied as they are.
 */
package tbclient.VideoTab;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import tbclient.ActiveBannerList;
import tbclient.ThreadInfo;

public final class DataRes extends Message {
    /**
     * Shared empty defaults; Collections.emptyList is unmodifiable, so one instance can back every
     * message that has no entries.
     */
    public static final List<ActiveBannerList> DEFAULT_BANNER_LIST = Collections.emptyList();
    public static final Integer DEFAULT_HAS_MORE = 0;
    public static final Integer DEFAULT_PN = 0;
    public static final List<ThreadInfo> DEFAULT_THREAD_LIST = Collections.emptyList();
    @ProtoField(label = Label.REPEATED, tag = 2)
    public final List<ActiveBannerList> banner_list;
    @ProtoField(tag = 3, type = Datatype.UINT32)
    public final Integer has_more;
    @ProtoField(tag = 4, type = Datatype.UINT32)
    public final Integer pn;
    @ProtoField(label = Label.REPEATED, tag = 1)
    public final List<ThreadInfo> thread_list;

    public static final class Builder extends Message.Builder<DataRes> {
        public List<ActiveBannerList> banner_list;
        public Integer has_more;
        public Integer pn;
        public List<ThreadInfo> thread_list;

        public Builder() {
        }

        public Builder(DataRes message) {
            super(message);
            if (message != null) {
                // Lists pass through copyOf, while the two counters are copied as the same Integer
                // values.
                this.thread_list = DataRes.copyOf(message.thread_list);
                this.banner_list = DataRes.copyOf(message.banner_list);
                this.has_more = message.has_more;
                this.pn = message.pn;
            }
        }

        @Override
        public DataRes build(boolean checkRequiredFields) {
            return new DataRes(this, checkRequiredFields);
        }
    }

    private DataRes(Builder builder, boolean checkRequiredFields) {
        super(builder);
        // Example: a Builder with only pn=2 set builds an empty thread_list and banner_list,
        // has_more 0 and pn 2.
        if (checkRequiredFields) {
            if (builder.thread_list == null) {
                this.thread_list = DEFAULT_THREAD_LIST;
            } else {
                this.thread_list = immutableCopyOf(builder.thread_list);
            }
            if (builder.banner_list == null) {
                this.banner_list = DEFAULT_BANNER_LIST;
            } else {
                this.banner_list = immutableCopyOf(builder.banner_list);
            }
            if (builder.has_more == null) {
                this.has_more = DEFAULT_HAS_MORE;
            } else {
                this.has_more = builder.has_more;
            }
            if (builder.pn == null) {
                this.pn = DEFAULT_PN;
            } else {
                this.pn = builder.pn;
            }
            return;
        }
        // Unchecked path skips defaults, so an unset has_more or pn stays null.
        this.thread_list = immutableCopyOf(builder.thread_list);
        this.banner_list = immutableCopyOf(builder.banner_list);
        this.has_more = builder.has_more;
        this.pn = builder.pn;
    }
}
