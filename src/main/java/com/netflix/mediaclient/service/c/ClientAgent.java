/*
 * Network agent that, once initialised, owns a Volley request queue and a GraphQL client and
 * routes outgoing data requests to the queue. MSL requests sent before the MSL agent is ready are
 * parked in a shared list. A ready listener registered on that agent replays them, or drops them
 * if the agent fails. Web client requests are given user credentials, a retry policy, the
 * device-auth and logging agents and the URL provider before queuing. onInit must run before
 * sendRequest, since it creates the queue.
 */
package com.netflix.mediaclient.service.c;

import android.content.Context;

import com.android.volley.toolbox.NoCache;
import com.android.volley.RequestQueue;
import com.netflix.mediaclient.service.Agent;
import com.netflix.mediaclient.service.AgentReadyListener;
import com.netflix.mediaclient.service.d.LoggingAgent;
import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent;
import com.netflix.mediaclient.service.user.UserAgent;
import com.netflix.mediaclient.service.webclient.UserCredentialRegistry;
import com.netflix.mediaclient.util.StringUtils;
import com.netflix.nfgsdk.internal.PlatformClientContext;

import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 客户端代理实现
 */
public final class ClientAgent extends com.netflix.mediaclient.service.BaseAgent implements ClientAgentApi {

    /**
     * Built from the context in the constructor; supplies the GraphQL endpoint in onInit and is
     * attached as URL provider to each web request.
     */
    private com.netflix.mediaclient.service.deviceauth.ServiceUrlBuilder urls;
    private final com.netflix.mediaclient.net.NetworkConfig networkConfig;
    private RequestQueue requestQueue;
    private com.netflix.nfgsdk.internal.graphql.a.GraphQLClient graphQlClient;
    /**
     * MSL requests accepted while the MSL agent was not ready, kept in arrival order until onReady
     * replays or onFailed discards them.
     */
    private List<com.netflix.mediaclient.service.msl.c.MslRequest> pendingRequests = Collections.synchronizedList(new ArrayList<>());

    /**
     * Agent就绪监听器
     */
    private AgentReadyListener readyListener = new AgentReadyListener() {
        // Resends each parked request through sendRequest now that the MSL agent reports ready,
        // then empties the list so none is sent twice.
        @Override
        public void onReady(Agent agent) {
            // sendRequest(request) adds to pendingRequests only while holding the agent's lock.
            synchronized (ClientAgent.this) {
                for (com.netflix.mediaclient.service.msl.c.MslRequest pendingRequest : ClientAgent.this.pendingRequests) {
                    ClientAgent.this.sendRequest(pendingRequest);
                }
                ClientAgent.this.pendingRequests.clear();
            }
        }

        // Discards parked requests unsent; their callers were already given false by sendRequest.
        @Override
        public void onFailed() {
            synchronized (ClientAgent.this.pendingRequests) {
                ClientAgent.this.pendingRequests.clear();
            }
        }
    };

    public ClientAgent(PlatformClientContext context, String[] dependencies, com.netflix.mediaclient.net.NetworkConfig networkConfig) {
        super(context, dependencies);
        this.networkConfig = networkConfig;
        this.graphQlClient = null;
        this.urls = new com.netflix.mediaclient.service.deviceauth.ServiceUrlBuilder(context);
    }

    /**
     * Uses the simple class name when it is not blank. Anonymous classes have an empty one, so a
     * web request then falls back to its log tag, converted with toString, and anything else
     * yields an empty string.
     */
    private static String describe(com.netflix.mediaclient.c.DataRequest request) {
        if (StringUtils.isNotBlank(request.getClass().getSimpleName())) {
            return request.getClass().getSimpleName();
        } else if (request instanceof com.netflix.mediaclient.service.webclient.volley.WebClientRequest) {
            Object tag = ((com.netflix.mediaclient.service.webclient.volley.WebClientRequest) request).getLogTag();
            if (tag instanceof String) {
                return (String) tag;
            } else {
                return tag != null ? tag.toString() : "";
            }
        } else {
            return "";
        }
    }

    @Override
    public final String getAgentName() {
        return "network";
    }

    @Override
    public final com.netflix.mediaclient.service.webclient.ServiceUrlProvider getUrlProvider() {
        return this.urls;
    }

    @Override
    public final com.netflix.mediaclient.net.NetworkConfig getNetworkConfig() {
        return this.networkConfig;
    }

