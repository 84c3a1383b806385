/* Stand-in for the MSL core library (message security layer): a plain
 * version whose messages travel as plain JSON over HTTP, with no key exchange and no encryption. */
package com.netflix.msl.j;

/** User authentication data: the scheme and the scheme's own fields. */
public abstract class UserAuthData {
    private final UserAuthScheme scheme;

    protected UserAuthData(final UserAuthScheme scheme) {
        this.scheme = scheme;
    }

    /** @return the scheme's own fields as an MSL object. */
    protected abstract com.netflix.msl.io.MslObject fields(com.netflix.msl.io.MslEncoderFactory encoder);

    /** @return the whole user authentication data: scheme name and fields. */
    public final com.netflix.msl.io.MslObject encode(final com.netflix.msl.io.MslEncoderFactory encoder) {
        final com.netflix.msl.io.MslObject mo = encoder.createObject();
        mo.put("scheme", scheme.name());
        mo.put("authdata", fields(encoder));
        return mo;
    }
}
