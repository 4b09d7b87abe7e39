// Stand-in for the Wire runtime's Message: the served Wire runtimes build() with no argument, and
// every tbclient builder overrides build(boolean). Encoding is done by Wire's reflection codec.
package com.squareup.wire;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class Message {
    /**
     * Wire's Datatype also has BOOL, ENUM, BYTES and more.
     */
    public enum Datatype { INT32, UINT32, INT64, DOUBLE, STRING, MESSAGE }

    public enum Label { OPTIONAL, REPEATED }

    protected Message(Builder<?> builder) {
    }

    protected static <T> List<T> copyOf(List<T> source) {
        return source == null ? null : new ArrayList<>(source);
    }

    protected static <T> List<T> immutableCopyOf(List<T> source) {
        return source == null ? Collections.emptyList() : Collections.unmodifiableList(new ArrayList<>(source));
    }

    public byte[] toByteArray() {
        return Wire.encode(this);
    }

    public abstract static class Builder<T extends Message> {
        public Builder() {
        }

        /**
         * Ignores the message; Wire copies its unknown fields.
         */
        public Builder(Message message) {
        }

        public abstract T build(boolean checkRequiredFields);
    }
}
