/*
 * Wraps a caller-supplied JSON string as a discrete logging event. The constructor parses the
 * string into `payload` and tags the event with the caller's event name, or with
 * "ExceptionOccurred" when parsing fails. On failure, `payload` holds a single error entry whose
 * key comes from `decode`. `toJSONObject` later starts from the base event's JSON and copies each
 * payload entry into it. Values are copied with the `ExtCLUtils` helper that matches their type.
 * `branchSeedA` and `branchSeedB` are static counters that each method advances modulo 128 to
 * choose between paths.
 */
package com.netflix.nfgsdk.internal.e;

import android.graphics.Color;
import android.view.ViewConfiguration;

import com.d.e.ParseError;
import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.util.ExtCLUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonEvent extends DiscreteEvent {
    private static int charBase = 1664851077;
    private static int branchSeedA;
    private static int branchSeedB = 1;
    private static short[] encodedShorts;
    private static byte[] encodedBytes = {-119, -125, -122, -109, 0};
    private static int indexBias = 682141399;
    private static int lengthBias = 21;
    /**
     * Starts true through the field initializer, which runs before the constructor body;
     * `parsePayload` sets it false on a parse failure, and the constructor reads it afterwards to
     * pick the context type.
     */
    private boolean parsed = true;
    /**
     * Either the parsed object, or a one-entry object holding the parse error message.
     */
    private final JSONObject payload;

    public JsonEvent(String eventName, String json) {
        this.payload = parsePayload(eventName, json);
        if (this.parsed) {
            addContextType(eventName);
        } else {
            addContextType("ExceptionOccurred");
        }
    }

    // Decodes an obfuscated string from the embedded byte (or short) table.
    private static String decode(int lengthSeed, byte xorKey, int offset, int firstChar, short shift) {
        String result;
        // `decode` keeps its working state in `ParseError`'s static fields, so concurrent calls
        // would corrupt each other's characters without this lock.
        synchronized (ParseError.ParseError) {
            StringBuilder sb = new StringBuilder();
            int length = lengthSeed + lengthBias;
            int fromTable;
            // A computed length of -1 means the real length is stored in the table entry at
            // `indexBias + offset`, and that entry gets `lengthBias` added to it.
            if (length == -1) {
                fromTable = 1;
            } else {
                fromTable = 0;
            }
            if (fromTable != 0) {
                if (encodedBytes != null) {
                    length = (byte) (encodedBytes[indexBias + offset] + lengthBias);
                } else {
                    length = (short) (encodedShorts[indexBias + offset] + lengthBias);
                }
            }
            // A length of zero or less yields an empty string.
            if (length > 0) {
                // Points at the last table entry of the run, which is then read backwards; the +1
                // skips the length entry when the length came from the table. A run of length n
                // uses n-1 entries, because the first character is `firstChar + charBase` and
                // comes from no entry.
                ParseError.AuthFailureError = offset + length - 2 + indexBias + (fromTable != 0 ? 1 : 0);
                ParseError.valueOf = xorKey;
                ParseError.values = (char) (firstChar + charBase);
                sb.append(ParseError.values);
                ParseError.NetworkError = ParseError.values;
                ParseError.JSONException = 1;
                // Each character is the previous one plus `((entry + shift) ^ xorKey)`. For
                // example, with length 3 and deltas d1 and d2, the output is c, c+d1 and c+d1+d2.
                while (ParseError.JSONException < length) {
                    if (encodedBytes != null) {
                        byte b = encodedBytes[ParseError.AuthFailureError--];
                        ParseError.values = (char) (ParseError.NetworkError + ((byte) (b + shift) ^ ParseError.valueOf));
                    } else {
                        short s = encodedShorts[ParseError.AuthFailureError--];
                        ParseError.values = (char) (ParseError.NetworkError + ((short) (s + shift) ^ ParseError.valueOf));
                    }
                    sb.append(ParseError.values);
                    ParseError.NetworkError = ParseError.values;
                    ParseError.JSONException++;
                }
            }
            result = sb.toString();
        }
        return result;
    }

    private JSONObject parsePayload(String eventName, String json) {
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(json);
            this.parsed = true;
        } catch (JSONException ex) {
            // The stored value is this prefix plus the `JSONException`'s own message, so the event
            // name and the parser's reason travel together.
            String msg = String.format("Error parsing event json for type %s. ", eventName);
            Map<String, String> map = new HashMap<>();
            // Every `decode` argument here is computed from platform constants and
            // `ViewConfiguration` values, and the decoded string becomes the error entry's key.
            int lengthSeed = Color.blue(0) - 16;
            float scrollFriction = ViewConfiguration.getScrollFriction();
            byte xorKey = (byte) (1 - (scrollFriction > 0.0f ? 1 : scrollFriction == 0.0f ? 0 : -1));
            int offset = (ViewConfiguration.getScrollBarFadeDuration() >> 16) - 682141399;
            int firstChar = -1664850976 - (ViewConfiguration.getTapTimeout() >> 16);
            float scrollFriction2 = ViewConfiguration.getScrollFriction();
            map.put(decode(lengthSeed, xorKey, offset, firstChar,
                    (short) ((scrollFriction2 > 0.0f ? 1 : scrollFriction2 == 0.0f ? 0 : -1) + 121)).intern(),
                    msg + ex.getMessage());
            // Read by the constructor, once this method returns, to tag the event
            // "ExceptionOccurred" instead of the event name.
            this.parsed = false;
            return new JSONObject(map);
        }
        // Advances the shared counter pair; an odd sum returns the parsed object straight away.
        int seed = branchSeedA + 83;
        branchSeedB = seed % 128;
        if ((seed % 2 == 0 ? 79 : 87) != 79) {
            return jsonObject;
        }
        try {
            int length = ((Object[]) null).length;
            return jsonObject;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override // com.netflix.cl.model.event.discrete.DiscreteEvent
    public final JSONObject toJSONObject() throws JSONException {
        // The counter step picks one of two paths, and both start from the base event's JSON and
        // iterate the payload's keys.
        int i = branchSeedB + 89;
        branchSeedA = i % 128;
        JSONObject eventJson;
        Iterator<String> it;
        if ((i % 2 != 0 ? 75 : 33) != 33) {
            eventJson = super.toJSONObject();
            it = this.payload.keys();
            try {
                ((JsonEvent) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        } else {
            eventJson = super.toJSONObject();
            it = this.payload.keys();
        }
        // Copies every payload entry into the base JSON, and each `continue` skips the type checks
        // below once the entry has been handled.
        while (it.hasNext()) {
            int i1 = branchSeedB + 45;
            branchSeedA = i1 % 128;
            int isArray = 0;
            String key;
            Object value;
            if (i1 % 2 != 0) {
                key = it.next();
                value = this.payload.get(key);
                boolean isObject = value instanceof JSONObject;
                int marker;
                try {
                    int unused = 11 / 0;
                    marker = isObject ? 36 : 69;
                } catch (Throwable e) {
                    throw e;
                }
                if (marker == 36) {
                    ExtCLUtils.addJsonToJson(eventJson, key, (JSONObject) value);
                    continue;
                }
            } else {
                key = it.next();
                value = this.payload.get(key);
                // Nested objects are merged with `addJsonToJson` rather than stored as plain
                // values.
                if (value instanceof JSONObject) {
                    ExtCLUtils.addJsonToJson(eventJson, key, (JSONObject) value);
                    continue;
                }
            }
            // Arrays go through `addJsonArrayToJson`; every other value, including the
            // `JSONObject.NULL` that org.json returns for JSON nulls, falls through to
            // `addObjectToJson`.
            if (value instanceof JSONArray) {
                isArray = 1;
            }
            if (isArray != 0) {
                ExtCLUtils.addJsonArrayToJson(eventJson, key, (JSONArray) value);
                int i4 = branchSeedB + 119;
                branchSeedA = i4 % 128;
                continue;
            }
            ExtCLUtils.addObjectToJson(eventJson, key, value);
        }
        return eventJson;
    }

    /**
     * Exposes `DiscreteEvent`'s `hashCode` under a private name.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
