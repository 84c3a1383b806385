package com.netflix.mediaclient.service.user;

import android.content.Context;

/**
 * The logger of the app's user events, one per process.
 */
public final class ExtLogger {
    private final Context context;

    public ExtLogger(Context context) {
        this.context = context.getApplicationContext();
    }
}
