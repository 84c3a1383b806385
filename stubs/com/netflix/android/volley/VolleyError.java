// Stand-in for the maker's Volley fork error (short name VolleyError); hands on to com.android.volley.VolleyError.
package com.netflix.android.volley;

import com.android.volley.NetworkResponse;

public class VolleyError extends com.android.volley.VolleyError {
    public VolleyError(String message) {
        super(message);
    }

    public VolleyError(Throwable cause) {
        super(cause);
    }

    protected VolleyError(NetworkResponse response) {
        super(response);
    }

    /** getNetworkTimeMs */
    public long values() {
        return getNetworkTimeMs();
    }
}
