package com.netflix.nfgsdk.internal.storage;

/**
 * The store shared with the other NGP apps on the device.
 */
public interface NgpStoreApi {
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
