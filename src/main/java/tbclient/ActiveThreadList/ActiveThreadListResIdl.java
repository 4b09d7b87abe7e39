/*
 * Wire envelope for an active-thread-list response: error at tag 1 and the DataRes payload at tag
 * 2, each null after decoding if absent from the bytes. Builder and its copy constructor follow
 * the same pattern as the request envelope.
 */
package tbclient.ActiveThreadList;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ActiveThreadListResIdl extends Message {
    /**
     * Declaration order differs from tag order; only the tags decide the wire layout.
     */
    @ProtoField(tag = 2)
    public final DataRes data;
    @ProtoField(tag = 1)
    public final tbclient.Error error;

    private ActiveThreadListResIdl(Builder builder, boolean checkRequiredFields) {
        super(builder);
        // Both branches are the same: message-typed fields get no default, whatever
        // checkRequiredFields is.
        if (checkRequiredFields) {
            this.error = builder.error;
            this.data = builder.data;
            return;
        }
        this.error = builder.error;
        this.data = builder.data;
    }

    public static final class Builder extends Message.Builder<ActiveThreadListResIdl> {
        public DataRes data;
        public tbclient.Error error;

        public Builder() {
        }

        public Builder(ActiveThreadListResIdl activeThreadListResIdl) {
            super(activeThreadListResIdl);
            // A null message yields an empty builder, and both references are shared with the
            // source.
            if (activeThreadListResIdl != null) {
                this.error = activeThreadListResIdl.error;
                this.data = activeThreadListResIdl.data;
            }
        }

        @Override
        public ActiveThreadListResIdl build(boolean checkRequiredFields) {
            return new ActiveThreadListResIdl(this, checkRequiredFields);
        }
    }
}
