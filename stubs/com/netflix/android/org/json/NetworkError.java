// Stand-in for the maker's renamed org.json JSONArray (short name NetworkError); hands on to org.json.JSONArray.
package com.netflix.android.org.json;

public class NetworkError {
    final org.json.JSONArray json;

    NetworkError(org.json.JSONArray json) {
        this.json = json;
    }

    public NetworkError() {
        this(new org.json.JSONArray());
    }

    public NetworkError(String s) throws JSONException {
        try {
            this.json = new org.json.JSONArray(s);
        } catch (org.json.JSONException e) {
            throw new JSONException(e);
        }
    }

    /** length */
    public int NetworkError() {
        return json.length();
    }

    /** put */
    public NetworkError NetworkError(Object value) {
        json.put(AuthFailureError.unwrap(value));
        return this;
    }

    /** getJSONObject */
    public AuthFailureError NetworkError(int index) throws JSONException {
        try {
            return new AuthFailureError(json.getJSONObject(index));
        } catch (org.json.JSONException e) {
            throw new JSONException(e);
        }
    }

    /** get */
    public Object valueOf(int index) throws JSONException {
        try {
            return AuthFailureError.wrap(json.get(index));
        } catch (org.json.JSONException e) {
            throw new JSONException(e);
        }
    }

    /** toString(indentSpaces) */
    public String AuthFailureError(int indentSpaces) throws JSONException {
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
