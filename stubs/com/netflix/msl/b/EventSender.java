/* Stand-in for the MSL core library (message security layer) under its obfuscated names: a plain
 * version whose messages travel as plain JSON over HTTP, with no key exchange and no encryption. */
package com.netflix.msl.b;

import java.security.PrivateKey;
import java.security.PublicKey;

/** Asymmetric crypto context of the RSA entity authentication scheme. */
public final class EventSender extends valueOf {
    /** Operations the context is made for. */
    public enum valueOf {
        SIGN_VERIFY
    }

    public EventSender(final String id, final PrivateKey privateKey, final PublicKey publicKey, final valueOf mode) {
        super(id, privateKey, publicKey, NetworkError.SIGN_VERIFY);
    }
}
