// Stand-in for the maker's repackaged org.json JSONObject; hands on to org.json.JSONObject.
package com.netflix.android.org.json;

import java.util.Iterator;

public class JSONObject {
    /** The null sentinel: get returns it for a JSON null. */
    public static final Object NULL = org.json.JSONObject.NULL;

    final org.json.JSONObject json;

    JSONObject(org.json.JSONObject json) {
        this.json = json;
    }

    public JSONObject() {
        this(new org.json.JSONObject());
    }

    public JSONObject(String s) throws JSONException {
        try {
            this.json = new org.json.JSONObject(s);
        } catch (org.json.JSONException e) {
            throw new JSONException(e);
        }
    }

    // Nested objects and arrays come back as views on the same data.
    static Object wrap(Object value) {
        if (value instanceof org.json.JSONObject) {
            return new JSONObject((org.json.JSONObject) value);
        }
        if (value instanceof org.json.JSONArray) {
            return new JSONArray((org.json.JSONArray) value);
        }
        return value;
    }

    /**
     * A wrapper that is put in is stored as its org.json backing, so get returns a different
     * object than the one put, unlike org.json.
     */
    static Object unwrap(Object value) {
        if (value instanceof JSONObject) {
            return ((JSONObject) value).json;
        }
        if (value instanceof JSONArray) {
            return ((JSONArray) value).json;
        }
        return value;
    }

    public Iterator<String> keys() {
        return json.keys();
    }

    /**
     * Returns a new wrapper on every call, so repeated calls give different instances over the
     * same data, unlike org.json, which returns the stored object itself.
     */
    public JSONObject getJSONObject(String name) throws JSONException {
        try {
            return new JSONObject(json.getJSONObject(name));
        } catch (org.json.JSONException e) {
            throw new JSONException(e);
        }
    }

    public Object get(String name) throws JSONException {
        try {
            return wrap(json.get(name));
        } catch (org.json.JSONException e) {
            throw new JSONException(e);
        }
    }

    public JSONObject put(String name, int value) throws JSONException {
        try {
            json.put(name, value);
            return this;
        } catch (org.json.JSONException e) {
            throw new JSONException(e);
        }
    }

    public JSONObject put(String name, long value) throws JSONException {
        try {
            json.put(name, value);
            return this;
        } catch (org.json.JSONException e) {
            throw new JSONException(e);
        }
    }

    public JSONObject put(String name, Object value) throws JSONException {
        try {
            json.put(name, unwrap(value));
            return this;
        } catch (org.json.JSONException e) {
            throw new JSONException(e);
        }
    }

    public String getString(String name) throws JSONException {
        try {
            return json.getString(name);
        } catch (org.json.JSONException e) {
            throw new JSONException(e);
        }
    }

    public String toString(int indentSpaces) throws JSONException {
        try {
            return json.toString(indentSpaces);
        } catch (org.json.JSONException e) {
            throw new JSONException(e);
        }
    }

    public boolean has(String name) {
        return json.has(name);
    }

    /** Unlike org.json's one-argument optString, gives null when name is absent. */
    public String optString(String name) {
        return json.optString(name, null);
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
