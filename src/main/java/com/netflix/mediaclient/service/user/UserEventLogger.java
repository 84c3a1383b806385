/*
 * Keeps only the application context taken from the context it is given, so holding the logger
 * does not hold an activity.
 */
package com.netflix.mediaclient.service.user;

import android.content.Context;

/**
 * The logger of the app's user events, one per process.
 */
public final class UserEventLogger {
    private final Context context;

    public UserEventLogger(Context context) {
        this.context = context.getApplicationContext();
    }
}
