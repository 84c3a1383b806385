/*
 * Holds a DRM key id alongside unrelated static helpers. An instance only wraps the byte array it
 * is given, without copying it. The helpers read this app's package info, where a failed lookup
 * gives 0 or null, and convert bytes to and from lower-case hex.
 */
package com.netflix.mediaclient.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Text forms of ids and keys, and facts about the installed app; an instance is a DRM key id.
 */
public final class DrmKeyId {
    /** As a crypto provider's key: the DRM key (or key set) id. */
    private byte[] keyId;

    private DrmKeyId() {
    }

    public DrmKeyId(byte[] keyId) {
        this.keyId = keyId;
    }

    public byte[] getKeyId() {
        return keyId;
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** @return the time the app was first installed, or 0. */
    public static long getFirstInstallTime(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.firstInstallTime;
    }

    /** @return the time the app was last updated, or 0. */
    public static long getLastUpdateTime(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.lastUpdateTime;
    }

    /** @return the app's version name, or null. */
    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? null : info.versionName;
    }

    /** @return the intent that starts the app afresh, or null. */
    public static Intent getLaunchIntent(Context context) {
        // Null when the package has no launchable activity.
        return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    }

    /** @return the SDK's version name. */
    public static String sdkVersionName() {
        return "0.9.1+2814.2cd86a2c";
    }

    /** Lower-case hex of the bytes. */
    public static String toHex(byte[] data) {
        StringBuilder hex = new StringBuilder(data.length * 2);
        for (byte b : data) {
            // Masking makes the byte unsigned: byte -1 becomes 255 and prints as "ff", and byte 10
            // prints as "0a".
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }

    /** Bytes of the hex text written by toHex(byte[]). */
    public static byte[] fromHex(String hex) {
        // Two digits per byte. An odd trailing digit is ignored, and a non-hex pair makes parseInt
        // throw NumberFormatException.
        byte[] data = new byte[hex.length() / 2];
        for (int i = 0; i < data.length; i++) {
            // The cast restores negative bytes: "ff" parses to 255 and becomes -1.
            data[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return data;
    }
}
