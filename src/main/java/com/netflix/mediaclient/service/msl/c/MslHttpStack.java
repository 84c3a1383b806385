/*
 * Executes each volley request. An MslRequest already tagged with an MSL agent is sent by that
 * agent, and its edge answer is turned into a volley HttpResponse. Untagged MslRequests and all
 * other requests go through HurlStack's own HTTP.
 */
package com.netflix.mediaclient.service.msl.c;

import android.content.Context;

import com.android.volley.Header;
import com.android.volley.toolbox.HttpResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The HTTP stack of the network agent's queue: MSL requests go through the MSL agent they were
 * handed to, every other request over plain HTTP.
 */
public final class MslHttpStack extends com.android.volley.toolbox.HurlStack {
    public MslHttpStack(Context context, com.netflix.mediaclient.net.NetworkConfig config, int timeoutMs) {
    }

    @Override
    public HttpResponse executeRequest(com.android.volley.Request<?> request, Map<String, String> additionalHeaders)
            throws IOException, com.android.volley.AuthFailureError {
        if (request instanceof MslRequest && ((MslRequest<?>) request).getMslAgent() != null) {
            MslRequest<?> mslRequest = (MslRequest<?>) request;
            // An IOException from the agent, including wrapped MSL failures, propagates to volley
            // unchanged.
            com.netflix.msl.client.EdgeResponse answer = mslRequest.getMslAgent().executeRequest(mslRequest);
            List<Header> headers = new ArrayList<>();
            // One volley Header per entry; the answer's headers are single-valued, since the map
            // holds one string per name.
            for (Map.Entry<String, String> header : answer.headers().entrySet()) {
                headers.add(new Header(header.getKey(), header.getValue()));
            }
            return new HttpResponse(answer.status(), headers, answer.body());
        }
        return super.executeRequest(request, additionalHeaders);
    }
}
