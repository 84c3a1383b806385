package com.netflix.msl.client.e;

import java.util.Map;
import java.util.Set;

/** The message context of an app boot request: a payload without user authentication. */
public final class values implements com.netflix.msl.c.NetworkError {
    /** Collects an app boot request. Flags, key requests and the timeout are not used here. */
    public static final class NetworkError {
        private byte[] payload;

        NetworkError() {
        }

        public NetworkError AuthFailureError(final Boolean flag) {
            return this;
        }

        public NetworkError AuthFailureError(final com.netflix.msl.client.NetworkError client) {
            return this;
        }

        public NetworkError valueOf(final byte[] payload) {
            this.payload = payload;
            return this;
        }

        public NetworkError values(final Set<com.netflix.msl.a.ParseError> keyRequests) {
            return this;
        }

        public NetworkError valueOf(final Boolean flag) {
            return this;
        }

        public NetworkError ServerError(final Boolean flag) {
            return this;
        }

        public NetworkError JSONException(final Map<String, com.netflix.msl.b.ParseError> cryptoContexts) {
            return this;
        }

        public NetworkError Request$ResourceLocationType(final Boolean flag) {
            return this;
        }

        public NetworkError AuthFailureError(final int timeoutMillis) {
            return this;
        }

        public values NetworkError() {
            return new values(payload);
        }
    }

    private final byte[] payload;

    private values(final byte[] payload) {
        this.payload = payload;
    }

    /** @return a new builder. */
    public static NetworkError Request$ResourceLocationType() {
        return new NetworkError();
    }

    @Override
    public byte[] payload() {
        return payload;
    }

    @Override
    public com.netflix.msl.j.AuthFailureError userAuthData() {
        return null;
    }
}
