package com.netflix.mediaclient.d.c;

/**
 * A MediaDrmApi that is closed rather than released (API 28 and later): MediaDrmWrapperImpl.
 */
public interface CloseableMediaDrmApi extends MediaDrmApi {
    /**
     * A provisioning request answered by the app's own provision provider instead of over HTTP.
     */
    interface NetflixProvisionRequest extends ProvisionRequest {
    }
}
