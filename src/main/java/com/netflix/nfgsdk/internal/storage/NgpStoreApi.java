package com.netflix.nfgsdk.internal.storage;

import com.netflix.mediaclient.service.ServiceProvider;
import com.netflix.nfgsdk.internal.PlatformClientContext;

/**
 * The store shared with the other NGP apps on the device.
 */
public interface NgpStoreApi {
    /**
     * The store for this game: the SSO and device-id blobs, kept as JSON in the app's preferences
     * (the providers that share them with the other apps are not in the build yet).
     */
    static NgpStoreApi createNgpStoreApi(PlatformClientContext context, ServiceProvider serviceProvider) {
        return new NgpStoreApi() {
            private final android.content.SharedPreferences prefs =
                    context.JSONException().getSharedPreferences("ngp_store", android.content.Context.MODE_PRIVATE);

            private <T> void read(String key, Class<T> type, AuthFailureError callback) {
                String json = prefs.getString(key, null);
                T blob = json == null ? null : context.valueOf().fromJson(json, type);
                callback.onNgpStoreReadDone(blob != null && callback.isResponseValid(blob) ? blob : null);
            }

            @Override
            public void readSsoStore(AuthFailureError callback) {
                read("sso", NgpSsoStoreBlob.class, callback);
            }

            @Override
            public void readDeviceIdStore(AuthFailureError callback) {
                read("deviceId", NgpDeviceIdStoreBlob.class, callback);
            }

            @Override
            public void writeSsoStore(NgpSsoStoreBlob blob) {
                prefs.edit().putString("sso", context.valueOf().toJson(blob)).apply();
            }

            @Override
            public void writeDeviceIdStore(NgpDeviceIdStoreBlob blob) {
                prefs.edit().putString("deviceId", context.valueOf().toJson(blob)).apply();
            }
        };
    }

    /** Told the blob a read found; isResponseValid decides whether a stored blob counts. */
    interface AuthFailureError {
        boolean isResponseValid(Object response);

        void onNgpStoreReadDone(Object response);
    }

    void readSsoStore(AuthFailureError callback);

    void readDeviceIdStore(AuthFailureError callback);

    void writeSsoStore(NgpSsoStoreBlob blob);

    void writeDeviceIdStore(NgpDeviceIdStoreBlob blob);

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
