/*
 * Sends a data request for the SDK; callers can tell from the result whether it went out now.
 */
package com.netflix.mediaclient.service.c;

/**
 * Sends the SDK's data requests; false when the request was not sent now.
 */
public interface DataRequestSender {
    boolean sendRequest(com.netflix.mediaclient.c.DataRequest request);
}
