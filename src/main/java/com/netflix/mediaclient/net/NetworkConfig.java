/*
 * Builds the Volley RequestQueue for the caller from the given cache, network transport and number
 * of network dispatcher threads.
 */
package com.netflix.mediaclient.net;

/**
 * The network agent's configuration.
 */
public class NetworkConfig {
    /** @return a request queue over network with that cache and number of network threads. */
    public com.android.volley.RequestQueue createRequestQueue(com.android.volley.Cache cache,
            com.android.volley.Network network, int threads, String name) {
        return new com.android.volley.RequestQueue(cache, network, threads);
    }
}
