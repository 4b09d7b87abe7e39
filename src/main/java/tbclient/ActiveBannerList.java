/*
 * Wire message with no declared fields, created only through its Builder; checkRequiredFields has
 * nothing to default here.
 */
package tbclient;

import com.squareup.wire.Message;

/**
 * Nothing in this module reads its fields, so none are declared; Wire skips their tags.
 */
public final class ActiveBannerList extends Message {
    private ActiveBannerList(Builder builder, boolean checkRequiredFields) {
        super(builder);
    }

    /**
     * build is the only way to create an instance, since the constructor is private.
     */
    public static final class Builder extends Message.Builder<ActiveBannerList> {
        @Override
        public ActiveBannerList build(boolean checkRequiredFields) {
            return new ActiveBannerList(this, checkRequiredFields);
        }
    }
}
