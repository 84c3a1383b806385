/* Stand-in for the MSL core library (message security layer): a plain
 * version whose messages travel as plain JSON over HTTP, with no key exchange and no encryption. */
package com.netflix.msl.c;

import com.netflix.msl.MslException;
import com.netflix.msl.io.MslObject;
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
public final class MslControl {
    /** The channel a message was answered on. */
    public static final class MslChannel {
        public final MessageInputStream input;

        MslChannel(final MessageInputStream input) {
            this.input = input;
        }
    }

    private final ExecutorService executor = Executors.newCachedThreadPool();

    /** Sends the message of msgCtx to url; the future gives the channel holding the answer. */
    public Future<MslChannel> send(final com.netflix.msl.i.MslContext ctx, final MessageContext msgCtx,
            final com.netflix.msl.io.MslUrl url) {
        // Each call sends one request and reads one answer, with no handshake, token renewal or
        // resend, unlike MSL's control.
        return executor.submit(() -> sendAndReceive(ctx, msgCtx, url));
    }

    private static MslChannel sendAndReceive(final com.netflix.msl.i.MslContext ctx, final MessageContext msgCtx,
            final com.netflix.msl.io.MslUrl url) throws IOException, MslException {
        final com.netflix.msl.io.MslEncoderFactory encoder = new com.netflix.msl.io.MslEncoderFactory();
        final MslObject request = encoder.createObject();
        final long messageId = ctx.getRandom().nextLong() & 0x1fffffffffffffL;
        request.put("messageid", String.valueOf(messageId));
        final com.netflix.msl.d.EntityAuthData entityAuthData = ctx.entityAuthData();
        if (entityAuthData != null) {
            request.put("entityauthdata", entityAuthData.encode(encoder, com.netflix.msl.io.MslEncoderFormat.JSON));
        }
        if (msgCtx.userAuthData() != null) {
            request.put("userauthdata", msgCtx.userAuthData().encode(encoder));
        }
        request.put("payload", msgCtx.payload() == null ? new byte[0] : msgCtx.payload());

        final com.netflix.msl.io.MslUrl.Connection connection = url.openConnection();
        try (OutputStream out = connection.getOutputStream()) {
            out.write(request.toString().getBytes(StandardCharsets.UTF_8));
        }
        final InputStream in = connection.getInputStream();
        final ByteArrayOutputStream body = new ByteArrayOutputStream();
        final byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            body.write(buffer, 0, n);
        }
        try {
            // The answer is read as plain JSON with no header verification, unlike MSL, which
            // checks a message's integrity before use.
            final JSONObject json = new JSONObject(new String(body.toByteArray(), StandardCharsets.UTF_8));
            final MslObject response = new MslObject(json);
            final MessageInputStream message = json.has("errordata")
                    ? new MessageInputStream(new ErrorHeader(response.getMslObject("errordata")), null, in.hashCode())
                    : new MessageInputStream(null, response.getBytes("payload"), in.hashCode());
            return new MslChannel(message);
        } catch (final org.json.JSONException | MslEncoderException e) {
            throw new MslException(com.netflix.msl.MslError.MSL_PARSE_ERROR, "response " + body, e);
        }
    }
}
