/*
 * Wire message with no declared fields, created only through its Builder; checkRequiredFields has
 * nothing to default here.
 */
package tbclient;

import com.squareup.wire.Message;

/**
 * Nothing in this module reads its fields, so none are declared; Wire skips their tags.
 */
public final class LastViewFeeds extends Message {
    private LastViewFeeds(Builder builder, boolean checkRequiredFields) {
        super(builder);
    }

    public static final class Builder extends Message.Builder<LastViewFeeds> {
        @Override
        public LastViewFeeds build(boolean checkRequiredFields) {
            return new LastViewFeeds(this, checkRequiredFields);
        }
    }
}
