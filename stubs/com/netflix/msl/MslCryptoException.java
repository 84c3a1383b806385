/* Stand-in for the MSL core library (message security layer): a plain
 * version whose messages travel as plain JSON over HTTP, with no key exchange and no encryption. */
package com.netflix.msl;

public class MslCryptoException extends MslException {
    public MslCryptoException(final MslError error) {
        super(error);
    }

    public MslCryptoException(final MslError error, final String details) {
        super(error, details);
    }

    public MslCryptoException(final MslError error, final Throwable cause) {
        super(error, cause);
    }

    public MslCryptoException(final MslError error, final String details, final Throwable cause) {
        super(error, details, cause);
    }
}
