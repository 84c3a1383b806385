/*
 * Carries a StatusCode fixed at construction alongside the VolleyError message, so error handlers
 * can read the code back through getStatusCode.
 */
package com.netflix.mediaclient.service.webclient.volley;

import com.android.volley.VolleyError;
import com.netflix.mediaclient.StatusCode;

/**
 * A request failure that already knows its status code.
 */
public class StatusCodeError extends VolleyError {
    private final StatusCode statusCode;

    public StatusCodeError(StatusCode statusCode, String message) {
        super(message);
        this.statusCode = statusCode;
    }

    public final StatusCode getStatusCode() {
        return statusCode;
    }
}
