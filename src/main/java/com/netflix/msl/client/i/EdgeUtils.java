/*
 * Static helpers for the edge request path. buildEdgeRequest assembles the JSON array sent as an
 * edge request and takes its payload key name from decode. toMap and its private helpers turn
 * parsed JSON into plain maps and lists. joinWithSemicolons flattens header value lists, and
 * release disconnects every HTTP connection opened for a pending message's URL. decode keeps its
 * working state in static fields of ParseError, which is why every call takes that shared lock.
 */
package com.netflix.msl.client.i;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.d.e.ParseError;
import com.netflix.msl.io.MslEncoderFormat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Helpers for converting JSON values and building MSL request JSON.
 */
public final class EdgeUtils {
    /**
     * Table read by decode; encodedShorts is consulted only when this array is null.
     */
    private static byte[] encodedBytes = {-9, 38, 76, 54};
    private static short[] encodedShorts;
    /**
     * Offset that decode adds to the caller's index before reading the table.
     */
    private static int keyB = 250178398;
    /**
     * Offset that decode adds to its first argument to form the first output character.
     */
    private static int keyA = 340441644;
    /**
     * Added to lengthBias to form the output length, and to a table entry when the length is read
     * from the table.
     */
    private static int shiftBy = 13;

    /**
     * Converts one JSON value to plain Java, recursing into containers: an identity match on
     * JSONObject.NULL gives null, objects become maps, arrays become lists, and
     * anything else is returned unchanged.
     */
    private static Object toJsonValue(Object obj) throws com.netflix.android.org.json.JSONException {
        if (obj == com.netflix.android.org.json.JSONObject.NULL) {
            return null;
        } else if (obj instanceof com.netflix.android.org.json.JSONObject) {
            return toMap((com.netflix.android.org.json.JSONObject) obj);
        } else {
            if (!(obj instanceof com.netflix.android.org.json.JSONArray)) {
                return obj;
            }
            return toList((com.netflix.android.org.json.JSONArray) obj);
        }
    }

    /**
     * Copies every key into a new HashMap, converting each value recursively so nested objects and
     * arrays come out as maps and lists. An empty object gives an empty map, and key order is not
     * kept.
     */
    public static Map<String, Object> toMap(com.netflix.android.org.json.JSONObject object) throws com.netflix.android.org.json.JSONException {
        Map<String, Object> result = new HashMap<String, Object>();
        // The keys are read once through this iterator, and results go into a fresh map, so the
        // JSONObject itself is left unchanged.
        Iterator<String> iterator = object.keys();
        while (iterator.hasNext()) {
            String next = iterator.next();
            result.put(next, toJsonValue(object.get(next)));
        }
        return result;
    }

    public static MslEncoderFormat getEncoderFormat() {
        return MslEncoderFormat.NetworkError;
    }

    /**
     * Precondition: both msl and msl.url must be non-null. Each case has its own message so the
     * log shows which one was missing.
     */
    public static void release(com.netflix.msl.client.MslClient.PendingMessage msl) {
        if (msl == null) {
            throw new IllegalStateException("MSL channel and URL not known! This should NOT happen!");
        }
        if (msl.url == null) {
            throw new IllegalStateException("MSL URL not known! This should NOT happen!");
        }
        // Closes every connection the URL has opened, not only the latest one.
        msl.url.disconnectAll();
    }

    /**
     * True for null, empty or whitespace-only input, since the string is trimmed before the
     * comparison. Any string with visible content gives false.
     */
    public static boolean isBlank(String str) {
        return str == null || "".equals(str.trim());
    }

    /**
     * Produces lengthBias + shiftBy characters, or the length stored in the table when that sum is
     * -1; a length of zero or less, from either source, gives the empty string.
     */
    private static String decode(int index, int lengthBias, short add, int first, byte mask) {
        // Working state lives in shared static fields of ParseError, so the lock keeps concurrent
        // calls from overwriting each other's position and running character.
        synchronized (ParseError.ParseError) {
            StringBuilder sb = new StringBuilder();
            int length = lengthBias + shiftBy;
            boolean fromTable = false;
            // A length of -1 means the real length is read from the table entry at index + keyB.
            if (length == -1) {
                fromTable = true;
            }
            if (fromTable) {
                // The sum is narrowed to byte or short before use, so a byte sum above 127 wraps
                // to a negative length and an empty result.
                length = encodedBytes != null ? (byte) (encodedBytes[index + keyB] + shiftBy) : (short) (encodedShorts[index + keyB] + shiftBy);
            }
            if (length > 0) {
                // Start of a backwards read of length - 1 entries that ends at index + keyB, or
                // one entry further along when that position holds the table length.
                ParseError.AuthFailureError = index + length - 2 + keyB + (fromTable ? 1 : 0);
                ParseError.valueOf = mask;
                // The char cast keeps only the low 16 bits of first + keyA.
                ParseError.values = (char) (first + keyA);
                sb.append(ParseError.values);
                ParseError.NetworkError = ParseError.values;
                ParseError.JSONException = 1;
                // Each character is the previous character plus a table entry XOR mask, with the
                // table read backwards from AuthFailureError.
                while (ParseError.JSONException < length) {
                    // The addition wraps in the char cast, so every character stays within 16
                    // bits.
                    ParseError.values = (char) (ParseError.NetworkError + ((encodedBytes != null ? (byte) (encodedBytes[ParseError.AuthFailureError--] + add) : (short) (encodedShorts[ParseError.AuthFailureError--] + add)) ^ ParseError.valueOf));
                    sb.append(ParseError.values);
                    ParseError.NetworkError = ParseError.values;
                    ParseError.JSONException++;
                }
            }
            return sb.toString();
        }
    }

