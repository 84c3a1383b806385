/*
 * A lazy singleton: the static accessor reads the application context from AppContextHolder, so
 * setApplicationContext must already have run or the context is null. getKey hashes the id on each
 * call, and the same id always gives the same 32 bytes.
 */
package com.netflix.msl.e;

import android.content.Context;
import android.provider.Settings;

import com.netflix.mediaclient.util.PreferenceUtils;
import com.netflix.nfgsdk.internal.AppContextHolder;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

/**
 * The device identity: the platform's Android id, or where the device has none, an id made once
 * and kept in the preferences. Its key is the SHA-256 of the id, at key version 1.
 */
public final class DeviceIdentity implements DeviceIdentitySource {
    private static DeviceIdentity instance;

    private final String uniqueId;

    private DeviceIdentity(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    /**
     * synchronized, so two threads making the first call never build two instances or store two
     * different generated ids.
     */
    public static synchronized DeviceIdentitySource JSONException() {
        if (instance == null) {
            Context context = AppContextHolder.getApplicationContext();
            String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (id == null) {
                id = PreferenceUtils.getStringPref(context, "nf_device_unique_id", null);
                // The generated UUID is written to the preferences before use. Later runs with no
                // Android ID then find it there and keep the same id.
                if (id == null) {
                    id = UUID.randomUUID().toString();
                    PreferenceUtils.putStringPref(context, "nf_device_unique_id", id);
                }
            }
            instance = new DeviceIdentity(id);
        }
        return instance;
    }

    @Override
    public String getId() {
        return uniqueId;
    }

    @Override
    public int getKeyVersion() {
        return 1;
    }

    @Override
    public byte[] getKey() {
        try {
            return MessageDigest.getInstance("SHA-256").digest(uniqueId.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
