/*
 * Builds one Gson when the class loads and hands that same instance to every caller of getGson.
 */
package com.netflix.mediaclient.util;

import com.google.gson.Gson;

/**
 * The Gson instance the SDK shares.
 */
public final class GsonHolder {
    private static final Gson gson = new Gson();

    private GsonHolder() {
    }

    public static Gson getGson() {
        return gson;
    }
}
