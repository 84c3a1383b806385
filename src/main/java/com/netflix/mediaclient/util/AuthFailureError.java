package com.netflix.mediaclient.util;

import android.util.Base64;

/**
 * Text forms of binary data.
 */
public final class AuthFailureError {
    private AuthFailureError() {
    }

    /** Base64 without line breaks. */
    public static String JSONException(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
