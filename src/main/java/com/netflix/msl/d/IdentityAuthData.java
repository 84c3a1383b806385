package com.netflix.msl.d;

/**
 * Authentication data consisting only of an identity.
 */
public final class IdentityAuthData extends NetworkError {
    private final String identity;

    /**
     * Create a new authentication data instance with the specified
     * identity.
     *
     * @param identity the identity.
     */
    public IdentityAuthData(final String identity) {
        super(NoConnectionError.AuthFailureError);
        this.identity = identity;
    }

    @Override
    public final com.netflix.msl.io.EventSender AuthFailureError(final com.netflix.msl.io.ServerError encoder, final com.netflix.msl.io.eventAdded format) {
        final com.netflix.msl.io.EventSender eventSender = encoder.AuthFailureError();
        eventSender.values("identity", this.identity);
        return eventSender;
    }

    @Override
    public final String AuthFailureError() {
        return this.identity;
    }

    @Override
    public final boolean equals(final Object obj) {
        if (obj == this)
            return true;
        if (!(obj instanceof IdentityAuthData))
            return false;
        final IdentityAuthData identityAuthData = (IdentityAuthData)obj;
        return super.equals(obj) && this.identity.equals(identityAuthData.identity);
    }

    @Override
    public final int hashCode() {
        return super.hashCode() ^ this.identity.hashCode();
    }
}
