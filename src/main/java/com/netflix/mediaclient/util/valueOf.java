package com.netflix.mediaclient.util;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

/**
 * Facts about the device.
 */
public final class valueOf {
    private valueOf() {
    }

    /** @return the API level the device runs. */
    public static int valueOf() {
        return Build.VERSION.SDK_INT;
    }

    /** Ends the app's process. */
    public static void NetworkError(Context context) {
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /** @return the metrics of the default display, or null when the context has no resources. */
    public static DisplayMetrics valueOf(Context context) {
        return context.getResources() == null ? null : context.getResources().getDisplayMetrics();
    }
}
