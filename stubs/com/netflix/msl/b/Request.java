/* Stand-in for the MSL core library (message security layer) under its obfuscated names: a plain
 * version whose messages travel as plain JSON over HTTP, with no key exchange and no encryption. */
package com.netflix.msl.b;

/** The null crypto context: its signature is empty, and only the empty signature verifies. */
public final class Request extends ParseError {
    @Override
    public Request$ResourceLocationType AuthFailureError(final byte[] data) {
        return new Request$ResourceLocationType(new byte[0]);
    }

    @Override
    public boolean NetworkError(final byte[] data, final Request$ResourceLocationType signature) {
        return signature.valueOf().length == 0;
    }
}
