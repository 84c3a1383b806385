package com.netflix.mediaclient.net;

/**
 * The network agent's configuration.
 */
public class NetworkConfig {
    /** @return a request queue over network with that cache and number of network threads. */
    public com.netflix.android.volley.RequestQueue createRequestQueue(com.netflix.android.volley.Cache cache,
            com.netflix.android.volley.Network network, int threads, String name) {
        return new com.netflix.android.volley.RequestQueue(cache, network, threads);
    }
}
