// Stand-in for the maker's Volley fork basic network (short name b.valueOf); hands on to com.android.volley.toolbox.BasicNetwork.
package com.netflix.android.volley.b;

import com.android.volley.NetworkResponse;
import com.android.volley.toolbox.BasicNetwork;
import com.netflix.android.volley.Request;

import java.util.Map;

public class valueOf implements com.netflix.android.volley.eventAdded {
    private final BasicNetwork network;

    public valueOf(JSONException stack) {
        this.network = new BasicNetwork(stack);
    }

    @Override
    public NetworkResponse performRequest(com.android.volley.Request<?> request) throws com.android.volley.VolleyError {
        return NetworkError((Request<?>) request);
    }

    /** performRequest: errors come out as the fork's own error types; response headers go to JSONException first. */
    public NetworkResponse NetworkError(Request<?> request) throws com.netflix.android.volley.VolleyError {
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
        JSONException(request, response.headers);
        return response;
    }

    /** Called with the headers of each response received. */
    @SuppressWarnings("rawtypes")
    public void JSONException(Request request, Map<String, String> headers) {
    }
}
