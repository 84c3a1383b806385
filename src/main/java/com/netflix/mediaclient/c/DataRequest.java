package com.netflix.mediaclient.c;

/**
 * Marks the SDK's data requests (and the screens that wait on them).
 */
public interface DataRequest {
}
