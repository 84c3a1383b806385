/* Stand-in for the MSL core library (message security layer) under its obfuscated names: a plain
 * version whose messages travel as plain JSON over HTTP, with no key exchange and no encryption. */
package com.netflix.msl.client;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/** An MSL context put together from its parts. */
public final class values extends com.netflix.msl.i.JSONException {
    /** Collects the parts of an MSL context. */
    public static final class Builder {
        private com.netflix.msl.d.NetworkError entityAuthData;
        private final Map<com.netflix.msl.d.NoConnectionError, com.netflix.msl.d.JSONException> factories = new HashMap<>();
        private com.netflix.msl.client.b.valueOf clientContext;
        private com.netflix.msl.i.ServerError store;

        Builder() {
        }

        public Builder NetworkError(final com.netflix.msl.d.NetworkError entityAuthData) {
            this.entityAuthData = entityAuthData;
            return this;
        }

        public Builder NetworkError(final com.netflix.msl.client.b.valueOf clientContext) {
            this.clientContext = clientContext;
            return this;
        }

        /** Adds entity authentication factories by scheme. */
        public Builder JSONException(final Map<com.netflix.msl.d.NoConnectionError, com.netflix.msl.d.JSONException> factories) {
            this.factories.putAll(factories);
            return this;
        }

        /** Key exchange factories; this stand-in exchanges no keys. */
        public Builder NetworkError(final Map<com.netflix.msl.a.valueOf, com.netflix.msl.Request> keyExchangeFactories) {
            return this;
        }

        public Builder values(final com.netflix.msl.i.ServerError store) {
            this.store = store;
            return this;
        }

        /** Encoder formats; this stand-in always writes JSON text. */
        public Builder AuthFailureError(final Set<com.netflix.msl.io.eventAdded> formats) {
            return this;
        }

        public values valueOf() {
            return new values(this);
        }
    }

    private final com.netflix.msl.d.NetworkError entityAuthData;
    private final Map<com.netflix.msl.d.NoConnectionError, com.netflix.msl.d.JSONException> factories;
    private final com.netflix.msl.client.b.valueOf clientContext;
    private final com.netflix.msl.i.ServerError store;

    private values(final Builder builder) {
        this.entityAuthData = builder.entityAuthData;
        this.factories = new HashMap<>(builder.factories);
        this.clientContext = builder.clientContext;
        this.store = builder.store;
    }

    /** @return a new builder. */
    public static Builder JSONException() {
        return new Builder();
    }

    @Override
    public com.netflix.msl.d.NetworkError entityAuthData() {
        return entityAuthData;
    }

    @Override
    protected Map<com.netflix.msl.d.NoConnectionError, com.netflix.msl.d.JSONException> entityAuthFactories() {
        return factories;
    }
}
