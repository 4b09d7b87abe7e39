/*
 * Wire message carried as video_active in an activity reply; VideoActData copies its id, name and
 * thread_list. Instances come only from Builder.build.
 */
package tbclient;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

/**
 * A video activity: its id, name and the threads of one page.
 */
public final class VideoActive extends Message {
    /**
     * UINT32 on the wire but a signed Java Integer, so values above Integer.MAX_VALUE read as
     * negative.
     */
    @ProtoField(tag = 1, type = Message.Datatype.UINT32)
    public final Integer id;
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String name;
    @ProtoField(label = Message.Label.REPEATED, tag = 3)
    public final List<ThreadInfo> thread_list;

    private VideoActive(Builder builder, boolean checkRequiredFields) {
        super(builder);
        this.id = checkRequiredFields && builder.id == null ? Integer.valueOf(0) : builder.id;
        this.name = checkRequiredFields && builder.name == null ? "" : builder.name;
        // thread_list takes no default from checkRequiredFields; it goes through immutableCopyOf
        // in either case, and VideoActData appends its elements to its own list.
        this.thread_list = immutableCopyOf(builder.thread_list);
    }

    public static final class Builder extends Message.Builder<VideoActive> {
        public Integer id;
        public String name;
        public List<ThreadInfo> thread_list;

        @Override
        public VideoActive build(boolean checkRequiredFields) {
            return new VideoActive(this, checkRequiredFields);
        }
    }
}
