package com.netflix.msl.client.c;

import com.netflix.msl.MslErrorException;
import com.netflix.msl.MslException;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

public final class ParseError extends NetworkError {

    public ParseError(com.netflix.msl.client.NetworkError networkerror) {
        super(networkerror);
    }

    public final void JSONException(com.netflix.msl.i.JSONException jsonexception, String s, com.netflix.msl.j.AuthFailureError authfailureerror)
            throws IOException, MslException, MslErrorException {
        String requestData = com.netflix.msl.client.i.NetworkError.values(client.VolleyError().Request().NetworkError(), "GET", null, "", null);
        com.netflix.msl.client.JSONException response = com.netflix.msl.client.c.NetworkError.JSONException(JSONException(client.VolleyError().Request()
                .JSONException().toExternalForm(), requestData.getBytes(StandardCharsets.UTF_8), jsonexception, s, authfailureerror,
                Boolean.FALSE, "PING", Collections.emptyList()).body);
        new String(response.AuthFailureError(), StandardCharsets.UTF_8);
     }
}
