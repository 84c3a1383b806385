package com.netflix.mediaclient.service.msl.c;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.netflix.android.volley.VolleyError;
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
public abstract class values extends NetworkError {

    /** @return the GraphQL query text. */
    public abstract String dumpEvent();

    /** @return the name the request is logged under. */
    public abstract String getSession();

    /** @return the request type (a {@link com.netflix.mediaclient.net.valueOf}), or null. */
    public Object ServerError() {
        return null;
    }

    /** @return true when the request is sent without the user's credentials. */
    public boolean shouldSample() {
        return false;
    }

    /** @return the request body: a JSON object holding the query. */
    public String logEvent() {
        try {
            return new JSONObject().put("query", dumpEvent()).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Adds the request's own headers. */
    public void AuthFailureError(Map<String, String> headers) {
    }

    /** @return the parsed answer of the body text. */
    public abstract Object values(String response) throws VolleyError;

    /** @return the parsed answer of an edge response. */
    public Object values(com.netflix.msl.client.EdgeResponse response) throws VolleyError {
        return values(new String(response.body(), StandardCharsets.UTF_8));
    }

    /** Delivers the parsed answer. */
    public abstract void values(Object result);

    /** Reports a failure. */
    public abstract void AuthFailureError(Status status);

    @Override
    public final Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        AuthFailureError(headers);
        return headers;
    }

    @Override
    public final String getBodyContentType() {
        return "application/json";
    }

    @Override
    public final byte[] getBody() {
        return logEvent().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    protected final Response parseNetworkResponse(NetworkResponse response) {
        try {
            Object result = values(new com.netflix.msl.client.EdgeResponse(null, response.headers, response.statusCode, response.data));
            return Response.success(result, null);
        } catch (com.android.volley.VolleyError e) {
            return Response.error(e);
        } catch (RuntimeException e) {
            return Response.error(new com.netflix.android.volley.VolleyError(e));
        }
    }

    @Override
    protected final void deliverResponse(Object result) {
        values(result);
    }

    @Override
    public final void deliverError(com.android.volley.VolleyError error) {
        AuthFailureError(error instanceof VolleyError
                ? NetworkHelpers.toNetflixStatus((VolleyError) error, StatusCode.NETWORK_ERROR)
                : new NetflixStatus(StatusCode.NETWORK_ERROR));
    }
}
