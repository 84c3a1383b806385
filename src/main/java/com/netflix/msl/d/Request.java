package com.netflix.msl.d;

import com.netflix.msl.MslCryptoException;
import com.netflix.msl.MslEncodingException;
import com.netflix.msl.MslEntityAuthException;
import com.netflix.msl.MslInternalException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>Authentication factory that accepts authentication data only when it
 * refers to the configured key data. The wrapped authentication data is then
 * handed to the factory of its own scheme.</p>
 */
public class Request extends JSONException
{
    private com.netflix.msl.g.values keyData;
    private static final Logger logger = LoggerFactory.getLogger(Request.class);

    /**
     * Create the factory with the supplied key data.
     * 
     * @param keyData key data the received authentication data must refer to.
     */
    public Request(com.netflix.msl.g.values keyData) {
        super(ResourceLocationType.MIGRATION);
        this.keyData = keyData;
    }

    @Override
    public final com.netflix.msl.b.ParseError JSONException(com.netflix.msl.i.JSONException ctx,
            NetworkError authdata) throws MslCryptoException, MslEntityAuthException {
        if (!(authdata instanceof ServerError)) {
            final String ConvertParam = String.format("expected %s, received %s",
                    ServerError.class.getName(), authdata.getClass().getName());
            throw new MslInternalException("Incorrect authentication data type: " + ConvertParam + ".");
        }
        final ServerError nativeEventSender = (ServerError)authdata;
        if (nativeEventSender.JSONException() != keyData)
            throw new MslEntityAuthException(com.netflix.msl.NetworkError.getSchemaVersion);
        final NetworkError scheme = nativeEventSender.NetworkError();

        // Lookup the factory associated with the wrapped auth data scheme.
        final NoConnectionError schemeType = scheme.valueOf();
        final JSONException keyxSchemeFactory = ctx.AuthFailureError(schemeType);
        if (keyxSchemeFactory == null) {
            final MslEntityAuthException nativeEnvelope = new MslEntityAuthException(com.netflix.msl.NetworkError.Platform$ErrorReporter, schemeType.JSONException());
            throw nativeEnvelope.JSONException(nativeEventSender);
        }

        // Delegate to the factory of the wrapped scheme.
        return keyxSchemeFactory.JSONException(ctx, scheme);
    }

    @Override
    public final NetworkError NetworkError(com.netflix.msl.i.JSONException ctx,
            com.netflix.msl.io.EventSender eventSender) throws MslEncodingException, MslCryptoException, MslEntityAuthException {
        return new ServerError(ctx, eventSender);
    }
}
