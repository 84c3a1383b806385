/* Stand-in for the MSL core library (message security layer) under its obfuscated names: a plain
 * version whose messages travel as plain JSON over HTTP, with no key exchange and no encryption. */
package com.netflix.msl.d;

/** Entity authentication data: the scheme, the entity identity and the scheme's own fields. */
public abstract class NetworkError {
    private final NoConnectionError scheme;

    protected NetworkError(final NoConnectionError scheme) {
        this.scheme = scheme;
    }

    /** @return the entity authentication scheme. */
    public final NoConnectionError valueOf() {
        return scheme;
    }

    /** @return the entity identity. */
    public abstract String AuthFailureError();

    /** @return the scheme's own fields as an MSL object. */
    public abstract com.netflix.msl.io.EventSender AuthFailureError(com.netflix.msl.io.ServerError encoder,
            com.netflix.msl.io.eventAdded format);

    /** @return the whole entity authentication data: scheme name and fields. */
    public final com.netflix.msl.io.EventSender encode(final com.netflix.msl.io.ServerError encoder,
            final com.netflix.msl.io.eventAdded format) {
        final com.netflix.msl.io.EventSender mo = encoder.AuthFailureError();
        mo.values("scheme", scheme.JSONException());
        mo.values("authdata", AuthFailureError(encoder, format));
        return mo;
    }

    @Override
    public boolean equals(final Object obj) {
        return obj instanceof NetworkError && ((NetworkError) obj).scheme == scheme;
    }

    @Override
    public int hashCode() {
        return scheme.hashCode();
    }
}
