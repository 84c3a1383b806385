/*
 * Serves two unrelated roles. A static helper sets a locale on a Configuration in place and
 * returns that same object. An AuthenticationUtils instance has a checkPermitted that never
 * throws, so every identity and scheme passes.
 */
package com.netflix.mediaclient.util.l10n;

import android.content.res.Configuration;

import java.util.Locale;

/**
 * Applies the app's language to a configuration; as an instance, the MSL authentication utilities that let
 * every entity authenticate with every scheme.
 */
public final class LocalizationUtils implements com.netflix.msl.i.AuthenticationUtils {
    /** @return the configuration with the given locale, or unchanged when it is null. */
    public static Configuration applyLocale(Configuration config, Locale locale) {
        if (locale != null) {
            // setLocale changes the passed object itself, so callers may ignore the return value.
            config.setLocale(locale);
        }
        return config;
    }

    @Override
    public void checkPermitted(String identity, com.netflix.msl.d.EntityAuthScheme scheme) {
    }
}
