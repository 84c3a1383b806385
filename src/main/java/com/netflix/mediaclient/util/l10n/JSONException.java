package com.netflix.mediaclient.util.l10n;

import android.content.res.Configuration;

import java.util.Locale;

/**
 * Applies the app's language to a configuration.
 */
public final class JSONException {
    private JSONException() {
    }

    /** @return the configuration with the given locale, or unchanged when it is null. */
    public static Configuration AuthFailureError(Configuration config, Locale locale) {
        if (locale != null) {
            config.setLocale(locale);
        }
        return config;
    }
}
