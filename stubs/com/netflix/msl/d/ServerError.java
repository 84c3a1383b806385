/* Stand-in for the MSL core library (message security layer) under its obfuscated names: a plain
 * version whose messages travel as plain JSON over HTTP, with no key exchange and no encryption. */
package com.netflix.msl.d;

import com.netflix.msl.MslCryptoException;
import com.netflix.msl.MslEncodingException;
import com.netflix.msl.MslEntityAuthException;
import com.netflix.msl.io.MslEncoderException;

/**
 * Migration entity authentication data: the master token of the old identity together with the
 * entity authentication data of the new one.
 */
public final class ServerError extends NetworkError {
    private final com.netflix.msl.g.values masterToken;
    private final NetworkError authdata;

    public ServerError(final com.netflix.msl.i.JSONException ctx, final com.netflix.msl.g.values masterToken,
            final NetworkError authdata, final com.netflix.msl.b.ParseError cryptoContext) {
        super(ResourceLocationType.MIGRATION);
        this.masterToken = masterToken;
        this.authdata = authdata;
    }

    public ServerError(final com.netflix.msl.i.JSONException ctx, final com.netflix.msl.io.EventSender mo)
            throws MslEncodingException, MslCryptoException, MslEntityAuthException {
        super(ResourceLocationType.MIGRATION);
        try {
            masterToken = new com.netflix.msl.g.values(Long.parseLong(mo.ParseError("mastertoken")));
            final com.netflix.msl.io.EventSender wrapped = mo.AuthFailureError("authdata");
            final NoConnectionError scheme = NoConnectionError.forName(wrapped.ParseError("scheme"));
            final JSONException factory = scheme == null ? null : ctx.AuthFailureError(scheme);
            if (factory == null) {
                throw new MslEntityAuthException(com.netflix.msl.NetworkError.Platform$ErrorReporter, wrapped.ParseError("scheme"));
            }
            authdata = factory.NetworkError(ctx, wrapped.AuthFailureError("authdata"));
        } catch (final MslEncoderException | NumberFormatException e) {
            throw new MslEncodingException(com.netflix.msl.NetworkError.JSONException_3, "migration authdata " + mo, e);
        }
    }

    /** @return the master token of the old identity. */
    public com.netflix.msl.g.values JSONException() {
        return masterToken;
    }

    /** @return the entity authentication data of the new identity. */
    public NetworkError NetworkError() {
        return authdata;
    }

    @Override
    public String AuthFailureError() {
        return authdata.AuthFailureError();
    }

    @Override
    public com.netflix.msl.io.EventSender AuthFailureError(final com.netflix.msl.io.ServerError encoder,
            final com.netflix.msl.io.eventAdded format) {
        final com.netflix.msl.io.EventSender mo = encoder.AuthFailureError();
        mo.values("mastertoken", String.valueOf(masterToken.ParseError()));
        mo.values("authdata", authdata.encode(encoder, format));
        return mo;
    }
}
