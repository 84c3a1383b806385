/*
 * Keeps one process-wide Context in a static field, set through setApplicationContext and read
 * through getApplicationContext. Both methods are synchronized, and a read before any set returns
 * null.
 */
package com.netflix.nfgsdk.internal;

import android.content.Context;

/**
 * Holds the application context for the code that has no other way to reach it, such as the
 * device identity source.
 */
public final class AppContextHolder {
    private static Context applicationContext;

    private AppContextHolder() {
    }

    public static synchronized void setApplicationContext(Context context) {
        applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized Context getApplicationContext() {
        return applicationContext;
    }
}
