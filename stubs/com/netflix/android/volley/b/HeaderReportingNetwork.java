// Stand-in for the network of the maker's Volley fork: com.android.volley.toolbox.BasicNetwork plus a hook that sees each response's headers.
package com.netflix.android.volley.b;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;

import java.util.Map;

public class HeaderReportingNetwork implements com.android.volley.Network {
    private final BasicNetwork network;

    public HeaderReportingNetwork(HurlStack stack) {
        this.network = new BasicNetwork(stack);
    }

    @Override
    public NetworkResponse performRequest(Request<?> request) throws VolleyError {
        return execute(request);
    }

    /** performRequest: the response's headers go to onResponseHeaders before it is returned. */
    public NetworkResponse execute(Request<?> request) throws VolleyError {
        NetworkResponse response = network.performRequest(request);
        onResponseHeaders(request, response.headers);
        return response;
    }

    /** Called with the headers of each response received. */
    @SuppressWarnings("rawtypes")
    public void onResponseHeaders(Request request, Map<String, String> headers) {
    }
}
