/*
 * Builds the body from the subclass's query as UTF-8 JSON with a fixed application/json type, and
 * gathers headers into a new map on each call through addHeaders. Volley's network response is
 * wrapped as an edge response and handed to parseEdgeResponse, which by default decodes the body
 * as UTF-8 and calls parseBody. A parsed result goes to onResponse, and volley errors go to
 * onRequestFailed as a Status. The final overrides fix that order, so subclasses change the flow
 * only through the hooks.
 */
package com.netflix.mediaclient.service.msl.c;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.netflix.mediaclient.StatusCode;
import com.netflix.mediaclient.android.app.NetflixStatus;
import com.netflix.mediaclient.android.app.Status;
import com.netflix.mediaclient.d.NetworkHelpers;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * A GraphQL request sent over MSL. Subclasses give the query text (or the whole body), parse the
 * answer and deliver it; failures reach them as a Status.
 */
@SuppressWarnings("rawtypes")
public abstract class MslGraphQlRequest extends MslRequest {

    /** @return the GraphQL query text. */
    public abstract String getQuery();

    /** @return the name the request is logged under. */
    public abstract String getOperationName();

    /** @return the request type (a {@link com.netflix.mediaclient.net.RequestType}), or null. */
    public Object getRequestType() {
        return null;
    }

    /** @return true when the request is sent without the user's credentials. */
    public boolean isAnonymous() {
        return false;
    }

    /** @return the request body: a JSON object holding the query. */
    public String getBodyJson() {
        try {
            // A query of "{ me }" gives {"query":"{ me }"}; a null query makes org.json drop the
            // key and give {}.
            return new JSONObject().put("query", getQuery()).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Adds the request's own headers. */
    public void addHeaders(Map<String, String> headers) {
    }

    /** @return the parsed answer of the body text. */
    public abstract Object parseBody(String response) throws VolleyError;

    /** @return the parsed answer of an edge response. */
    public Object parseEdgeResponse(com.netflix.msl.client.EdgeResponse response) throws VolleyError {
        return parseBody(new String(response.body(), StandardCharsets.UTF_8));
    }

    /** Delivers the parsed answer. */
    public abstract void onResponse(Object result);

    /** Reports a failure. */
    public abstract void onRequestFailed(Status status);

    @Override
    public final Map<String, String> getHeaders() {
        // A new map on each call, so headers added by one call never carry into the next.
        Map<String, String> headers = new HashMap<>();
        addHeaders(headers);
        return headers;
    }

    @Override
    public final String getBodyContentType() {
        return "application/json";
    }

    @Override
    public final byte[] getBody() {
        // Rebuilt from getBodyJson on every call, so a query that changes is seen on the next
        // send.
        return getBodyJson().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    protected final Response parseNetworkResponse(NetworkResponse response) {
        try {
            Object result = parseEdgeResponse(new com.netflix.msl.client.EdgeResponse(null, response.headers, response.statusCode, response.data));
            // No cache entry is returned, in line with MslRequest turning caching off.
            return Response.success(result, null);
        } catch (com.android.volley.VolleyError e) {
            return Response.error(e);
        } catch (RuntimeException e) {
            return Response.error(new com.android.volley.VolleyError(e));
        }
    }

    @Override
    protected final void deliverResponse(Object result) {
        onResponse(result);
    }

    @Override
    public final void deliverError(com.android.volley.VolleyError error) {
        onRequestFailed(error instanceof VolleyError
                ? NetworkHelpers.toNetflixStatus((VolleyError) error, StatusCode.NETWORK_ERROR)
                : new NetflixStatus(StatusCode.NETWORK_ERROR));
    }
}
