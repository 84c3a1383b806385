/*
 * Base of every entity authentication factory: a subclass fixes its scheme in the constructor and
 * implements two steps. createData decodes an MSL object into that scheme's EntityAuthData, and
 * getCryptoContext turns such data into a crypto context. The subclasses shown pair the two:
 * getCryptoContext accepts only the data type its own createData builds, and raises
 * MslInternalException for any other. The scheme field is final and getScheme cannot be
 * overridden, so a factory's scheme never changes after construction.
 */
package com.netflix.msl.d;

import com.netflix.msl.MslCryptoException;
import com.netflix.msl.MslEncodingException;
import com.netflix.msl.MslEntityAuthException;

/**
 * An entity authentication scheme is responsible for providing entity
 * authentication data and creating the corresponding crypto context.
 */
public abstract class EntityAuthFactory {
    /**
     * Create a new entity authentication scheme.
     * 
     * @param scheme the entity authentication scheme.
     */
    protected EntityAuthFactory(final EntityAuthScheme scheme) {
        // The scheme is set once here and never changes. Each subclass passes its own
        // EntityAuthScheme constant, and getScheme() reports it.
        this.scheme = scheme;
    }

    /**
     * Create a new instance of this scheme's entity authentication data from
     * the provided MSL object.
     * 
     * @param ctx MSL context.
     * @param authdataMo encoded entity authentication data.
     * @return the new entity authentication data.
     * @throws MslEncodingException if there is an error decoding the entity
     *         authentication data.
     * @throws MslCryptoException if there is a crypto error.
     * @throws MslEntityAuthException if there is an error creating the entity
     *         authentication data.
     */
    public abstract EntityAuthData createData(final com.netflix.msl.i.MslContext ctx,
            com.netflix.msl.io.MslObject authdataMo)
            throws MslEncodingException, MslCryptoException,
            MslEntityAuthException;

    /**
     * Returns the crypto context corresponding to the provided entity
     * authentication data.
     * 
     * @param ctx MSL context.
     * @param authdata entity authentication data.
     * @return the crypto context.
     * @throws MslCryptoException if there is an error creating the crypto
     *         context.
     * @throws MslEntityAuthException if there is an error with the entity
     *         authentication data or creating the crypto context.
     */
    public abstract com.netflix.msl.b.CryptoContext getCryptoContext(final com.netflix.msl.i.MslContext ctx,
            final EntityAuthData authdata)
            throws MslCryptoException, MslEntityAuthException;

    /**
     * @return the entity authentication scheme.
     */
    public final EntityAuthScheme getScheme() {
        // Subclasses pass this value to checkPermitted, so the permission check is always made
        // against the scheme fixed at construction.
        return scheme;
    }

    /**
     * <p>The entity authentication scheme.</p>
     */
    private final EntityAuthScheme scheme;
}
