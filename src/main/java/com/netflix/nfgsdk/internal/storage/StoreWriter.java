/*
 * Pushes one value from a payload into every discovered participant's store. write() hands
 * writeAll to the shared pool and returns at once. writeAll then resolves the column name and
 * value once and queues one writeTo task per participant URI on the same pool. Discovery and each
 * provider update run off the caller's thread and in no fixed order.
 */
package com.netflix.nfgsdk.internal.storage;

import android.content.ContentProviderClient;
import android.content.ContentValues;
import android.net.Uri;

/**
 * StoreWriter copies one field from a key-value store and writes
 * that into the key-value stores of the other NGP participants.
 * @param <T> T type of the data to be copied.
 */
public abstract class StoreWriter<T> extends NgpStoreBase {
    /**
     * Read only inside writeAll, so it is turned into a string on a pool thread rather than at
     * construction.
     */
    private final T payload;

    public StoreWriter(ProviderDiscovery owner, T payload) {
        super(owner);
        this.payload = payload;
    }

    /**
     * Copies the field from our store to the stores of all discovered participants.
     */
    private void writeAll() {
        // Computed once per run and captured by every task, so all participants in that run
        // receive the same string.
        final String fieldName = getColumnName();
        final String value = getColumnValue(payload);
        for (final Uri uri : getProviderUris()) {
            executor.execute(() -> writeTo(uri, fieldName, value));
        }
    }

    /**
     * Writes the value into the field specified.
     * @param targetUri URI to the store that the data should be changed.
     * @param fieldName Field name that should receive the new data
     * @param fieldValue Value to write into the store.
     */
    private void writeTo(final Uri targetUri, String fieldName,
            String fieldValue) {
        final ContentValues map = new ContentValues();
        map.put(fieldName, fieldValue);
        // Stays -1 when acquiring the client or the update throws, which separates failure from an
        // update that matched 0 rows.
        int rowsUpdated = -1;
        // An unstable client lets this process survive the provider's process dying, and
        // try-with-resources releases it after the single update.
        try (ContentProviderClient cpc =
                getContext().getContentResolver().acquireUnstableContentProviderClient(
                        targetUri)) {
            // Null selection and arguments leave row matching to the target provider; the map
            // carries just the one column.
            rowsUpdated = cpc.update(targetUri, map, null, null);
        } catch (Exception ce) {
            // A failed update is ignored.
        }
        if (com.netflix.mediaclient.NetflixLog.loggingEnabled()) {
            Thread.currentThread().getName();
            getColumnName();
            getPackageName();
            Integer.valueOf(rowsUpdated);
        }
    }

    /**
     * Runs the writer.
     */
    public final void write() {
        // Returns immediately, and repeated calls queue independent runs that may interleave.
        executor.execute(() -> writeAll());
    }

    /**
     * @return Database column name of the data item to copy.
     */
    protected abstract String getColumnName();

    /**
     * Fetches the specific data item to copy.
     * @param container Container containing ALL of the data items.
     * @return Value of the data item to copy.
     */
    protected abstract String getColumnValue(T container);
}
