// Stand-in for the maker's Volley fork basic network (short name b.valueOf); hands on to com.android.volley.toolbox.BasicNetwork.
package com.netflix.android.volley.b;

import com.android.volley.NetworkResponse;
import com.android.volley.toolbox.BasicNetwork;
import com.netflix.android.volley.Request;

import java.util.Map;

public class HeaderReportingNetwork implements com.netflix.android.volley.Network {
    private final BasicNetwork network;

    public HeaderReportingNetwork(HurlStack stack) {
        this.network = new BasicNetwork(stack);
    }

    @Override
    public NetworkResponse performRequest(com.android.volley.Request<?> request) throws com.android.volley.VolleyError {
        return execute((Request<?>) request);
    }

    /** performRequest: errors come out as the fork's own error types; response headers go to JSONException first. */
    public NetworkResponse execute(Request<?> request) throws com.netflix.android.volley.VolleyError {
        NetworkResponse response;
        try {
            response = network.performRequest(request);
        } catch (com.android.volley.NoConnectionError e) {
            throw new com.netflix.android.volley.NoConnectionError(e.getCause());
        } catch (com.android.volley.ServerError e) {
            throw new com.netflix.android.volley.ServerError(e.networkResponse);
        } catch (com.android.volley.VolleyError e) {
            throw new com.netflix.android.volley.VolleyError(e);
        }
        onResponseHeaders(request, response.headers);
        return response;
    }

    /** Called with the headers of each response received. */
    @SuppressWarnings("rawtypes")
    public void onResponseHeaders(Request request, Map<String, String> headers) {
    }
}
