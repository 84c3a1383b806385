/* Stand-in for the MSL core library (message security layer) under its obfuscated names: a plain
 * version whose messages travel as plain JSON over HTTP, with no key exchange and no encryption. */
package com.netflix.msl.client;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Future;

/**
 * The MSL client: what the MSL agent provides (session, device, store, context) and what the core
 * does with it (the control that sends messages, and the message contexts).
 */
public abstract class NetworkError {
    /** One message in flight: the connection it is sent over and the channel its answer arrives on. */
    public static final class NetworkError_2 {
        public com.netflix.msl.client.c.ServerError values;
        public Future<com.netflix.msl.c.eventAdded.ResourceLocationType> JSONException;
    }

    private final com.netflix.msl.c.eventAdded control = new com.netflix.msl.c.eventAdded();

    /** @return the control that sends the messages. */
    public final com.netflix.msl.c.eventAdded start() {
        return control;
    }

    /** @return the URL of url; a malformed one is an IllegalArgumentException. */
    public final URL JSONException(final String url, final Object tag) {
        try {
            return new URL(url);
        } catch (final MalformedURLException e) {
            throw new IllegalArgumentException(url, e);
        }
    }

    /** @return the message context of a request with this payload and user authentication data. */
    public final com.netflix.msl.c.NetworkError JSONException(final byte[] payload, final String userId,
            final com.netflix.msl.j.AuthFailureError userAuthData, final Boolean updateHeaders,
            final boolean updatingEntityAuthData, final boolean updatingHeaders) {
        return NoConnectionError.Request$ResourceLocationType().AuthFailureError(userAuthData).values(payload).AuthFailureError();
    }

    /** @return the session of the signed-in client. */
    public abstract com.netflix.msl.client.d.NoConnectionError VolleyError();

    /** @return the device the client runs on. */
    public abstract com.netflix.msl.client.d.AuthFailureError TimeoutError();

    /** @return the listener for response headers. */
    public abstract com.netflix.msl.client.c.AuthFailureError Logger();

    /** @return the app boot trust store. */
    public abstract com.netflix.msl.d.KeyStore EventSender();

    /** @return the MSL context. */
    public abstract com.netflix.msl.i.JSONException eventAdded();

    /** @return the MSL store. */
    public abstract com.netflix.msl.i.ServerError send();

    /** @return the entity identity a migration moves to. */
    public abstract String valueOf();

    /** @return the store a migration starts with. */
    public abstract com.netflix.msl.i.ServerError NoConnectionError();

    /** @return the key requests to send. */
    public abstract Set<com.netflix.msl.a.ParseError> canSendEvent();

    /** @return the crypto contexts by name. */
    public abstract Map<String, com.netflix.msl.b.ParseError> reinitForVppa();

    /** A migration found nothing to migrate. */
    public abstract void AuthFailureError();

    /** A migration succeeded: the client continues with clientContext. */
    public abstract void AuthFailureError(com.netflix.msl.client.b.valueOf clientContext);

    /** The server asked for the client to be reset (MSL error 106030). */
    public abstract void ServerError();
}
