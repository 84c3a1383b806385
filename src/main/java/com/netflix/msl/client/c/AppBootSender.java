package com.netflix.msl.client.c;

import com.netflix.mediaclient.util.ResponseData;
import com.netflix.msl.MslErrorException;
import com.netflix.msl.MslException;

import java.io.IOException;
import java.net.URL;
import java.util.List;
import java.util.Map;

/**
 * <p>Sends MSL requests to the configured endpoint.</p>
 */
public final class AppBootSender extends NoConnectionError {

    public AppBootSender(final com.netflix.msl.client.NetworkError requester) {
        super(requester);
    }

    /**
     * <p>Sends a request and returns its response.</p>
     *
     * @param data the request payload.
     * @param params the request parameters.
     * @param label the value passed to the request builder.
     * @param authData the authentication data.
     * @param userAuthData the user authentication data.
     * @return the response.
     * @throws MslException if there is an error processing the request or constructing the response.
     * @throws MslErrorException if the response error cannot be handled.
     * @throws IOException if there is an error while talking to the server.
     */
    public final ResponseData send(byte[] data, Map<String, String> params, String label, com.netflix.msl.j.AuthFailureError authData, List<Object> userAuthData) throws IOException, MslException, MslErrorException {
        // A malformed configured URL throws MalformedURLException, which reaches callers as an
        // IOException.
        URL url = new URL(client.VolleyError().Request().NetworkError(client.VolleyError().Request().valueOf()));
        com.netflix.msl.client.NoConnectionError info = com.netflix.msl.client.NoConnectionError.Request$ResourceLocationType()
                .AuthFailureError(authData)
                .AuthFailureError(client)
                .values(data)
                .values(label)
                .valueOf(Boolean.FALSE)
                .values(client.canSendEvent())
                .NetworkError(true)
                .values(true)
                .AuthFailureError();
        com.netflix.msl.client.NetworkError.NetworkError_2 holder = new com.netflix.msl.client.NetworkError.NetworkError_2();
        // Unlike App Boot requests, these requests also carry the given parameters. holder.values
        // must be set before the next step reads it.
        holder.values = new ServerError(client.VolleyError(), client.Logger(), url, params, userAuthData);
        holder.JSONException = client.start().JSONException(client.eventAdded(), info, holder.values);
        try {
            // The holder is released in finally, so it is freed whether a response is returned or
            // an exception is thrown.
            return AuthFailureError(holder);
        } finally {
            com.netflix.msl.client.i.NetworkError.NetworkError(holder);
        }
    }
}
