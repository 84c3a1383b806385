/* Stand-in for the MSL core library (message security layer) under its obfuscated names: a plain
 * version whose messages travel as plain JSON over HTTP, with no key exchange and no encryption. */
package com.netflix.msl.g;

/** A user ID token, bound to the master token it was issued with. */
public final class ParseError {
    private final long masterTokenSerialNumber;
    public ParseError(final values masterToken) {
        this.masterTokenSerialNumber = masterToken.ParseError();
    }

    /** @return true if this token is bound to masterToken. */
    public boolean AuthFailureError(final values masterToken) {
        return masterToken != null && masterToken.ParseError() == masterTokenSerialNumber;
    }

    /** @return the serial number of the master token this token is bound to. */
    public long Request() {
        return masterTokenSerialNumber;
    }
}
