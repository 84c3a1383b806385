/* Stand-in for the MSL core library (message security layer): a plain
 * version whose messages travel as plain JSON over HTTP, with no key exchange and no encryption. */
package com.netflix.msl.b;

import java.security.PrivateKey;
import java.security.PublicKey;

/** Asymmetric crypto context of a key pair. */
public class AsymmetricCryptoContext extends CryptoContext {
    /** Operations the context is made for. */
    public enum Mode {
        SIGN_VERIFY
    }

    /**
     * Ignores every argument, while the MSL library's context keeps the keys for its operations.
     */
    public AsymmetricCryptoContext(final String id, final PrivateKey privateKey, final PublicKey publicKey, final Mode mode) {
    }
}
