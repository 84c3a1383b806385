/*
 * Represents an entity identified only by an identity string under the NONE scheme. It encodes
 * that identity as its sole field, and it compares and hashes on the inherited state plus the
 * identity.
 */
package com.netflix.msl.d;

/**
 * Authentication data consisting only of an identity.
 */
public final class IdentityAuthData extends EntityAuthData {
    private final String identity;

    /**
     * Create a new authentication data instance with the specified
     * identity.
     *
     * @param identity the identity.
     */
    public IdentityAuthData(final String identity) {
        // The scheme is fixed here, so every instance reports NONE whatever identity is given.
        super(EntityAuthScheme.NONE);
        this.identity = identity;
    }

    @Override
    public final com.netflix.msl.io.MslObject fields(final com.netflix.msl.io.MslEncoderFactory encoder, final com.netflix.msl.io.MslEncoderFormat format) {
        final com.netflix.msl.io.MslObject mo = encoder.createObject();
        mo.put("identity", this.identity);
        return mo;
    }

    @Override
    public final String getIdentity() {
        return this.identity;
    }

    @Override
    public final boolean equals(final Object obj) {
        if (obj == this)
            return true;
        if (!(obj instanceof IdentityAuthData))
            return false;
        final IdentityAuthData identityAuthData = (IdentityAuthData)obj;
        // Both the inherited state and the identity must match. The instanceof check above ensures
        // the cast cannot fail.
        return super.equals(obj) && this.identity.equals(identityAuthData.identity);
    }

    @Override
    public final int hashCode() {
        // Combines the same two parts that equals compares, so equal instances hash alike.
        return super.hashCode() ^ this.identity.hashCode();
    }
}
