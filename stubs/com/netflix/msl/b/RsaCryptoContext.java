/* Stand-in for the MSL core library (message security layer): a plain
 * version whose messages travel as plain JSON over HTTP, with no key exchange and no encryption. */
package com.netflix.msl.b;

import java.security.PrivateKey;
import java.security.PublicKey;

/** Asymmetric crypto context of the RSA entity authentication scheme. */
public final class RsaCryptoContext extends AsymmetricCryptoContext {
    /** Operations the context is made for. */
    public enum RsaMode {
        SIGN_VERIFY
    }

    public RsaCryptoContext(final String id, final PrivateKey privateKey, final PublicKey publicKey, final RsaMode mode) {
        // mode is ignored; in MSL it picks which operations work.
        super(id, privateKey, publicKey, Mode.SIGN_VERIFY);
    }
}
