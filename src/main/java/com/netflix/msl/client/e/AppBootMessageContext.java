/*
 * builder() is the only way to create a context, since both constructors are non-public to callers
 * outside the package. Callers chain setters and call build, which passes the stored payload
 * reference into a new context. Every setter except setPayload returns the builder without storing
 * its argument. payload() then hands back that same array.
 */
package com.netflix.msl.client.e;

import java.util.Map;
import java.util.Set;

/** The message context of an app boot request: a payload without user authentication. */
public final class AppBootMessageContext implements com.netflix.msl.c.MessageContext {
    /** Collects an app boot request. Flags, key requests and the timeout are not used here. */
    public static final class Builder {
        /**
         * Stays null until setPayload is called, so build without it gives a context whose payload
         * is null.
         */
        private byte[] payload;

        Builder() {
        }

        public Builder AuthFailureError(final Boolean flag) {
            return this;
        }

        public Builder setClient(final com.netflix.msl.client.MslClient client) {
            return this;
        }

        /**
         * The array is kept by reference, not copied, so later changes to it show up in the built
         * context.
         */
        public Builder setPayload(final byte[] payload) {
            this.payload = payload;
            return this;
        }

        public Builder setKeyRequestData(final Set<com.netflix.msl.a.KeyRequestData> keyRequests) {
            return this;
        }

        public Builder valueOf(final Boolean flag) {
            return this;
        }

        public Builder ServerError(final Boolean flag) {
            return this;
        }

        public Builder setCryptoContexts(final Map<String, com.netflix.msl.b.CryptoContext> cryptoContexts) {
            return this;
        }

        public Builder Request$ResourceLocationType(final Boolean flag) {
            return this;
        }

        public Builder setTimeout(final int timeoutMillis) {
            return this;
        }

        /**
         * Each call makes a new context from the current payload, so one builder can build
         * several.
         */
        public AppBootMessageContext build() {
            return new AppBootMessageContext(payload);
        }
    }

    private final byte[] payload;

    private AppBootMessageContext(final byte[] payload) {
        this.payload = payload;
    }

    /** @return a new builder. */
    public static Builder builder() {
        return new Builder();
    }

    @Override
    public byte[] payload() {
        // Returns the stored array itself, not a copy.
        return payload;
    }

    @Override
    public com.netflix.msl.j.UserAuthData userAuthData() {
        return null;
    }
}
