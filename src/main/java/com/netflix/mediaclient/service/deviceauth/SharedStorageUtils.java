/*
 * Reads the shared SSO blob asynchronously through NgpStoreApi. The store is given a callback that
 * judges each response through isResponseValid and receives the final result in
 * onNgpStoreReadDone. That result is logged with the tag and the time the read took, then handed
 * to the caller's SsoStoreCallback. The tag serves only to label the log line. The class also has
 * instance methods that read no state and return fixed values.
 */
package com.netflix.mediaclient.service.deviceauth;

import com.netflix.mediaclient.util.StringUtils;
import com.netflix.nfgsdk.internal.storage.NgpStoreApi;

public final class SharedStorageUtils {

    /**
     * Callback for device id store reads; the SSO read below uses SsoStoreCallback instead.
     */
    public interface DeviceIdStoreCallback {
        void onDeviceIdStoreRead(NgpStoreApi.NgpDeviceIdStoreBlob blob);
    }

    public interface SsoStoreCallback {
        void onSsoStoreRead(NgpStoreApi.NgpSsoStoreBlob blob);
    }

    /** Reads the shared SSO store and hands the result to the callback. */
    public static void readSsoStore(final String tag, final NgpStoreApi ngpStoreApi, final SsoStoreCallback callback) {
        // Taken before the read starts so the logged duration covers the whole asynchronous read.
        final long startTime = System.currentTimeMillis();
        ngpStoreApi.readSsoStore(new NgpStoreApi.ReadCallback() {
            @Override
            public boolean isResponseValid(Object response) {
                // A null response casts without error and is rejected by the null check. A
                // response of any other type would throw ClassCastException here.
                NgpStoreApi.NgpSsoStoreBlob blob = (NgpStoreApi.NgpSsoStoreBlob) response;
                // Only a non-null blob whose ssoToken passes this check counts as a valid
                // response.
                return blob != null && StringUtils.isNotBlank(blob.ssoToken);
            }

            @Override
            public void onNgpStoreReadDone(Object response) {
                NgpStoreApi.NgpSsoStoreBlob blob = (NgpStoreApi.NgpSsoStoreBlob) response;
                // Elapsed wall-clock milliseconds since readSsoStore was called.
                long took = System.currentTimeMillis() - startTime;
                // The duration is boxed with Long.valueOf because the logger takes varargs
                // objects.
                com.netflix.mediaclient.NetflixLog.info("sharedStorageUtils", "%s ngp_store read done. Took: %d, data: %s", tag, Long.valueOf(took), blob);
                // The blob is passed on without a null check, so callbacks must accept null.
                callback.onSsoStoreRead(blob);
            }
        });
    }

    /**
     * This method and the four below read no state and return the same constant on every call.
     */
    public final int AuthFailureError() {
        return 24;
    }

    public final int valueOf() {
        return 72;
    }

    public final boolean NetworkError() {
        return true;
    }

    public final boolean JSONException() {
        return false;
    }

    public final boolean values() {
        return false;
    }
}
