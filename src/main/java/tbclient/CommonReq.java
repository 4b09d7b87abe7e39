/*
 * Wire message created only through Builder.build; the private constructor copies the builder's
 * public fields into final ones.
 */
package tbclient;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Common request parameters: the client type and version.
 */
public final class CommonReq extends Message {
    @ProtoField(tag = 1, type = Message.Datatype.INT32)
    public final Integer _client_type;
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String _client_version;

    private CommonReq(Builder builder, boolean checkRequiredFields) {
        super(builder);
        // With checkRequiredFields true, an unset field becomes 0 or the empty string. With false
        // it stays null, so readers must allow for null.
        this._client_type = checkRequiredFields && builder._client_type == null ? Integer.valueOf(0) : builder._client_type;
        this._client_version = checkRequiredFields && builder._client_version == null ? "" : builder._client_version;
    }

    public static final class Builder extends Message.Builder<CommonReq> {
        public Integer _client_type;
        public String _client_version;

        @Override
        public CommonReq build(boolean checkRequiredFields) {
            return new CommonReq(this, checkRequiredFields);
        }
    }
}
