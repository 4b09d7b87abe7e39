/*
 * Wraps a single request payload as field 1 of an outer protobuf message, built through the nested
 * Builder. Both branches of the constructor copy data the same way, so checking required fields
 * changes nothing here and a null data stays null.
 */
package tbclient.VideoTab;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class VideoTabReqIdl extends Message {
    @ProtoField(tag = 1)
    public final DataReq data;

    public static final class Builder extends Message.Builder<VideoTabReqIdl> {
        public DataReq data;

        public Builder() {
        }

        public Builder(VideoTabReqIdl message) {
            super(message);
            if (message != null) {
                this.data = message.data;
            }
        }

        @Override
        public VideoTabReqIdl build(boolean checkRequiredFields) {
            return new VideoTabReqIdl(this, checkRequiredFields);
        }
    }

    private VideoTabReqIdl(Builder builder, boolean checkRequiredFields) {
        super(builder);
        if (checkRequiredFields) {
            this.data = builder.data;
            return;
        }
        this.data = builder.data;
    }
}
