/*
 * Wraps the private "nfxpref" SharedPreferences store: each static helper opens the store from the
 * given Context, then either reads one typed value with the caller's default or writes one key in
 * its own edit. Every writer except putIntPref uses apply, which returns before the disk write. As
 * an instance, the class holds a single identity and acts as MSL authentication utilities that
 * admit only that identity.
 */
package com.netflix.mediaclient.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes the SDK's private "nfxpref" preferences. Writes are applied asynchronously.
 * An instance is the MSL authentication utilities of one device identity.
 */
public final class PreferenceUtils implements com.netflix.msl.i.AuthenticationUtils {
    private static final String PREFERENCES = "nfxpref";

    /** As MSL authentication utilities: the one entity identity allowed to authenticate. */
    private String identity;

    private PreferenceUtils() {
    }

    public PreferenceUtils(String identity) {
        this.identity = identity;
    }

    /**
     * The scheme argument is never consulted, so a matching identity passes for any scheme. Any
     * other identity throws ENTITY_NOT_PERMITTED carrying the rejected identity.
     */
    @Override
    public void checkPermitted(String identity, com.netflix.msl.d.EntityAuthScheme scheme) throws com.netflix.msl.MslEntityAuthException {
        if (!StringUtils.equalsNullSafe(this.identity, identity)) {
            throw new com.netflix.msl.MslEntityAuthException(com.netflix.msl.MslError.ENTITY_NOT_PERMITTED, identity);
        }
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    /** Stores a string; a null value removes the key. */
    public static void putStringPref(Context context, String key, String value) {
        preferences(context).edit().putString(key, value).apply();
    }

    public static String getStringPref(Context context, String key, String defaultValue) {
        return preferences(context).getString(key, defaultValue);
    }

    /** A flag that is false unless set. */
    public static boolean getBooleanPref(Context context, String key) {
        return preferences(context).getBoolean(key, false);
    }

    public static void putLongPref(Context context, String key, long value) {
        preferences(context).edit().putLong(key, value).apply();
    }

    public static long getLongPref(Context context, String key, long defaultValue) {
        return preferences(context).getLong(key, defaultValue);
    }

    /**
     * Unlike the other writers, this uses commit, which blocks until the write finishes and
     * returns false if it fails, so callers can check the result.
     */
    public static boolean putIntPref(Context context, String key, int value) {
        return preferences(context).edit().putInt(key, value).commit();
    }

    public static int getIntPref(Context context, String key, int defaultValue) {
        return preferences(context).getInt(key, defaultValue);
    }

    public static void removePref(Context context, String key) {
        preferences(context).edit().remove(key).apply();
    }
}
