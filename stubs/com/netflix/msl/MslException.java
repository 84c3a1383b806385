/* Stand-in for the MSL core library (message security layer): a plain
 * version whose messages travel as plain JSON over HTTP, with no key exchange and no encryption. */
package com.netflix.msl;

public class MslException extends Exception {
    public MslException(final MslError error) {
        this(error, null, null);
    }

    public MslException(final MslError error, final String details) {
        this(error, details, null);
    }

    public MslException(final MslError error, final Throwable cause) {
        this(error, null, cause);
    }

    public MslException(final MslError error, final String details, final Throwable cause) {
        // Unlike the MSL library's exception, this keeps the error only in the message text, with
        // no getError() to read it back.
        super(details == null ? String.valueOf(error) : error + " [" + details + "]", cause);
    }
}
