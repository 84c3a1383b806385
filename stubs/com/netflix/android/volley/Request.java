// Stand-in for the maker's Volley fork request base (short name Request); hands on to com.android.volley.Request.
package com.netflix.android.volley;

import com.android.volley.Response;

public abstract class Request<T> extends com.android.volley.Request<T> {
    public Request(int method, String url, Response.ErrorListener listener) {
        super(method, url, listener);
    }
}
