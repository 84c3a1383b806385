/*
 * Static helpers for the running device and process. They read the API level from
 * Build.VERSION.SDK_INT and the display metrics from the context's resources, and end this process
 * by its own pid.
 */
package com.netflix.mediaclient.util;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

/**
 * Facts about the device.
 */
public final class AndroidUtils {
    private AndroidUtils() {
    }

    /** @return the API level the device runs. */
    public static int apiLevel() {
        return Build.VERSION.SDK_INT;
    }

    /** Ends the app's process. */
    public static void killProcess(Context context) {
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /** @return the metrics of the default display, or null when the context has no resources. */
    public static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources() == null ? null : context.getResources().getDisplayMetrics();
    }
}
