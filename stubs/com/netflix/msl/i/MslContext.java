/* Stand-in for the MSL core library (message security layer): a plain
 * version whose messages travel as plain JSON over HTTP, with no key exchange and no encryption. */
package com.netflix.msl.i;

import java.security.SecureRandom;
import java.util.Map;
import java.util.Random;

/** An MSL context: this entity's authentication data and the entity authentication factories. */
public abstract class MslContext {
    private final Random random = new SecureRandom();

    /** @return the factory of that scheme, or null. */
    public com.netflix.msl.d.EntityAuthFactory getEntityAuthFactory(final com.netflix.msl.d.EntityAuthScheme scheme) {
        return entityAuthFactories().get(scheme);
    }

    /** @return the random source. */
    public Random getRandom() {
        return random;
    }

    /** @return this entity's authentication data. */
    public abstract com.netflix.msl.d.EntityAuthData entityAuthData();

    /** @return the entity authentication factories by scheme. */
    protected abstract Map<com.netflix.msl.d.EntityAuthScheme, com.netflix.msl.d.EntityAuthFactory> entityAuthFactories();
}
