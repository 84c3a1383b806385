/*
 * Builds a market details view intent for a package and returns it only when some installed
 * activity resolves it, so callers must handle null before starting it.
 */
package com.netflix.mediaclient.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * The intent that opens the app store on a package's page.
 */
public final class AppStoreUtils {

    private AppStoreUtils() {
    }

    /** Null when no store on the device can open the page. */
    public static Intent getAppStoreIntent(Context context, String packageName) {
        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        return intent.resolveActivity(context.getPackageManager()) != null ? intent : null;
    }
}
