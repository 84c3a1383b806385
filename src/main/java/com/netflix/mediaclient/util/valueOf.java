package com.netflix.mediaclient.util;

import android.os.Build;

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
}
