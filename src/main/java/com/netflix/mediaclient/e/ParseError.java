package com.netflix.mediaclient.e;

import android.content.Context;
import android.content.SharedPreferences;

import com.netflix.nfgsdk.internal.EventSender;

/**
 * Store of the SDK's secret values (database keys), kept in the app's private preferences.
 */
public final class ParseError {
    private static ParseError instance;

    private final SharedPreferences preferences;

    private ParseError(Context context) {
        preferences = context.getSharedPreferences("nf_secure_store", Context.MODE_PRIVATE);
    }

    /** The store of the application context EventSender holds. */
    public static synchronized ParseError NetworkError() {
        if (instance == null) {
            instance = new ParseError(EventSender.JSONException());
        }
        return instance;
    }

    /** The value stored under the name, or null. */
    public String JSONException(String name) {
        return preferences.getString(name, null);
    }

    public void NetworkError(String name, String value) {
        preferences.edit().putString(name, value).commit();
    }
}
