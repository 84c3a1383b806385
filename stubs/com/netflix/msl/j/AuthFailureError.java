/* Stand-in for the MSL core library (message security layer) under its obfuscated names: a plain
 * version whose messages travel as plain JSON over HTTP, with no key exchange and no encryption. */
package com.netflix.msl.j;

/** User authentication data: the scheme and the scheme's own fields. */
public abstract class AuthFailureError {
    private final values scheme;

    protected AuthFailureError(final values scheme) {
        this.scheme = scheme;
    }

    /** @return the scheme's own fields as an MSL object. */
    protected abstract com.netflix.msl.io.EventSender fields(com.netflix.msl.io.ServerError encoder);

    /** @return the whole user authentication data: scheme name and fields. */
    public final com.netflix.msl.io.EventSender encode(final com.netflix.msl.io.ServerError encoder) {
        final com.netflix.msl.io.EventSender mo = encoder.AuthFailureError();
        mo.values("scheme", scheme.name());
        mo.values("authdata", fields(encoder));
        return mo;
    }
}
