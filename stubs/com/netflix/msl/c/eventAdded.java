/* Stand-in for the MSL core library (message security layer) under its obfuscated names: a plain
 * version whose messages travel as plain JSON over HTTP, with no key exchange and no encryption. */
package com.netflix.msl.c;

import com.netflix.msl.MslException;
import com.netflix.msl.io.EventSender;
import com.netflix.msl.io.MslEncoderException;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * MSL control: sends a message and receives the answer on a background thread. The request is
 * {"messageid", "entityauthdata", "userauthdata", "payload"} and the answer {"messageid",
 * "payload"} or {"messageid", "errordata"}, payloads as Base64 text.
 */
public final class eventAdded {
    /** The channel a message was answered on. */
    public static final class ResourceLocationType {
        public final Request$ResourceLocationType NetworkError;

        ResourceLocationType(final Request$ResourceLocationType input) {
            this.NetworkError = input;
        }
    }

    private final ExecutorService executor = Executors.newCachedThreadPool();

    /** Sends the message of msgCtx to url; the future gives the channel holding the answer. */
    public Future<ResourceLocationType> JSONException(final com.netflix.msl.i.JSONException ctx, final NetworkError msgCtx,
            final com.netflix.msl.io.removeExclusiveContext url) {
        return executor.submit(() -> send(ctx, msgCtx, url));
    }

    private static ResourceLocationType send(final com.netflix.msl.i.JSONException ctx, final NetworkError msgCtx,
            final com.netflix.msl.io.removeExclusiveContext url) throws IOException, MslException {
        final com.netflix.msl.io.ServerError encoder = new com.netflix.msl.io.ServerError();
        final EventSender request = encoder.AuthFailureError();
        final long messageId = ctx.Request$ResourceLocationType().nextLong() & 0x1fffffffffffffL;
        request.values("messageid", String.valueOf(messageId));
        final com.netflix.msl.d.NetworkError entityAuthData = ctx.entityAuthData();
        if (entityAuthData != null) {
            request.values("entityauthdata", entityAuthData.encode(encoder, com.netflix.msl.io.eventAdded.AuthFailureError));
        }
        if (msgCtx.userAuthData() != null) {
            request.values("userauthdata", msgCtx.userAuthData().encode(encoder));
        }
        request.values("payload", msgCtx.payload() == null ? new byte[0] : msgCtx.payload());

        final com.netflix.msl.io.removeExclusiveContext.NetworkError connection = url.NetworkError();
        try (OutputStream out = connection.NetworkError()) {
            out.write(request.toString().getBytes(StandardCharsets.UTF_8));
        }
        final InputStream in = connection.JSONException();
        final ByteArrayOutputStream body = new ByteArrayOutputStream();
        final byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            body.write(buffer, 0, n);
        }
        try {
            final JSONObject json = new JSONObject(new String(body.toByteArray(), StandardCharsets.UTF_8));
            final EventSender response = new EventSender(json);
            final Request$ResourceLocationType message = json.has("errordata")
                    ? new Request$ResourceLocationType(new AuthFailureError(response.AuthFailureError("errordata")), null, in.hashCode())
                    : new Request$ResourceLocationType(null, response.valueOf("payload"), in.hashCode());
            return new ResourceLocationType(message);
        } catch (final org.json.JSONException | MslEncoderException e) {
            throw new MslException(com.netflix.msl.NetworkError.JSONException_3, "response " + body, e);
        }
    }
}
