/* Stand-in for the MSL core library (message security layer): a plain
 * version whose messages travel as plain JSON over HTTP, with no key exchange and no encryption. */
package com.netflix.msl.client;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/** An MSL context put together from its parts. */
public final class SimpleMslContext extends com.netflix.msl.i.MslContext {
    /** Collects the parts of an MSL context. */
    public static final class Builder {
        private com.netflix.msl.d.EntityAuthData entityAuthData;
        private final Map<com.netflix.msl.d.EntityAuthScheme, com.netflix.msl.d.EntityAuthFactory> factories = new HashMap<>();
        private com.netflix.msl.client.b.ClientContext clientContext;
        private com.netflix.msl.i.MslStore store;

        Builder() {
        }

        public Builder setEntityAuthData(final com.netflix.msl.d.EntityAuthData entityAuthData) {
            this.entityAuthData = entityAuthData;
            return this;
        }

        public Builder setClientContext(final com.netflix.msl.client.b.ClientContext clientContext) {
            this.clientContext = clientContext;
            return this;
        }

        /** Adds entity authentication factories by scheme. */
        public Builder addEntityAuthFactories(final Map<com.netflix.msl.d.EntityAuthScheme, com.netflix.msl.d.EntityAuthFactory> factories) {
            this.factories.putAll(factories);
            return this;
        }

        /** Key exchange factories; this stand-in exchanges no keys. */
        public Builder setKeyExchangeFactories(final Map<com.netflix.msl.a.KeyExchangeScheme, com.netflix.msl.KeyExchangeFactory> keyExchangeFactories) {
            return this;
        }

        public Builder setMslStore(final com.netflix.msl.i.MslStore store) {
            this.store = store;
            return this;
        }

        /** Encoder formats; this stand-in always writes JSON text. */
        public Builder setEncoderFormats(final Set<com.netflix.msl.io.MslEncoderFormat> formats) {
            return this;
        }

        public SimpleMslContext build() {
            return new SimpleMslContext(this);
        }
    }

    private final com.netflix.msl.d.EntityAuthData entityAuthData;
    private final Map<com.netflix.msl.d.EntityAuthScheme, com.netflix.msl.d.EntityAuthFactory> factories;
    private final com.netflix.msl.client.b.ClientContext clientContext;
    private final com.netflix.msl.i.MslStore store;

    private SimpleMslContext(final Builder builder) {
        this.entityAuthData = builder.entityAuthData;
        this.factories = new HashMap<>(builder.factories);
        this.clientContext = builder.clientContext;
        this.store = builder.store;
    }

    /** @return a new builder. */
    public static Builder builder() {
        return new Builder();
    }

    @Override
    public com.netflix.msl.d.EntityAuthData entityAuthData() {
        return entityAuthData;
    }

    @Override
    protected Map<com.netflix.msl.d.EntityAuthScheme, com.netflix.msl.d.EntityAuthFactory> entityAuthFactories() {
        return factories;
    }
}