    /**
     * Keeps index order, so element i of the array is element i of the list. An empty array gives
     * an empty list.
     */
    private static List<Object> toList(com.netflix.android.org.json.JSONArray array) throws com.netflix.android.org.json.JSONException {
        List<Object> arrayList = new ArrayList<Object>();
        int i = 0;
        // Reads each element by index through array.get, which declares JSONException.
        while (i < array.length()) {
            arrayList.add(toJsonValue(array.get(i)));
            i++;
        }
        return arrayList;
    }

    /**
     * Negation of the blank test: true only when the string has non-whitespace content.
     */
    private static boolean isNotEmpty(String str) {
        return !isBlank(str);
    }

    /**
     * Returns a two-element JSON array: an empty object, then a request object. The request object
     * holds path, query and headers, plus payload and method when they are given.
     */
    public static String buildEdgeRequest(String path, String method, Map<String, String> headers, String query, String body) throws com.netflix.android.org.json.JSONException {
        com.netflix.android.org.json.JSONObject empty = new com.netflix.android.org.json.JSONObject();
        com.netflix.android.org.json.JSONObject request = new com.netflix.android.org.json.JSONObject();
        // The path string is stored as given, with no checks.
        request.put("path", path);
        com.netflix.android.org.json.JSONObject headerObject = new com.netflix.android.org.json.JSONObject();
        // Null headers leave "headers" as an empty object instead of omitting the key.
        if (!(!(headers != null))) {
            Iterator<Map.Entry<String, String>> iterator = headers.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, String> entry = iterator.next();
                headerObject.put(entry.getKey(), entry.getValue());
            }
        }
        // A null query is replaced by an empty object, so "query" is always present.
        request.put("query", query != null ? query : new com.netflix.android.org.json.JSONObject());
        request.put("headers", headerObject);
        // The payload object is only added for a non-blank body, and the body is stored under the
        // key built by decode.
        if (isNotEmpty(body)) {
            com.netflix.android.org.json.JSONObject payload = new com.netflix.android.org.json.JSONObject();
            // The payload object is attached before it is filled; the request holds a reference to
            // it, so the body added next still appears in the output.
            request.put("payload", payload);
            // The key name comes from decode and is interned; the body is stored as a plain string
            // value under it.
            payload.put(decode(-250178397 - Long.signum(ViewConfiguration.getGlobalActionKeyTimeout()), -14 - (ViewConfiguration.getPressedStateDuration() >> 16), (short) (-57 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)), -340441545 - MotionEvent.axisFromString(""), (byte) TextUtils.getCapsMode("", 0, 0)).intern(), body);
        }
        // A blank or null method leaves the "method" key out altogether.
        if (isNotEmpty(method)) {
            request.put("method", method);
        }
        // Order matters: the empty object is at index 0 and the request at index 1.
        com.netflix.android.org.json.JSONArray array = new com.netflix.android.org.json.JSONArray();
        array.put(empty);
        array.put(request);
        // Compact JSON such as [{},{"path":"/p","query":"","headers":{},"method":"GET"}] for path
        // /p, method GET, an empty query and no headers or body; the order of keys inside the
        // request object is whatever the JSON library produces.
        return array.toString();
    }

    /**
     * Joins with ";" between elements and no trailing separator, e.g. ["a","b","c"] gives "a;b;c".
     * An empty list gives "".
     */
    public static String joinWithSemicolons(List<String> strings) {
        StringBuilder builder = new StringBuilder();
        boolean firstElement = true;
        // The list itself must be non-null, while a null element is appended as the text null.
        for (int i = 0; i < strings.size(); i++) {
            if (!firstElement) {
                builder.append(";");
            } else {
                firstElement = false;
            }
            builder.append(strings.get(i));
        }
        return builder.toString();
    }
}
