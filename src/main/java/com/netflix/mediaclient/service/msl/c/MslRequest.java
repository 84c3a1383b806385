/*
 * Carries the two values the MSL path needs beside the volley request: the user credentials, which
 * the agent turns into user authentication data, and the agent that sends the request. The agent
 * field is volatile because acceptRequest sets it on the caller's thread and MslHttpStack reads it
 * on the network thread.
 */
package com.netflix.mediaclient.service.msl.c;

import com.netflix.mediaclient.service.msl.MSLUserCredentialRegistry;

/**
 * A request sent over MSL: a volley request the MSL agent sends through the MSL client for the
 * user whose credentials it carries.
 */
public abstract class MslRequest<T> extends com.android.volley.Request<T> implements com.netflix.mediaclient.c.DataRequest {
    /**
     * Null sends the request with no user data, and a 200 answer then records no user.
     */
    private MSLUserCredentialRegistry credentials;
    private volatile com.netflix.mediaclient.service.msl.MslAgent mslAgent;

    protected MslRequest() {
        // The URL is chosen by the MSL agent when the request is sent.
        super(com.android.volley.Request.Method.POST, null, null);
        // Responses are never cached; without a URL every request would share one cache key.
        setShouldCache(false);
    }

    /** Sets the user the request is sent for. */
    public final void setCredentials(MSLUserCredentialRegistry credentials) {
        this.credentials = credentials;
    }

    /** @return the user the request is sent for, or null. */
    public final MSLUserCredentialRegistry getCredentials() {
        return credentials;
    }

    /** Sets the MSL agent that sends the request. */
    public final void setMslAgent(com.netflix.mediaclient.service.msl.MslAgent mslAgent) {
        this.mslAgent = mslAgent;
    }

    /** @return the MSL agent that sends the request, or null before the request was handed to it. */
    public final com.netflix.mediaclient.service.msl.MslAgent getMslAgent() {
        return mslAgent;
    }
}
