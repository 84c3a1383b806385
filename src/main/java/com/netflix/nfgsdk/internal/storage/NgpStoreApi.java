/*
 * Declares reads and writes for three shared blobs (the SSO token, the device id token and the
 * sign-out time), plus a factory that returns the provider-backed implementation. Reads are
 * asynchronous and report through ReadCallback. isResponseValid is asked about each stored blob,
 * and onNgpStoreReadDone receives the first accepted blob or null. The blob classes hold plain
 * public fields that Gson converts to and from the stored JSON.
 */
package com.netflix.nfgsdk.internal.storage;

import com.netflix.mediaclient.service.ServiceProvider;
import com.netflix.nfgsdk.internal.PlatformClientContext;

/**
 * The store shared with the other NGP apps on the device.
 */
public interface NgpStoreApi {
    /**
     * The store for this game: the blobs are read from and written to the stores of the NGP apps
     * found on the device.
     */
    static NgpStoreApi createNgpStoreApi(PlatformClientContext context, ServiceProvider serviceProvider) {
        return new NgpStore(context, serviceProvider);
    }

    /** Told the blob a read found; isResponseValid decides whether a stored blob counts. */
    interface ReadCallback<T> {
        /**
         * Returning false makes the read try the next store instead of ending.
         */
        boolean isResponseValid(T response);

        void onNgpStoreReadDone(T response);
    }

    void readSsoStore(ReadCallback<NgpSsoStoreBlob> callback);

    void readDeviceIdStore(ReadCallback<NgpDeviceIdStoreBlob> callback);

    void readLogoutStore(ReadCallback<LogoutStoreBlob> callback);

    void writeSsoStore(NgpSsoStoreBlob blob);

    void writeDeviceIdStore(NgpDeviceIdStoreBlob blob);

    void writeLogoutStore(LogoutStoreBlob blob);

    /** The device id token shared with the other apps. */
    final class NgpDeviceIdStoreBlob {
        public String deviceIdToken;
        public long creationTimeInMs;
        public String writer;

        @Override
        public String toString() {
            // The token is left out of this text, so logging the blob does not print it.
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

    /** The time of the last sign-out, shared so the other apps sign out too. */
    final class LogoutStoreBlob {
        public long sharedSignOutTime;
        public long creationTimeInMs;
        public String writer;

        @Override
        public String toString() {
            return "LogoutStoreBlob{writer=" + writer + ", sharedSignOutTime=" + sharedSignOutTime + "}";
        }
    }
}
