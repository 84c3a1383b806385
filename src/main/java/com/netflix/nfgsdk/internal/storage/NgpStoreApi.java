package com.netflix.nfgsdk.internal.storage;

import com.netflix.mediaclient.service.ServiceProvider;
import com.netflix.nfgsdk.internal.PlatformClientContext;

/**
 * The store shared with the other NGP apps on the device.
 */
public interface NgpStoreApi {
    /**
     * The store for this game. No store operation is written yet, so the store it returns has
     * none.
     */
    static NgpStoreApi createNgpStoreApi(PlatformClientContext context, ServiceProvider serviceProvider) {
        return new NgpStoreApi() {
        };
    }

    /** The device id token shared with the other apps. */
    final class NgpDeviceIdStoreBlob {
        public String deviceIdToken;
        public long creationTimeInMs;
        public String writer;

        @Override
        public String toString() {
            return "NgpDeviceIdStoreBlob{writer=" + writer + ", creationTimeInMs=" + creationTimeInMs + "}";
        }
    }

    /** The SSO token shared with the other apps. */
    final class NgpSsoStoreBlob {
        public String ssoToken;
        public long creationTimeInMs;
        public String writer;

        @Override
        public String toString() {
            return "NgpSsoStoreBlob{writer=" + writer + ", creationTimeInMs=" + creationTimeInMs + "}";
        }
    }
}
