/* Stand-in for the MSL core library (message security layer) under its obfuscated names: a plain
 * version whose messages travel as plain JSON over HTTP, with no key exchange and no encryption. */
package com.netflix.msl.b;

import com.netflix.msl.MslCryptoException;

import java.security.GeneralSecurityException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;

/** Asymmetric crypto context: signs with the private key and verifies with the public key. */
public class valueOf extends ParseError {
    /** Operations the context is made for. */
    public enum NetworkError {
        SIGN_VERIFY
    }

    private final String id;
    private final PrivateKey privateKey;
    private final PublicKey publicKey;

    public valueOf(final String id, final PrivateKey privateKey, final PublicKey publicKey, final NetworkError mode) {
        this.id = id;
        this.privateKey = privateKey;
        this.publicKey = publicKey;
    }

    private static Signature signature(final String keyAlgorithm) throws GeneralSecurityException {
        return Signature.getInstance("EC".equals(keyAlgorithm) ? "SHA256withECDSA" : "SHA256with" + keyAlgorithm);
    }

    @Override
    public Request$ResourceLocationType AuthFailureError(final byte[] data) throws MslCryptoException {
        if (privateKey == null) {
            throw new MslCryptoException(com.netflix.msl.NetworkError.EventSender, "no private key for " + id);
        }
        try {
            final Signature sig = signature(privateKey.getAlgorithm());
            sig.initSign(privateKey);
            sig.update(data);
            return new Request$ResourceLocationType(sig.sign());
        } catch (final GeneralSecurityException e) {
            throw new MslCryptoException(com.netflix.msl.NetworkError.EventSender, e);
        }
    }

    @Override
    public boolean NetworkError(final byte[] data, final Request$ResourceLocationType signature) throws MslCryptoException {
        if (publicKey == null) {
            throw new MslCryptoException(com.netflix.msl.NetworkError.VolleyError, "no public key for " + id);
        }
        try {
            final Signature sig = signature(publicKey.getAlgorithm());
            sig.initVerify(publicKey);
            sig.update(data);
            return sig.verify(signature.valueOf());
        } catch (final GeneralSecurityException e) {
            throw new MslCryptoException(com.netflix.msl.NetworkError.VolleyError, e);
        }
    }
}
