/* Stand-in for the MSL core library (message security layer): a plain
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
public abstract class MslClient {
    /** One message in flight: the connection it is sent over and the channel its answer arrives on. */
    public static final class PendingMessage {
        public com.netflix.msl.client.c.HttpMslUrl url;
        public Future<com.netflix.msl.c.MslControl.MslChannel> channel;
    }

    private final com.netflix.msl.c.MslControl control = new com.netflix.msl.c.MslControl();

    /** @return the control that sends the messages. */
    public final com.netflix.msl.c.MslControl getControl() {
        return control;
    }

    /** @return the URL of url; a malformed one is an IllegalArgumentException. */
    public final URL createUrl(final String url, final Object tag) {
        try {
            return new URL(url);
        } catch (final MalformedURLException e) {
            throw new IllegalArgumentException(url, e);
        }
    }

    /** @return the message context of a request with this payload and user authentication data. */
    public final com.netflix.msl.c.MessageContext createMessageContext(final byte[] payload, final String userId,
            final com.netflix.msl.j.UserAuthData userAuthData, final Boolean updateHeaders,
            final boolean updatingEntityAuthData, final boolean updatingHeaders) {
        return RequestMessageContext.builder().setUserAuthData(userAuthData).setPayload(payload).build();
    }

    /** @return the session of the signed-in client. */
    public abstract com.netflix.msl.client.d.MslSession getSession();

    /** @return the device the client runs on. */
    public abstract com.netflix.msl.client.d.MslDevice getDevice();

    /** @return the listener for response headers. */
    public abstract com.netflix.msl.client.c.ResponseHeaderListener getResponseHeaderListener();

    /** @return the app boot trust store. */
    public abstract com.netflix.msl.d.KeyStore getTrustStore();

    /** @return the MSL context. */
    public abstract com.netflix.msl.i.MslContext getMslContext();

    /** @return the MSL store. */
    public abstract com.netflix.msl.i.MslStore getMslStore();

    /** @return the entity identity a migration moves to. */
    public abstract String getMigrationIdentity();

    /** @return the store a migration starts with. */
    public abstract com.netflix.msl.i.MslStore getMigrationStore();

    /** @return the key requests to send. */
    public abstract Set<com.netflix.msl.a.KeyRequestData> getKeyRequestData();

    /** @return the crypto contexts by name. */
    public abstract Map<String, com.netflix.msl.b.CryptoContext> getCryptoContexts();

    /** A migration found nothing to migrate. */
    public abstract void onMigrationNotNeeded();

    /** A migration succeeded: the client continues with clientContext. */
    public abstract void onMigrationSucceeded(com.netflix.msl.client.b.ClientContext clientContext);

    /** The server asked for the client to be reset (MSL error 106030). */
    public abstract void onResetRequested();
}
