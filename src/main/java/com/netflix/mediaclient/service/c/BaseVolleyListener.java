/*
 * Wraps the network's execute so each request reports its lifecycle: onPrepare before sending,
 * then onSuccess with the response or onError with the failure, which is rethrown to the caller.
 * Response headers are forwarded to onHeaders, which does nothing unless a subclass overrides it.
 */
package com.netflix.mediaclient.service.c;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import java.util.Map;

/**
 * 基本volley监听器
 */
public abstract class BaseVolleyListener extends com.netflix.android.volley.b.HeaderReportingNetwork implements RequestListener {
    public BaseVolleyListener(Context context, com.android.volley.toolbox.HurlStack httpStack) {
        super(httpStack);
    }

    @Override
    public void onHeaders(Request<?> request, Map<String, String> headers) {
    }

    /**
     * onError runs only for a VolleyError from super.execute, and the error is rethrown so callers
     * still see the failure.
     */
    private com.android.volley.NetworkResponse fetch(Request<?> request) throws VolleyError {
        com.android.volley.NetworkResponse response;
        try {
            this.onPrepare(request);
            response = super.execute(request);
            this.onSuccess(request, response);
        } catch (VolleyError e) {
            this.onError(request, e);
            throw e;
        }

        return response;
    }

    @Override
    public final void onResponseHeaders(Request request, Map<String, String> headers) {
        this.onHeaders(request, headers);
    }

    @Override
    public final com.android.volley.NetworkResponse execute(Request<?> request) throws VolleyError {
        return this.fetch(request);
    }
}
