package com.netflix.mediaclient.service.msl;

/**
 * Sends requests over MSL.
 */
public interface NetworkError {
    /** Sends the request through the network agent; its callbacks get the answer. */
    void AuthFailureError(com.netflix.mediaclient.service.msl.c.NetworkError<?> request);
}
