/* Stand-in for the MSL core library (message security layer): a plain
 * version whose messages travel as plain JSON over HTTP, with no key exchange and no encryption. */
package com.netflix.msl.d;

/** Entity authentication data: the scheme, the entity identity and the scheme's own fields. */
public abstract class EntityAuthData {
    private final EntityAuthScheme scheme;

    protected EntityAuthData(final EntityAuthScheme scheme) {
        this.scheme = scheme;
    }

    /** @return the entity authentication scheme. */
    public final EntityAuthScheme getScheme() {
        return scheme;
    }

    /** @return the entity identity. */
    public abstract String getIdentity();

    /** @return the scheme's own fields as an MSL object. */
    public abstract com.netflix.msl.io.MslObject fields(com.netflix.msl.io.MslEncoderFactory encoder,
            com.netflix.msl.io.MslEncoderFormat format);

    /** @return the whole entity authentication data: scheme name and fields. */
    public final com.netflix.msl.io.MslObject encode(final com.netflix.msl.io.MslEncoderFactory encoder,
            final com.netflix.msl.io.MslEncoderFormat format) {
        final com.netflix.msl.io.MslObject mo = encoder.createObject();
        mo.put("scheme", scheme.name());
        mo.put("authdata", fields(encoder, format));
        return mo;
    }

    @Override
    public boolean equals(final Object obj) {
        return obj instanceof EntityAuthData && ((EntityAuthData) obj).scheme == scheme;
    }

    @Override
    public int hashCode() {
        return scheme.hashCode();
    }
}
