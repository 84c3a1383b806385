package com.netflix.mediaclient.util;

/**
 * Text forms of ids and keys.
 */
public final class JSONException {
    private JSONException() {
    }

    /** Lower-case hex of the bytes. */
    public static String JSONException(byte[] data) {
        StringBuilder hex = new StringBuilder(data.length * 2);
        for (byte b : data) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }
}
