package com.netflix.nfgsdk.internal;

import android.content.Context;

/**
 * Holds the application context for the code that has no other way to reach it, such as the
 * device identity source.
 */
public final class EventSender {
    private static Context applicationContext;

    private EventSender() {
    }

    public static synchronized void values(Context context) {
        applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized Context JSONException() {
        return applicationContext;
    }
}
