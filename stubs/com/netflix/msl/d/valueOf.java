/* Stand-in for the MSL core library (message security layer) under its obfuscated names: a plain
 * version whose messages travel as plain JSON over HTTP, with no key exchange and no encryption. */
package com.netflix.msl.d;

import com.netflix.msl.MslEncodingException;
import com.netflix.msl.io.MslEncoderException;

/** Entity authentication data of the NoConnectionError.values scheme: identity and public key ID. */
public final class valueOf extends NetworkError {
    private final String identity;
    private final String publicKeyId;

    public valueOf(final com.netflix.msl.io.EventSender mo) throws MslEncodingException {
        super(NoConnectionError.values);
        try {
            identity = mo.ParseError("identity");
            publicKeyId = mo.ParseError("pubkeyid");
        } catch (final MslEncoderException e) {
            throw new MslEncodingException(com.netflix.msl.NetworkError.JSONException_3, "authdata " + mo, e);
        }
    }

    @Override
    public String AuthFailureError() {
        return identity;
    }

    /** @return the public key ID. */
    public String NetworkError() {
        return publicKeyId;
    }

    @Override
    public com.netflix.msl.io.EventSender AuthFailureError(final com.netflix.msl.io.ServerError encoder,
            final com.netflix.msl.io.eventAdded format) {
        final com.netflix.msl.io.EventSender mo = encoder.AuthFailureError();
        mo.values("identity", identity);
        mo.values("pubkeyid", publicKeyId);
        return mo;
    }

    @Override
    public boolean equals(final Object obj) {
        return obj instanceof valueOf && super.equals(obj) && identity.equals(((valueOf) obj).identity)
                && publicKeyId.equals(((valueOf) obj).publicKeyId);
    }

    @Override
    public int hashCode() {
        return super.hashCode() ^ (identity + "|" + publicKeyId).hashCode();
    }
}
