/*
 * Wire message for one thread, used as the repeated element of VideoActive.thread_list and of the
 * VideoTab reply's thread_list; created only through its Builder.
 */
package tbclient;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * One thread of a feed or an activity: its id and title. With checkRequiredFields true, missing
 * fields become 0 and "".
 */
public final class ThreadInfo extends Message {
    @ProtoField(tag = 1, type = Message.Datatype.INT64)
    public final Long id;
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String title;

    private ThreadInfo(Builder builder, boolean checkRequiredFields) {
        super(builder);
        // id is an INT64 kept as a boxed Long. With checkRequiredFields false, an unset id stays
        // null, and VideoListData reads it into a long.
        this.id = checkRequiredFields && builder.id == null ? Long.valueOf(0L) : builder.id;
        this.title = checkRequiredFields && builder.title == null ? "" : builder.title;
    }

    public static final class Builder extends Message.Builder<ThreadInfo> {
        public Long id;
        public String title;

        @Override
        public ThreadInfo build(boolean checkRequiredFields) {
            return new ThreadInfo(this, checkRequiredFields);
        }
    }
}
