package com.netflix.mediaclient.net;

/**
 * The network agent's configuration.
 */
public class values {
    /** @return a request queue over network with that cache and number of network threads. */
    public com.netflix.android.volley.reinitForVppa AuthFailureError(com.netflix.android.volley.valueOf cache,
            com.netflix.android.volley.eventAdded network, int threads, String name) {
        return new com.netflix.android.volley.reinitForVppa(cache, network, threads);
    }
}
