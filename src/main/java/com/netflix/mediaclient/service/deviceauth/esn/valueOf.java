package com.netflix.mediaclient.service.deviceauth.esn;

import android.content.Context;
import android.os.Build;

import java.util.Locale;

/**
 * Base of the device's ESN: a prefix naming the kind of device, the manufacturer and model, and the
 * DRM system id. Subclasses build the ESN and its prefix.
 */
public abstract class valueOf implements AuthFailureError {
    /** The text every prefix starts with. */
    protected static final String NetworkError_3 = "";
    /** Whitespace in the model name is replaced by this. */
    protected static final String valueOf_3 = "_";
    private static final int MANUFACTURER_LENGTH = 5;

    /** The ESN prefix, built by {@link #values()}. */
    protected String AuthFailureError;

    /** @return the ESN. */
    protected abstract String NetworkError();

    /** @return the bytes the ESN is made from. */
    protected abstract byte[] valueOf();

    /** Builds the ESN prefix. */
    protected abstract void values();

    /** @return the manufacturer, cut or padded with "=" to five characters. */
    protected static String ParseError() {
        StringBuilder manufacturer = new StringBuilder(String.valueOf(Build.MANUFACTURER));
        while (manufacturer.length() < MANUFACTURER_LENGTH) {
            manufacturer.append('=');
        }
        return manufacturer.substring(0, MANUFACTURER_LENGTH);
    }

    /** @return the text in upper case, with every character other than A-Z, 0-9, "_" and "=" replaced by "=". */
    protected static String valueOf(String text) {
        return text.toUpperCase(Locale.US).replaceAll("[^A-Z0-9_=]", "=");
    }

    /** @return the manufacturer and model part of the ESN, as {@link #valueOf(String)} writes it. */
    public static String JSONException() {
        String model = Build.MODEL.length() > 45 ? Build.MODEL.substring(0, 45) : Build.MODEL;
        return valueOf(ParseError() + com.netflix.mediaclient.util.StringUtils.replaceWhitespace(model, valueOf_3));
    }

    /** Builds the prefix for the app's context. */
    public final void JSONException(Context context) {
        values();
    }

    @Override
    public final byte[] AuthFailureError() {
        return valueOf();
    }

    @Override
    public final String NoConnectionError() {
        return NetworkError();
    }

    @Override
    public final String Request() {
        return AuthFailureError;
    }

    @Override
    public final String ServerError() {
        return NetworkError();
    }
}
