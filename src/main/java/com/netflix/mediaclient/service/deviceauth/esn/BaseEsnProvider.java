/*
 * Holds the ESN pieces that providers share. Static helpers turn Build.MANUFACTURER and
 * Build.MODEL into a fixed-form string of upper-case ESN characters, and the final public getters
 * forward to abstract methods that subclasses implement. getEsn and getIdentity both return
 * doGetEsn, so they always agree. getEsnPrefix returns the field that buildEsnPrefix is meant to
 * fill, so prepareEsnPrefix has to run first.
 */
package com.netflix.mediaclient.service.deviceauth.esn;

import android.content.Context;
import android.os.Build;

import java.util.Locale;

/**
 * Base of the device's ESN: a prefix naming the kind of device, the manufacturer and model, and the
 * DRM system id. Subclasses build the ESN and its prefix.
 */
public abstract class BaseEsnProvider implements EsnProvider {
    /** The text every prefix starts with. */
    protected static final String PREFIX_START = "";
    /** Whitespace in the model name is replaced by this. */
    protected static final String MODEL_WHITESPACE_REPLACEMENT = "_";
    private static final int MANUFACTURER_LENGTH = 5;

    /** The ESN prefix, built by {@link #buildEsnPrefix()}. */
    protected String esnPrefix;

    /** @return the ESN. */
    protected abstract String doGetEsn();

    /** @return the bytes the ESN is made from. */
    protected abstract byte[] doGetEsnBytes();

    /** Builds the ESN prefix. */
    protected abstract void buildEsnPrefix();

    /** @return the manufacturer, cut or padded with "=" to five characters. */
    protected static String getPaddedManufacturer() {
        // String.valueOf turns a null manufacturer into "null". Padding and cutting give five
        // characters, so "LG" becomes "LG===" and "Samsung" becomes "Samsu".
        StringBuilder manufacturer = new StringBuilder(String.valueOf(Build.MANUFACTURER));
        while (manufacturer.length() < MANUFACTURER_LENGTH) {
            manufacturer.append('=');
        }
        return manufacturer.substring(0, MANUFACTURER_LENGTH);
    }

    /** @return the text in upper case, with every character other than A-Z, 0-9, "_" and "=" replaced by "=". */
    protected static String toEsnCharacters(String text) {
        // Locale.US keeps upper-casing the same on every device locale. For example, "a-b" becomes
        // "A=B".
        return text.toUpperCase(Locale.US).replaceAll("[^A-Z0-9_=]", "=");
    }

    /** @return the manufacturer and model part of the ESN, as {@link #toEsnCharacters(String)} writes it. */
    public static String getManufacturerAndModel() {
        // The model is cut to 45 characters before its whitespace is replaced. Manufacturer
        // "Google" with model "Pixel 7" gives "Googl" + "Pixel_7", which becomes "GOOGLPIXEL_7".
        String model = Build.MODEL.length() > 45 ? Build.MODEL.substring(0, 45) : Build.MODEL;
        return toEsnCharacters(getPaddedManufacturer() + com.netflix.mediaclient.util.StringUtils.replaceWhitespace(model, MODEL_WHITESPACE_REPLACEMENT));
    }

    /** Builds the prefix for the app's context. */
    public final void prepareEsnPrefix(Context context) {
        // The context argument is not passed on; building the prefix is left to the subclass.
        buildEsnPrefix();
    }

    @Override
    public final byte[] getEsnBytes() {
        return doGetEsnBytes();
    }

    @Override
    public final String getEsn() {
        return doGetEsn();
    }

    @Override
    public final String getEsnPrefix() {
        // Null until buildEsnPrefix sets it.
        return esnPrefix;
    }

    @Override
    public final String getIdentity() {
        return doGetEsn();
    }
}
