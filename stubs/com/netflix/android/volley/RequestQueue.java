// Stand-in for the maker's Volley fork request queue (short name reinitForVppa); hands on to com.android.volley.RequestQueue.
package com.netflix.android.volley;

public class RequestQueue extends com.android.volley.RequestQueue {
    public RequestQueue(Cache cache, Network network, int threadPoolSize) {
        super(cache, network, threadPoolSize);
    }

    /** start */
    public void values() {
        start();
    }

    /** add */
    public <T> Request<T> valueOf(Request<T> request) {
        add(request);
        return request;
    }
}
