/* Stand-in for the MSL core library (message security layer) under its obfuscated names: a plain
 * version whose messages travel as plain JSON over HTTP, with no key exchange and no encryption. */
package com.netflix.msl;

public class MslEntityAuthException extends MslException {
    private com.netflix.msl.d.NetworkError entityAuthData;

    public MslEntityAuthException(final NetworkError error) {
        super(error);
    }

    public MslEntityAuthException(final NetworkError error, final String details) {
        super(error, details);
    }

    /** Attaches the entity authentication data the error is about. */
    public final MslEntityAuthException JSONException(final com.netflix.msl.d.NetworkError entityAuthData) {
        this.entityAuthData = entityAuthData;
        return this;
    }
}
