/*
 * Lets a parse failure travel as a VolleyError that carries only its message.
 */
package com.netflix.mediaclient.service.webclient.volley;

import com.android.volley.VolleyError;

/**
 * A response that could not be parsed.
 */
public class ParseException extends VolleyError {
    public ParseException(String message) {
        super(message);
    }
}
