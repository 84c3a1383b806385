/*
 * Base for Volley requests whose collaborators are injected through setters after construction.
 * Volley gets no URL up front; getUrl asks the URL provider on each call, and responses are never
 * cached.
 */
package com.netflix.mediaclient.service.webclient.volley;

import com.netflix.mediaclient.service.d.LoggingAgent;
import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent;
import com.netflix.mediaclient.service.webclient.ServiceUrlProvider;
import com.netflix.mediaclient.service.webclient.UserCredentialRegistry;

/**
 * A request sent over plain HTTP by the network agent, to the URL its URL provider gives; the agent
 * hands it the user's credentials, the device-auth and logging agents and its retry policy first.
 */
public abstract class WebClientRequest<T> extends com.android.volley.Request<T> implements com.netflix.mediaclient.c.DataRequest {
    /**
     * These three are set by their setters and are null until then; subclasses read them directly.
     */
    protected UserCredentialRegistry credentials;
    protected DeviceAuthAgent deviceAuth;
    protected LoggingAgent logging;
    private ServiceUrlProvider urls;

    protected WebClientRequest(int method) {
        // Hands Volley a null URL and a null error listener; getUrl supplies the address instead.
        super(method, null, null);
        // Volley skips its response cache for every subclass.
        setShouldCache(false);
    }

    /** @return the tag the request is logged under, or null. */
    public Object getLogTag() {
        return null;
    }

    /** @return true when the request is sent without the user's credentials. */
    public boolean isAnonymous() {
        return false;
    }

    public final void setCredentials(UserCredentialRegistry credentials) {
        this.credentials = credentials;
    }

    public final void applyRetryPolicy(com.android.volley.RetryPolicy retryPolicy) {
        setRetryPolicy(retryPolicy);
    }

    public final void setDeviceAuthAgent(DeviceAuthAgent deviceAuth) {
        this.deviceAuth = deviceAuth;
    }

    public final void setLoggingAgent(LoggingAgent logging) {
        this.logging = logging;
    }

    /** Sets the URL provider the request is sent to. */
    public final void setUrlProvider(ServiceUrlProvider urls) {
        this.urls = urls;
    }

    @Override
    public String getUrl() {
        // Null until setUrlProvider runs; after that, the provider's current URL is read afresh on
        // every call.
        return urls == null ? null : urls.getUrl().toString();
    }
}
