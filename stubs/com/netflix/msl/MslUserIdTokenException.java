/* Stand-in for the MSL core library (message security layer): a plain
 * version whose messages travel as plain JSON over HTTP, with no key exchange and no encryption. */
package com.netflix.msl;

public class MslUserIdTokenException extends MslException {
    public MslUserIdTokenException(final MslError error) {
        super(error);
    }

    public MslUserIdTokenException(final MslError error, final String details) {
        super(error, details);
    }

    public MslUserIdTokenException(final MslError error, final Throwable cause) {
        super(error, cause);
    }

    public MslUserIdTokenException(final MslError error, final String details, final Throwable cause) {
        super(error, details, cause);
    }
}
