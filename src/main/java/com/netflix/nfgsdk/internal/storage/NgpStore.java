/*
 * Backs the shared-store interface with one JSON column per blob kind, stored in the providers
 * that ProviderDiscovery finds. Reads run on the inherited executor. Each provider URI is queried
 * in turn for the one column, and the first row's text is parsed with the context's Gson. The
 * first blob the callback accepts ends the search, and the callback is told once, with null if
 * none qualifies. Writes turn the blob into JSON and hand it to StoreWriter under the same column
 * name that the matching read uses.
 */
package com.netflix.nfgsdk.internal.storage;

import android.database.Cursor;
import android.net.Uri;

import com.netflix.mediaclient.service.ServiceProvider;
import com.netflix.nfgsdk.internal.PlatformClientContext;

/**
 * The shared store: each blob is one column, kept as JSON in the store of every NGP app found.
 */
final class NgpStore extends ProviderDiscovery {
    NgpStore(PlatformClientContext clientContext, ServiceProvider service) {
        super(clientContext, service);
    }

    /** Reads the column from the participants; the first blob the callback accepts is handed on, else null. */
    private <T> void read(final String column, final Class<T> type, final ReadCallback<T> callback) {
        executor.execute(() -> {
            T found = null;
            for (Uri uri : getProviderUris()) {
                try (Cursor cursor = clientContext.getAppContext().getContentResolver().query(uri, new String[] {column}, null, null, null)) {
                    // An empty cursor or a null value in the column skips this provider.
                    if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                        T blob = clientContext.getGson().fromJson(cursor.getString(0), type);
                        // A blob the callback rejects is not kept and the loop goes on, so a
                        // rejected blob never reaches onNgpStoreReadDone.
                        if (callback.isResponseValid(blob)) {
                            found = blob;
                            break;
                        }
                    }
                } catch (Exception e) {
                    // A participant that cannot be read is skipped.
                }
            }
            // This runs on the executor thread, not on the thread that called read.
            callback.onNgpStoreReadDone(found);
        });
    }

    private <T> void write(final String column, T blob) {
        new StoreWriter<T>(this, blob) {
            @Override
            protected String getColumnName() {
                return column;
            }

            @Override
            protected String getColumnValue(T container) {
                return clientContext.getGson().toJson(container);
            }
        }.write();
    }

    @Override
    public void readSsoStore(ReadCallback<NgpSsoStoreBlob> callback) {
        read("ssoStore", NgpSsoStoreBlob.class, callback);
    }

    @Override
    public void readDeviceIdStore(ReadCallback<NgpDeviceIdStoreBlob> callback) {
        read("deviceIdStore", NgpDeviceIdStoreBlob.class, callback);
    }

    @Override
    public void readLogoutStore(ReadCallback<LogoutStoreBlob> callback) {
        read("logoutStore", LogoutStoreBlob.class, callback);
    }

    @Override
    public void writeSsoStore(NgpSsoStoreBlob blob) {
        write("ssoStore", blob);
    }

    @Override
    public void writeDeviceIdStore(NgpDeviceIdStoreBlob blob) {
        write("deviceIdStore", blob);
    }

    @Override
    public void writeLogoutStore(LogoutStoreBlob blob) {
        write("logoutStore", blob);
    }
}
