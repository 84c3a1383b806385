// Stand-in for the maker's repackaged org.json JSONArray; hands on to org.json.JSONArray.
package com.netflix.android.org.json;

public class JSONArray {
    final org.json.JSONArray json;

    JSONArray(org.json.JSONArray json) {
        this.json = json;
    }

    public JSONArray() {
        this(new org.json.JSONArray());
    }

    public JSONArray(String s) throws JSONException {
        try {
            this.json = new org.json.JSONArray(s);
        } catch (org.json.JSONException e) {
            throw new JSONException(e);
        }
    }

    public int length() {
        return json.length();
    }

    public JSONArray put(Object value) {
        json.put(JSONObject.unwrap(value));
        return this;
    }

    public JSONObject getJSONObject(int index) throws JSONException {
        try {
            return new JSONObject(json.getJSONObject(index));
        } catch (org.json.JSONException e) {
            throw new JSONException(e);
        }
    }

    /**
     * Nested objects and arrays come back in a new wrapper on each call, unlike org.json, which
     * returns the stored instance.
     */
    public Object get(int index) throws JSONException {
        try {
            return JSONObject.wrap(json.get(index));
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

    @Override
    public String toString() {
        return json.toString();
    }
}