    @Override
    protected final void onInit() throws KeyManagementException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException {
        Context context = this.appContext;
        String graphQlUrl = this.urls.getUrl().toString();
        com.netflix.android.volley.b.MslApolloClientConfig apolloConfig = new com.netflix.android.volley.b.MslApolloClientConfig(context,graphQlUrl, this);

        // The closing observable completes as soon as it is subscribed to, with no items.
        this.graphQlClient = new com.netflix.nfgsdk.internal.graphql.b.ApolloGraphQLClient(new com.netflix.mediaclient.a.e.c.ApolloClientHolder(apolloConfig), new DestroyedClientObservable(this));

        // Registering here lets MSL requests parked before the MSL agent is ready drain as soon as
        // it becomes ready.
        this.serviceProvider.getAgent(com.netflix.mediaclient.service.msl.MslAgent.class).addReadyListener(this.readyListener);
        // Responses are never cached, and every request passes through CompositeErrorListener, so
        // registered listeners see its prepare, success, header and error events.
        this.requestQueue = this.networkConfig.createRequestQueue(new NoCache(), new CompositeErrorListener(context, new com.netflix.mediaclient.service.msl.c.MslHttpStack(context, this.networkConfig, 10000)), 4, "");
        // The queue is started before the status turns OK so requests sent right after init get
        // dispatched.
        this.requestQueue.start();
        this.setStatus(com.netflix.mediaclient.android.app.CommonStatus.OK);
    }

    @Override
    public final com.netflix.nfgsdk.internal.graphql.a.GraphQLClient getGraphQlClient() {
        return this.graphQlClient;
    }

    /**
     * Returns true only when the request was added to the queue. It returns false for null, for an
     * MSL request deferred until the MSL agent is ready, or when no URL provider is set.
     */
    @Override
    public final synchronized boolean sendRequest(com.netflix.mediaclient.c.DataRequest request) {
        if (request == null) {
            return false;
        } else if (request instanceof com.netflix.mediaclient.service.msl.c.MslRequest) {
            com.netflix.mediaclient.service.msl.c.MslRequest mslRequest = (com.netflix.mediaclient.service.msl.c.MslRequest) request;
            com.netflix.mediaclient.service.msl.MslAgent mslAgent = this.serviceProvider.getAgent(com.netflix.mediaclient.service.msl.MslAgent.class);
            // False here means deferred: the ready listener sends the request later, unless the
            // MSL agent fails first.
            if (!mslAgent.isAgentReady()) {
                this.pendingRequests.add(mslRequest);
                return false;
            } else {
                if (com.netflix.mediaclient.NetflixLog.loggingEnabled()) {
                    describe(mslRequest);
                }

                UserAgent userAgent = this.serviceProvider.getAgent(UserAgent.class);
                if (mslRequest.getCredentials() == null && userAgent != null && userAgent.isAgentReady()) {
                    // Sent for the signed-in user unless the request names its own.
                    mslRequest.setCredentials(userAgent.getMSLUserCredentialRegistry());
                }
                mslAgent.acceptRequest(mslRequest);
                this.requestQueue.add(mslRequest);
                return true;
            }
        } else if (request instanceof com.netflix.mediaclient.service.webclient.volley.WebClientRequest) {
            com.netflix.mediaclient.service.webclient.volley.WebClientRequest webRequest = (com.netflix.mediaclient.service.webclient.volley.WebClientRequest) request;
            describe(webRequest);
            UserAgent userAgent = this.serviceProvider.getAgent(UserAgent.class);
            // Anonymous requests never get credentials; others get the user's registry wrapped in
            // a CachedUserCredentialRegistry.
            if (!webRequest.isAnonymous() && userAgent != null && userAgent.getUserCredentialRegistry() != null) {
                UserCredentialRegistry credentialRegistry = userAgent.getUserCredentialRegistry();
                webRequest.setCredentials(new com.netflix.mediaclient.service.webclient.CachedUserCredentialRegistry(credentialRegistry));
            }

            DeviceAuthAgent deviceAuthAgent = this.serviceProvider.getAgent(DeviceAuthAgent.class);
            LoggingAgent loggingAgent = this.serviceProvider.getAgent(LoggingAgent.class);
            // 10000 ms initial timeout, with Volley's default retry count and backoff multiplier.
            webRequest.applyRetryPolicy(new com.android.volley.DefaultRetryPolicy(10000, com.android.volley.DefaultRetryPolicy.DEFAULT_MAX_RETRIES, com.android.volley.DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            webRequest.setDeviceAuthAgent(deviceAuthAgent);
            webRequest.setLoggingAgent(loggingAgent);
            boolean attached = false;
            // Without a URL provider the request is not queued and false is returned.
            if (this.urls != null) {
                webRequest.setUrlProvider(this.urls);
                attached = true;
            }

            if (attached) {
                this.requestQueue.add(webRequest);
                return true;
            } else {
                return false;
            }
        } else {
            // Any DataRequest that is neither an MSL nor a web client request is rejected.
            throw new IllegalStateException("Not supported implementation of NetflixDataRequest:" + request.getClass().getSimpleName());
        }
    }
}
