/*
 * Builds a MessageContext that supplies only user authentication data and a payload. Every builder
 * setter returns the builder for chaining, but only setUserAuthData and setPayload store anything.
 * build copies those two values into the context's final fields. ApiRequester uses this chain to
 * describe each API request.
 */
package com.netflix.msl.client;

import java.util.Set;

/** The message context of a request carrying user authentication data and a payload. */
public final class RequestMessageContext implements com.netflix.msl.c.MessageContext {
    /** Collects a request. Flags about encryption, integrity and key requests are not used here. */
    public static final class Builder {
        private com.netflix.msl.j.UserAuthData userAuthData;
        private byte[] payload;

        /**
         * Package-private, so code in other packages gets a builder only through builder().
         */
        Builder() {
        }

        public Builder setUserAuthData(final com.netflix.msl.j.UserAuthData userAuthData) {
            this.userAuthData = userAuthData;
            return this;
        }

        /**
         * Returns the builder unchanged. The label, Boolean, key request and flag arguments of the
         * setters below are dropped the same way.
         */
        public Builder setClient(final MslClient client) {
            return this;
        }

        public Builder setPayload(final byte[] payload) {
            this.payload = payload;
            return this;
        }

        public Builder setLabel(final String label) {
            return this;
        }

        public Builder valueOf(final Boolean flag) {
            return this;
        }

        public Builder setKeyRequestData(final Set<com.netflix.msl.a.KeyRequestData> keyRequests) {
            return this;
        }

        public Builder NetworkError(final boolean flag) {
            return this;
        }

        public Builder values(final boolean flag) {
            return this;
        }

        /**
         * Values never set stay null, so a context built without setPayload returns a null
         * payload.
         */
        public RequestMessageContext build() {
            return new RequestMessageContext(userAuthData, payload);
        }
    }

    private final com.netflix.msl.j.UserAuthData userAuthData;
    private final byte[] payload;

    private RequestMessageContext(final com.netflix.msl.j.UserAuthData userAuthData, final byte[] payload) {
        this.userAuthData = userAuthData;
        this.payload = payload;
    }

    /** @return a new builder. */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Returns the stored array itself, so a change made by the caller is seen by later calls.
     */
    @Override
    public byte[] payload() {
        return payload;
    }

    @Override
    public com.netflix.msl.j.UserAuthData userAuthData() {
        return userAuthData;
    }
}
