/* Stand-in for the MSL core library (message security layer): a plain
 * version whose messages travel as plain JSON over HTTP, with no key exchange and no encryption. */
package com.netflix.msl;

public class MslEntityAuthException extends MslException {
    private com.netflix.msl.d.EntityAuthData entityAuthData;

    public MslEntityAuthException(final MslError error) {
        super(error);
    }

    public MslEntityAuthException(final MslError error, final String details) {
        super(error, details);
    }

    /** Attaches the entity authentication data the error is about. */
    public final MslEntityAuthException setEntityAuthData(final com.netflix.msl.d.EntityAuthData entityAuthData) {
        this.entityAuthData = entityAuthData;
        return this;
    }
}
