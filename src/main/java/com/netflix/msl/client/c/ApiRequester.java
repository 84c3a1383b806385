/*
 * Sends one request to the session's API path and waits for the reply. It resolves the URL from
 * the session's HTTP client and describes the request with RequestMessageContext. It then sends on
 * the client's MslControl with an HttpMslUrl that carries the caller's parameters, and reads the
 * reply through the inherited receiveResponse. The PendingMessage is released afterwards on every
 * path.
 */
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
public final class ApiRequester extends AbstractMslRequester {

    public ApiRequester(final com.netflix.msl.client.MslClient requester) {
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
    public final ResponseData send(byte[] data, Map<String, String> params, String label, com.netflix.msl.j.UserAuthData authData, List<Object> userAuthData) throws IOException, MslException, MslErrorException {
        // A malformed configured URL throws MalformedURLException, which reaches callers as an
        // IOException.
        URL url = new URL(client.getSession().getHttpClient().getUrl(client.getSession().getHttpClient().getApiPath()));
        // Of these builder calls, only setUserAuthData and setPayload affect the built context.
        // The key request data is fetched from the client, but the builder does not keep it.
        com.netflix.msl.client.RequestMessageContext info = com.netflix.msl.client.RequestMessageContext.builder()
                .setUserAuthData(authData)
                .setClient(client)
                .setPayload(data)
                .setLabel(label)
                .valueOf(Boolean.FALSE)
                .setKeyRequestData(client.getKeyRequestData())
                .NetworkError(true)
                .values(true)
                .build();
        // A fresh holder is made for each call. The list named userAuthData goes to HttpMslUrl
        // together with params, while authData went into the message context.
        com.netflix.msl.client.MslClient.PendingMessage holder = new com.netflix.msl.client.MslClient.PendingMessage();
        // Unlike App Boot requests, these requests also carry the given parameters. holder.url
        // must be set before the next step reads it.
        holder.url = new HttpMslUrl(client.getSession(), client.getResponseHeaderListener(), url, params, userAuthData);
        // Sends with client.getMslContext(), the same context for every API request, and returns
        // at once with a Future that receiveResponse waits on.
        holder.channel = client.getControl().send(client.getMslContext(), info, holder.url);
        try {
            // The holder is released in finally, so it is freed whether a response is returned or
            // an exception is thrown.
            return receiveResponse(holder);
        } finally {
            com.netflix.msl.client.i.EdgeUtils.release(holder);
        }
    }
}
