/* Stand-in for the MSL core library (message security layer): a plain
 * version whose messages travel as plain JSON over HTTP, with no key exchange and no encryption. */
package com.netflix.msl;

public class MslInternalException extends RuntimeException {
    public MslInternalException(final String message) {
        super(message);
    }

    public MslInternalException(final String message, final Throwable cause) {
        super(message, cause);
    }
}
