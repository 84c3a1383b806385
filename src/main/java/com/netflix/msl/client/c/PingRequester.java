/*
 * Pings the edge through the MSL client by building an edge request for the HTTP client's edge
 * path with method GET, no headers, an empty query string and no body. It posts that request to
 * the API URL and parses the reply as an edge response. ping returns nothing, so success only
 * means that building, sending and parsing raised no exception.
 */
package com.netflix.msl.client.c;

import com.netflix.msl.MslErrorException;
import com.netflix.msl.MslException;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

public final class PingRequester extends EdgeRequester {

    public PingRequester(com.netflix.msl.client.MslClient client) {
        super(client);
    }

    public final void ping(com.netflix.msl.i.MslContext mslContext, String userId, com.netflix.msl.j.UserAuthData userAuthData)
            throws IOException, MslException, MslErrorException {
        // A null body leaves out the payload object, and the empty query is stored as an empty
        // string rather than an object.
        String requestData = com.netflix.msl.client.i.EdgeUtils.buildEdgeRequest(client.getSession().getHttpClient().getEdgeRequestPath(), "GET", null, "", null);
        // The body field of what sendRequest returns is what readEdgeResponse parses.
        com.netflix.msl.client.EdgeResponse response = com.netflix.msl.client.c.EdgeRequester.readEdgeResponse(sendRequest(client.getSession().getHttpClient()
                .getApiUrl().toExternalForm(), requestData.getBytes(StandardCharsets.UTF_8), mslContext, userId, userAuthData,
                Boolean.FALSE, "PING", Collections.emptyList()).body);
        new String(response.body(), StandardCharsets.UTF_8);
     }
}
