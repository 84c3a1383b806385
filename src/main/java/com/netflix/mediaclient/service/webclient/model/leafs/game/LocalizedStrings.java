/*
 * Gson fills value from the JSON key of the same name; it stays null when the key is absent.
 */
package com.netflix.mediaclient.service.webclient.model.leafs.game;

import com.google.gson.annotations.SerializedName;

/**
 * A text the server sends already put in the requested locale.
 */
public final class LocalizedStrings {
    @SerializedName("value")
    public String value;

    public String toString() {
        return "LocalizedStrings{value='" + value + "'}";
    }
}
