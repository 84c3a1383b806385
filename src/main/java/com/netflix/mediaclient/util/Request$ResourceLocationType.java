package com.netflix.mediaclient.util;

import com.google.gson.Gson;

/**
 * The Gson instance the SDK shares.
 */
public final class Request$ResourceLocationType {
    private static final Gson gson = new Gson();

    private Request$ResourceLocationType() {
    }

    public static Gson valueOf() {
        return gson;
    }
}
