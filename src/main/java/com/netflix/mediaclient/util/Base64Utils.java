/*
 * Encodes bytes as Base64 text with NO_WRAP, so long output has no line breaks.
 */
package com.netflix.mediaclient.util;

import android.util.Base64;

/**
 * Text forms of binary data.
 */
public final class Base64Utils {
    private Base64Utils() {
    }

    /** Base64 without line breaks. */
    public static String toBase64(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
