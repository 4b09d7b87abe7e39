/*
 * Wraps a response as an outer protobuf message holding an error at tag 1 and the payload at tag
 * 2, assembled through the nested Builder and its build method.
 */
package tbclient.VideoTab;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class VideoTabResIdl extends Message {
    @ProtoField(tag = 2)
    public final DataRes data;
    @ProtoField(tag = 1)
    public final tbclient.Error error;

    public static final class Builder extends Message.Builder<VideoTabResIdl> {
        public DataRes data;
        public tbclient.Error error;

        public Builder() {
        }

        public Builder(VideoTabResIdl message) {
            super(message);
            if (message != null) {
                this.error = message.error;
                this.data = message.data;
            }
        }

        @Override
        public VideoTabResIdl build(boolean checkRequiredFields) {
            return new VideoTabResIdl(this, checkRequiredFields);
        }
    }

    private VideoTabResIdl(Builder builder, boolean checkRequiredFields) {
        super(builder);
        // Both branches copy error and data unchanged, so either may be null in the built message
        // whatever checkRequiredFields is.
        if (checkRequiredFields) {
            this.error = builder.error;
            this.data = builder.data;
            return;
        }
        this.error = builder.error;
        this.data = builder.data;
    }
}
