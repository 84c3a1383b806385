/*
 * Sends requests to edge URLs and parses edge replies. sendRequest and sendRequestWithHeaders
 * build a URL and a MessageContext through the client, send on MslControl, read the reply with
 * receiveResponse and release the PendingMessage on every path. The first sends with the caller's
 * MslContext; the second uses the client's and gives HttpMslUrl extra headers. readEdgeResponse
 * separately turns a reply body into an EdgeResponse from a two-element JSON array. It falls back
 * to a raw 200 reply when the text does not parse into that shape.
 */
package com.netflix.msl.client.c;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.netflix.mediaclient.util.ResponseData;
import com.netflix.msl.MslErrorException;
import com.netflix.msl.MslException;

import java.io.IOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EdgeRequester extends AbstractMslRequester {
    private static int cipherKey = -686491553;
    private static long cipherSeed;
    private static char cipherChar;

    public EdgeRequester(com.netflix.msl.client.MslClient client) {
        super(client);
    }

    /**
     * Expects element 0 to hold "edgemsl-version" and element 1 to hold headers, status and
     * payload. A missing element or a missing payload object throws JSONException, which
     * readEdgeResponse turns into a raw reply.
     */
    private static com.netflix.msl.client.EdgeResponse parseResponse(String s)
            throws com.netflix.android.org.json.JSONException {
        com.netflix.android.org.json.JSONArray array = new com.netflix.android.org.json.JSONArray(s);
        String version = array.getJSONObject(0).optString("edgemsl-version");
        com.netflix.android.org.json.JSONObject response = array.getJSONObject(1);
        Map<String, String> headers = new HashMap<>();
        if (response.has("headers")) {
            for (Map.Entry<String, Object> entry : com.netflix.msl.client.i.EdgeUtils.toMap(response.getJSONObject("headers"))
                    .entrySet()) {
                // Header values of any JSON type are stored as their toString text; for example,
                // the number 5 becomes "5".
                headers.put(entry.getKey(), entry.getValue().toString());
            }
        }
        String status = response.optString("status");
        // 520 is kept when status is null or only whitespace. Otherwise the text must parse as an
        // int: "404" gives 404, while "abc" throws NumberFormatException, which readEdgeResponse
        // does not catch.
        int statusCode = 520;
        if (status != null && !"".equals(status.trim())) {
            statusCode = Integer.parseInt(status);
        }
        com.netflix.android.org.json.JSONObject payload = response.getJSONObject("payload");
        char keyMask = (char) (11752 - (byte) KeyEvent.getModifierMetaStateMask());
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        boolean hasEncodedPayload = payload.has(decrypt("", "", keyMask, "",
                (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1).intern());
        byte[] body = null;
        // When the key computed above is present, its string value is Base64-decoded into the body
        // and "json" is never read. When neither key exists, the body stays null.
        if (hasEncodedPayload) {
            body = com.netflix.msl.i.Base64Util.decode(payload.getString(decrypt("", "",
                    (char) (11753 - TextUtils.getOffsetBefore("", 0)), "",
                    -1 - TextUtils.indexOf("", '0')).intern()));
        } else if (payload.has("json")) {
            Object json = payload.get("json");
            // A String is taken as is in UTF-8. Objects and arrays are re-serialized with
            // two-space indentation, so the bytes need not match the sender's formatting. Any
            // other type throws IllegalStateException, which is not a JSONException and so escapes
            // readEdgeResponse.
            if (json instanceof String) {
                body = ((String) json).getBytes(StandardCharsets.UTF_8);
            } else if (json instanceof com.netflix.android.org.json.JSONObject) {
                body = ((com.netflix.android.org.json.JSONObject) json).toString(2).getBytes(StandardCharsets.UTF_8);
            } else if (json instanceof com.netflix.android.org.json.JSONArray) {
                body = ((com.netflix.android.org.json.JSONArray) json).toString(2).getBytes(StandardCharsets.UTF_8);
            } else {
                throw new IllegalStateException("Only String/JSONObject/JSONArray are supported");
            }
        }
        return new com.netflix.msl.client.EdgeResponse(version, headers, statusCode, body);
    }

    /**
     * Passes false for both update flags of createMessageContext and sends with the caller's
     * mslContext, unlike createRequestWithHeaders.
     */
    private com.netflix.msl.client.MslClient.PendingMessage createRequest(String url, byte[] requestData,
            com.netflix.msl.i.MslContext mslContext, String userId,
            com.netflix.msl.j.UserAuthData userAuthData, Boolean updateHeaders, Object tag,
            List<Object> annotations, boolean flag)
    {
        URL requestUrl = client.createUrl(url, tag);
        com.netflix.msl.c.MessageContext messageContext = client.createMessageContext(requestData, userId, userAuthData, updateHeaders, false, false);
        com.netflix.msl.client.MslClient.PendingMessage message = new com.netflix.msl.client.MslClient.PendingMessage();
        message.url = new HttpMslUrl(client.getSession(), client.getResponseHeaderListener(), requestUrl, annotations);
        message.channel = client.getControl().send(mslContext, messageContext, message.url);
        return message;
    }

    /**
     * Only a JSONException triggers the fallback. For example, the body "hello" is not a JSON
     * array, so the result has status 200, a null version, empty headers and the original bytes.
     */
    public static com.netflix.msl.client.EdgeResponse readEdgeResponse(byte[] body)
        throws com.netflix.android.org.json.JSONException
    {
        String s = new String(body, StandardCharsets.UTF_8);
        try {
            return parseResponse(s);
        } catch (com.netflix.android.org.json.JSONException e) {
            return rawResponse(body);
        }
    }

    // Decodes an obfuscated string literal.
    private static String decrypt(String data, String key, char keyMask, String state, int stateOffset)
    {
        char[] stateChars = state != null ? state.toCharArray() : null;
        char[] keyChars = key != null ? key.toCharArray() : null;
        char[] dataChars = data != null ? data.toCharArray() : null;
        String result;
        // A blanked literal has no key to mix in; its empty text decodes to the empty string.
        if (dataChars == null || dataChars.length == 0) {
            return "";
        }
        // The loop counter and scratch value live in static fields of com.d.e.Request, so this
        // lock on com.d.e.Request.valueOf keeps concurrent calls from overwriting each other's
        // state.
        synchronized (com.d.e.Request.valueOf) {
            char[] keyCopy = keyChars.clone();
            char[] stateCopy = stateChars.clone();
            keyCopy[0] = (char) (keyMask ^ keyCopy[0]);
            stateCopy[2] += (char) stateOffset;
            int length = dataChars.length;
            char[] decoded = new char[length];
            com.d.e.Request.AuthFailureError = 0;
            while (com.d.e.Request.AuthFailureError < length) {
                int next = (com.d.e.Request.AuthFailureError + 2) % 4;
                int slot = (com.d.e.Request.AuthFailureError + 3) % 4;
                com.d.e.Request.values = (char) ((keyCopy[com.d.e.Request.AuthFailureError % 4] * 32718 + stateCopy[next]) % 65535);
                stateCopy[slot] = (char) ((keyCopy[slot] * 32718 + stateCopy[next]) / 65535);
                keyCopy[slot] = com.d.e.Request.values;
                int index = com.d.e.Request.AuthFailureError;
                char c = dataChars[com.d.e.Request.AuthFailureError];
                decoded[index] = (char) (int) (keyCopy[slot] ^ c ^ cipherSeed ^ cipherKey ^ cipherChar);
                com.d.e.Request.AuthFailureError++;
            }
            result = new String(decoded);
        }
        return result;
    }

    /**
     * Lets the caller set both update flags and extra headers, and HttpMslUrl also receives the
     * tag; the send always uses client.getMslContext().
     */
    private com.netflix.msl.client.MslClient.PendingMessage createRequestWithHeaders(String url, byte[] requestData,
            Map<String, String> headers, String userId, com.netflix.msl.j.UserAuthData userAuthData,
            Boolean updateHeaders, Object tag, List<Object> annotations,
            boolean updatingEntityAuthData, boolean updatingHeaders)
    {
        URL requestUrl = client.createUrl(url, tag);
        com.netflix.msl.c.MessageContext messageContext = client.createMessageContext(requestData, userId, userAuthData, updateHeaders, updatingEntityAuthData, updatingHeaders);
        
        com.netflix.msl.client.MslClient.PendingMessage message = new com.netflix.msl.client.MslClient.PendingMessage();
        message.url = new HttpMslUrl(client.getSession(), client.getResponseHeaderListener(), requestUrl, headers, tag, annotations);
        message.channel = client.getControl().send(client.getMslContext(), messageContext, message.url);
        return message;
    }

    /**
     * Wraps unparsed bytes with no version, a new mutable header map and status 200, keeping the
     * body array itself rather than a copy.
     */
    private static com.netflix.msl.client.EdgeResponse rawResponse(byte[] body)
        throws com.netflix.android.org.json.JSONException
    {
        return new com.netflix.msl.client.EdgeResponse(null, new HashMap<>(), 200, body);
    }

	/**
	 * Creates and receives in one call. The release in finally runs on success and on any
	 * exception, including the MslErrorException thrown for an error header.
	 */
	public final ResponseData sendRequest(
            String url, byte[] requestData,
            com.netflix.msl.i.MslContext mslContext,
            String userId, com.netflix.msl.j.UserAuthData userAuthData, Boolean updateHeaders,
            Object tag, List<Object> annotations)
            throws IOException, MslException, MslErrorException {
        com.netflix.msl.client.MslClient.PendingMessage message = createRequest(url, requestData, mslContext, userId, userAuthData, updateHeaders, tag, annotations, false);
        try {
            return receiveResponse(message);
        } finally {
            com.netflix.msl.client.i.EdgeUtils.release(message);
        }
    }

	/**
	 * Follows the same create, receive and release sequence as sendRequest, but builds the message
	 * through createRequestWithHeaders.
	 */
	public final ResponseData sendRequestWithHeaders(
            String url, byte[] requestData, Map<String, String> headers, String userId,
            com.netflix.msl.j.UserAuthData userAuthData, Boolean updateHeaders, Object tag, List<Object> annotations,
            boolean updatingEntityAuthData, boolean updatingHeaders)
            throws IOException, MslException, MslErrorException {
        com.netflix.msl.client.MslClient.PendingMessage message = createRequestWithHeaders(url, requestData, headers, userId, userAuthData, updateHeaders, tag, annotations, updatingEntityAuthData, updatingHeaders);
        try {
            return receiveResponse(message);
        } finally {
            com.netflix.msl.client.i.EdgeUtils.release(message);
        }
    }
}
