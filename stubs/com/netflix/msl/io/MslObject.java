/* Stand-in for the MSL core library (message security layer): a plain
 * version whose messages travel as plain JSON over HTTP, with no key exchange and no encryption. */
package com.netflix.msl.io;

import android.util.Base64;

import org.json.JSONObject;

/** An MSL object: a JSON object whose byte arrays are held as Base64 text. */
public class MslObject {
    private final JSONObject json;

    public MslObject() {
        this(new JSONObject());
    }

    public MslObject(final JSONObject json) {
        this.json = json;
    }

    /** @return the string under key; fails if it is missing. */
    public String getString(final String key) throws MslEncoderException {
        try {
            return json.getString(key);
        } catch (final org.json.JSONException e) {
            throw new MslEncoderException("No string under " + key, e);
        }
    }

    /** @return the string under key, or defaultValue. */
    public String optString(final String key, final String defaultValue) {
        return json.optString(key, defaultValue);
    }

    /** @return the integer under key; fails if it is missing. */
    public int getInt(final String key) throws MslEncoderException {
        try {
            return json.getInt(key);
        } catch (final org.json.JSONException e) {
            throw new MslEncoderException("No integer under " + key, e);
        }
    }

    /** @return the bytes under key; fails if they are missing. */
    public byte[] getBytes(final String key) throws MslEncoderException {
        try {
            return Base64.decode(json.getString(key), Base64.NO_WRAP);
        } catch (final org.json.JSONException | IllegalArgumentException e) {
            throw new MslEncoderException("No bytes under " + key, e);
        }
    }

    /** @return the bytes under key, or defaultValue. */
    public byte[] optBytes(final String key, final byte[] defaultValue) {
        final String text = json.optString(key, null);
        return text == null ? defaultValue : Base64.decode(text, Base64.NO_WRAP);
    }

    /** Puts value under key; byte arrays are stored as Base64 text, null removes the key. */
    public void put(final String key, final Object value) {
        final Object stored = value instanceof byte[] ? Base64.encodeToString((byte[]) value, Base64.NO_WRAP)
                : value instanceof MslObject ? ((MslObject) value).json : value;
        try {
            json.putOpt(key, stored);
        } catch (final org.json.JSONException e) {
            throw new IllegalArgumentException(e);
        }
        if (stored == null) {
            json.remove(key);
        }
    }

    /** @return the MSL object under key; fails if it is missing. */
    public MslObject getMslObject(final String key) throws MslEncoderException {
        try {
            return new MslObject(json.getJSONObject(key));
        } catch (final org.json.JSONException e) {
            throw new MslEncoderException("No object under " + key, e);
        }
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
