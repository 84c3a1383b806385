/*
 * A VolleyError for unreadable content, with a fixed mapping to a status code.
 */
package com.netflix.mediaclient.service.webclient.volley;

import com.android.volley.VolleyError;
import com.netflix.mediaclient.StatusCode;

/**
 * A response whose content could not be read.
 */
public class ParsingException extends VolleyError {
    public ParsingException(String message) {
        super(message);
    }

    /** @return the status code of a parsing failure with that message. */
    public static StatusCode toStatusCode(String message) {
        // The message is ignored: every input, null included, gives RESPONSE_PARSE_ERROR.
        return StatusCode.RESPONSE_PARSE_ERROR;
    }
}
