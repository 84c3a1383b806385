package com.netflix.msl.client;

import java.util.Set;

/** The message context of a request carrying user authentication data and a payload. */
public final class NoConnectionError implements com.netflix.msl.c.NetworkError {
    /** Collects a request. Flags about encryption, integrity and key requests are not used here. */
    public static final class Builder {
        private com.netflix.msl.j.AuthFailureError userAuthData;
        private byte[] payload;

        Builder() {
        }

        public Builder AuthFailureError(final com.netflix.msl.j.AuthFailureError userAuthData) {
            this.userAuthData = userAuthData;
            return this;
        }

        public Builder AuthFailureError(final NetworkError client) {
            return this;
        }

        public Builder values(final byte[] payload) {
            this.payload = payload;
            return this;
        }

        public Builder values(final String label) {
            return this;
        }

        public Builder valueOf(final Boolean flag) {
            return this;
        }

        public Builder values(final Set<com.netflix.msl.a.ParseError> keyRequests) {
            return this;
        }

        public Builder NetworkError(final boolean flag) {
            return this;
        }

        public Builder values(final boolean flag) {
            return this;
        }

        public NoConnectionError AuthFailureError() {
            return new NoConnectionError(userAuthData, payload);
        }
    }

    private final com.netflix.msl.j.AuthFailureError userAuthData;
    private final byte[] payload;

    private NoConnectionError(final com.netflix.msl.j.AuthFailureError userAuthData, final byte[] payload) {
        this.userAuthData = userAuthData;
        this.payload = payload;
    }

    /** @return a new builder. */
    public static Builder Request$ResourceLocationType() {
        return new Builder();
    }

    @Override
    public byte[] payload() {
        return payload;
    }

    @Override
    public com.netflix.msl.j.AuthFailureError userAuthData() {
        return userAuthData;
    }
}
