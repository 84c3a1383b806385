// Stand-in for the maker's renamed org.json JSONObject (short name AuthFailureError); hands on to org.json.JSONObject.
package com.netflix.android.org.json;

import java.util.Iterator;

public class AuthFailureError {
    /** The null sentinel: get returns it for a JSON null. */
    public static final Object NetworkError = org.json.JSONObject.NULL;

    final org.json.JSONObject json;

    AuthFailureError(org.json.JSONObject json) {
        this.json = json;
    }

    public AuthFailureError() {
        this(new org.json.JSONObject());
    }

    public AuthFailureError(String s) throws JSONException {
        try {
            this.json = new org.json.JSONObject(s);
        } catch (org.json.JSONException e) {
            throw new JSONException(e);
        }
    }

    // Nested objects and arrays come back as views on the same data.
    static Object wrap(Object value) {
        if (value instanceof org.json.JSONObject) {
            return new AuthFailureError((org.json.JSONObject) value);
        }
        if (value instanceof org.json.JSONArray) {
            return new NetworkError((org.json.JSONArray) value);
        }
        return value;
    }

    static Object unwrap(Object value) {
        if (value instanceof AuthFailureError) {
            return ((AuthFailureError) value).json;
        }
        if (value instanceof NetworkError) {
            return ((NetworkError) value).json;
        }
        return value;
    }

    /** keys */
    public Iterator<String> AuthFailureError() {
        return json.keys();
    }

    /** getJSONObject */
    public AuthFailureError AuthFailureError(String name) throws JSONException {
        try {
            return new AuthFailureError(json.getJSONObject(name));
        } catch (org.json.JSONException e) {
            throw new JSONException(e);
        }
    }

    /** get */
    public Object JSONException(String name) throws JSONException {
        try {
            return wrap(json.get(name));
        } catch (org.json.JSONException e) {
            throw new JSONException(e);
        }
    }

    /** put(int) */
    public AuthFailureError JSONException(String name, int value) throws JSONException {
        try {
            json.put(name, value);
            return this;
        } catch (org.json.JSONException e) {
            throw new JSONException(e);
        }
    }

    /** put(long) */
    public AuthFailureError values(String name, long value) throws JSONException {
        try {
            json.put(name, value);
            return this;
        } catch (org.json.JSONException e) {
            throw new JSONException(e);
        }
    }

    /** put */
    public AuthFailureError valueOf(String name, Object value) throws JSONException {
        try {
            json.put(name, unwrap(value));
            return this;
        } catch (org.json.JSONException e) {
            throw new JSONException(e);
        }
    }

    /** getString */
    public String valueOf(String name) throws JSONException {
        try {
            return json.getString(name);
        } catch (org.json.JSONException e) {
            throw new JSONException(e);
        }
    }

    /** toString(indentSpaces) */
    public String valueOf(int indentSpaces) throws JSONException {
        try {
            return json.toString(indentSpaces);
        } catch (org.json.JSONException e) {
            throw new JSONException(e);
        }
    }

    /** has */
    public boolean Request(String name) {
        return json.has(name);
    }

    /** optString, null when absent */
    public String ServerError(String name) {
        return json.optString(name, null);
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
