package com.netflix.mediaclient.d.c;

/**
 * A MediaDrmApi that is closed rather than released (API 28 and later): MediaDrmWrapperImpl.
 */
public interface AuthFailureError extends MediaDrmApi {
}
