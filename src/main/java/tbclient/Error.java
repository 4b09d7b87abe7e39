/*
 * Wire message created only through its Builder, whose public fields are copied into final ones.
 */
package tbclient;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * The error of a reply: errorno 0 means success; usermsg is the text shown to the user.
 */
public final class Error extends Message {
    @ProtoField(tag = 1, type = Message.Datatype.INT32)
    public final Integer errorno;
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String usermsg;

    private Error(Builder builder, boolean checkRequiredFields) {
        super(builder);
        // With checkRequiredFields true, an unset errorno becomes 0, which reads as success, and
        // an unset usermsg becomes the empty string. With false, both may stay null.
        this.errorno = checkRequiredFields && builder.errorno == null ? Integer.valueOf(0) : builder.errorno;
        this.usermsg = checkRequiredFields && builder.usermsg == null ? "" : builder.usermsg;
    }

    public static final class Builder extends Message.Builder<Error> {
        public Integer errorno;
        public String usermsg;

        @Override
        public Error build(boolean checkRequiredFields) {
            return new Error(this, checkRequiredFields);
        }
    }
}
