/*
 * Wire envelope for an active-thread-list request: a single DataReq sent at field tag 1. Builder
 * collects the field, and build creates the immutable message. The copy constructor starts a
 * builder from an existing message.
 */
package tbclient.ActiveThreadList;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ActiveThreadListReqIdl extends Message {
    @ProtoField(tag = 1)
    public final DataReq data;

    private ActiveThreadListReqIdl(Builder builder, boolean checkRequiredFields) {
        super(builder);
        // Both branches copy data unchanged. A message-typed field has no default, so
        // checkRequiredFields makes no difference here.
        if (checkRequiredFields) {
            this.data = builder.data;
        } else {
            this.data = builder.data;
        }
    }

    public static final class Builder extends Message.Builder<ActiveThreadListReqIdl> {
        /**
         * Left null unless set, and build keeps that null.
         */
        public DataReq data;

        public Builder() {
        }

        public Builder(ActiveThreadListReqIdl activeThreadListReqIdl) {
            super(activeThreadListReqIdl);
            // A null message gives an empty builder; otherwise the DataReq reference is shared,
            // not cloned.
            if (activeThreadListReqIdl != null) {
                this.data = activeThreadListReqIdl.data;
            }
        }

        @Override
        public ActiveThreadListReqIdl build(boolean checkRequiredFields) {
            return new ActiveThreadListReqIdl(this, checkRequiredFields);
        }
    }
}
