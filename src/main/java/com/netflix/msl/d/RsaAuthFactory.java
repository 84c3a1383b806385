/*
 * Mirrors EccAuthFactory for RSA. getCryptoContext checks the data type, checks the identity's
 * permission for the RSA scheme, and fetches the public and private key for the data's key ID from
 * the key store. It then returns an RsaCryptoContext in SIGN_VERIFY mode. The local identity
 * decides which key is required. The public constructor sets it to null, so every key ID is
 * treated as remote and needs a public key. Errors for missing keys use the RSA-specific codes and
 * attach the data.
 */
package com.netflix.msl.d;

import com.netflix.msl.MslCryptoException;
import com.netflix.msl.MslEncodingException;
import com.netflix.msl.MslEntityAuthException;
import com.netflix.msl.MslInternalException;

import java.security.PrivateKey;
import java.security.PublicKey;

/**
 * Same checks as EccAuthFactory, applied to RsaAuthData under the EntityAuthScheme.RSA
 * scheme.
 */
public final class RsaAuthFactory extends EntityAuthFactory
{
    private com.netflix.msl.i.AuthenticationUtils authUtils;
    private final String identity;
    private final KeyStore keyStore;

    public RsaAuthFactory(KeyStore keyStore, com.netflix.msl.i.AuthenticationUtils authUtils) {
        // A null identity means no key ID matches the local one, so a public key is always
        // required.
        this(null, keyStore, authUtils);
    }

    private RsaAuthFactory(String identity, KeyStore keyStore, com.netflix.msl.i.AuthenticationUtils authUtils) {
        super(EntityAuthScheme.RSA);
        this.identity = identity;
        this.keyStore = keyStore;
        this.authUtils = authUtils;
    }

    @Override
    public final EntityAuthData createData(com.netflix.msl.i.MslContext ctx,
                               com.netflix.msl.io.MslObject authdataMo)
            throws MslEncodingException, MslCryptoException {
        // The MSL context is not used, and parsing and its errors belong to the RsaAuthData
        // constructor.
        return new RsaAuthData(authdataMo);
    }

    @Override
    public final com.netflix.msl.b.CryptoContext getCryptoContext(com.netflix.msl.i.MslContext ctx,
                                     EntityAuthData authData) throws MslEntityAuthException {
        // Only RsaAuthData is accepted. A mismatch is an internal routing error and is not
        // reported as a rejected entity.
        if(!(authData instanceof RsaAuthData)) {
            throw new MslInternalException((new StringBuilder()).append("Incorrect authentication data type ").append(authData.getClass().getName()).append(".").toString());
        }
        RsaAuthData rsaData = (RsaAuthData)authData;
        String entityIdentity = rsaData.getIdentity();
        // The identity is checked first, so a rejected identity never reaches the key store.
        authUtils.checkPermitted(entityIdentity, getScheme());
        String publicKeyId = rsaData.getPublicKeyId();
        // Both keys are looked up before deciding which one is required. A null result is an error
        // only in the branch that needs that key.
        PublicKey publicKey = keyStore.getPublicKey(publicKeyId);
        PrivateKey privatekey = keyStore.getPrivateKey(publicKeyId);
        // The local key ID needs the private key. Any other ID needs the public key. Each case
        // raises its own error code.
        if (publicKeyId.equals(identity) && (privatekey == null)) {
            throw new MslEntityAuthException(com.netflix.msl.MslError.RSA_PRIVATE_KEY_NOT_FOUND, publicKeyId).setEntityAuthData(rsaData);
        }
        if (!publicKeyId.equals(identity) && (publicKey == null)) {
            // Example: with a null identity and key ID "r1" absent from the store, the first test
            // fails because "r1".equals(null) is false. This test then throws
            // RSA_PUBLIC_KEY_NOT_FOUND with "r1".
            throw new MslEntityAuthException(com.netflix.msl.MslError.RSA_PUBLIC_KEY_NOT_FOUND, publicKeyId).setEntityAuthData(rsaData);
        }
        // The private key is null for remote IDs, and the public key may be null for the local
        // one.
        return new com.netflix.msl.b.RsaCryptoContext(entityIdentity, privatekey, publicKey, com.netflix.msl.b.RsaCryptoContext.RsaMode.SIGN_VERIFY);
    }
}
