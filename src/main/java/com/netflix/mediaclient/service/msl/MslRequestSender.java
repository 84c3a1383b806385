package com.netflix.mediaclient.service.msl;

/**
 * Sends requests over MSL.
 */
public interface MslRequestSender {
    /** Sends the request through the network agent; its callbacks get the answer. */
    void sendRequest(com.netflix.mediaclient.service.msl.c.MslRequest<?> request);
}
