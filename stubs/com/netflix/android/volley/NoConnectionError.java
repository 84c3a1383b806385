// Stand-in for the maker's Volley fork no-connection error (short name NoConnectionError), the counterpart of com.android.volley.NoConnectionError.
package com.netflix.android.volley;

public class NoConnectionError extends VolleyError {
    public NoConnectionError(Throwable cause) {
        super(cause);
    }
}
