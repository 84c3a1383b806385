/*
 * Turns EccAuthData into a signing and verifying AsymmetricCryptoContext. getCryptoContext first
 * checks the data type, then asks the authentication utilities whether the identity may use the
 * ECC scheme, then loads both keys for the carried public key ID from the key store. Which key
 * must be present depends on whether that ID equals the factory's own identity. A missing required
 * key raises an MslEntityAuthException that carries the data. The public constructor always leaves
 * that identity null.
 */
package com.netflix.msl.d;

import com.netflix.msl.MslCryptoException;
import com.netflix.msl.MslEncodingException;
import com.netflix.msl.MslEntityAuthException;
import com.netflix.msl.MslInternalException;

import java.security.PrivateKey;
import java.security.PublicKey;

/**
 * <p>
 * Entity authentication scheme that checks the identity of the received
 * authentication data and creates a crypto context from the key store's keys
 * for its public key ID.</p>
 */
public final class EccAuthFactory extends EntityAuthFactory {
    /**
     * Create a new instance without a local identity.
     * 
     * @param keyStore authentication data key store.
     * @param authutils authentication utilities.
     */
    public EccAuthFactory(final KeyStore keyStore,
            final com.netflix.msl.i.AuthenticationUtils authutils) {
        // With no local identity, publicKeyId.equals(null) is always false, so every key ID takes
        // the public-key branch and needs a public key in the store.
        this(null, keyStore, authutils);
    }

    /**
     * Create a new instance.
     * 
     * @param entityId this entity's identity.
     * @param keyStore authentication data key store.
     * @param authutils authentication utilities.
     */
    private EccAuthFactory(final String entityId,
            final KeyStore keyStore,
            final com.netflix.msl.i.AuthenticationUtils authutils) {
        // Fixes this scheme as EntityAuthScheme.ECC, which getScheme() reports.
        super(EntityAuthScheme.ECC);
        // The only caller of this constructor passes null, so in the code shown this field is
        // always null.
        this.identity = entityId;
        this.keyStore = keyStore;
        this.authUtils = authutils;
    }

    @Override
    public final EntityAuthData createData(com.netflix.msl.i.MslContext ctx, com.netflix.msl.io.MslObject authdataMo)
            throws MslEncodingException, MslCryptoException {
        // Parsing is left to the EccAuthData constructor; ctx is not used.
        return new EccAuthData(authdataMo);
    }

    @Override
    public final com.netflix.msl.b.CryptoContext getCryptoContext(com.netflix.msl.i.MslContext ctx,
            final EntityAuthData authData) throws MslEntityAuthException {
        // Only EccAuthData belongs to this scheme. Any other type means it was routed here by
        // mistake, so it is raised as an internal error rather than an authentication failure.
        if (!(authData instanceof EccAuthData)) {
            throw new MslInternalException("Incorrect authentication data type " + authData.getClass().getName() + ".");
        }
        final EccAuthData entityAuthenticationData = (EccAuthData)authData;

        // Check the identity with the authentication utilities.
        final String identity =
            entityAuthenticationData.getIdentity();
        // The identity is checked before any key lookup, so a rejected identity fails before the
        // key store is touched.
        authUtils.checkPermitted(identity, getScheme());

        // Create the crypto context.
        final String publicKeyId =
            entityAuthenticationData.getPublicKeyId();
        // Both lookups run whichever branch is taken, and the results decide below which one must
        // be non-null. Example: key ID "k1" with a null identity needs getPublicKey("k1") to be
        // non-null, while the private key may come back null.
        final PublicKey publicKey = keyStore.getPublicKey(publicKeyId);
        final PrivateKey privateKey = keyStore.getPrivateKey(publicKeyId);

        // Fail if:
        // * the key ID is this entity's identity but the private key is not available
        //     OR
        // * the key ID is another one but the public key is not available
        if (publicKeyId.equals(this.identity) && privateKey == null) {
            // The exception carries the authentication data through setEntityAuthData, so the
            // caller can tell which entity failed.
            throw new MslEntityAuthException(com.netflix.msl.MslError.ENTITY_PRIVATE_KEY_NOT_FOUND, publicKeyId)
                    .setEntityAuthData(entityAuthenticationData);
        }
        // With a null identity every request takes this branch, so a key ID unknown to the store
        // ends here with ENTITY_PUBLIC_KEY_NOT_FOUND.
        if (!publicKeyId.equals(this.identity) && publicKey == null) {
            throw new MslEntityAuthException(com.netflix.msl.MslError.ENTITY_PUBLIC_KEY_NOT_FOUND, publicKeyId)
                    .setEntityAuthData(entityAuthenticationData);
        }
        // For a remote entity the private key may be null. For the local identity the public key
        // may be null.
        return new com.netflix.msl.b.AsymmetricCryptoContext(identity, privateKey, publicKey,
                com.netflix.msl.b.AsymmetricCryptoContext.Mode.SIGN_VERIFY);
    }

    /** This entity's identity. */
    private final String identity;
    /** Authentication data key store. */
    private final KeyStore keyStore;
    /** Authentication utilities. */
    private final com.netflix.msl.i.AuthenticationUtils authUtils;
}
