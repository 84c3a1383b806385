/*
 * Lazily created, process-wide wrapper around one private SharedPreferences file, opened from the
 * application context that AppContextHolder keeps. Values are plain strings, read and written by
 * name.
 */
package com.netflix.mediaclient.e;

import android.content.Context;
import android.content.SharedPreferences;

import com.netflix.nfgsdk.internal.AppContextHolder;

/**
 * Store of the SDK's secret values (database keys), kept in the app's private preferences.
 */
public final class SecureStore {
    private static SecureStore instance;

    private final SharedPreferences preferences;

    private SecureStore(Context context) {
        // MODE_PRIVATE limits the file to this app's user id.
        preferences = context.getSharedPreferences("nf_secure_store", Context.MODE_PRIVATE);
    }

    /** The store of the application context AppContextHolder holds. */
    public static synchronized SecureStore getInstance() {
        if (instance == null) {
            instance = new SecureStore(AppContextHolder.getApplicationContext());
        }
        return instance;
    }

    /** The value stored under the name, or null. */
    public String getString(String name) {
        return preferences.getString(name, null);
    }

    public void putString(String name, String value) {
        // commit writes synchronously on the caller's thread; a null value removes the name, so
        // getString then returns null.
        preferences.edit().putString(name, value).commit();
    }
}
