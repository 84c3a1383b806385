package com.netflix.mediaclient.d.c;

import android.media.DeniedByServerException;
import android.media.NotProvisionedException;
import android.media.ResourceBusyException;

import java.util.HashMap;
import java.util.UUID;

public interface MediaDrmApi {
    /**
     * The fixed scheme UUID for this interface, built from its most significant 64 bits followed
     * by the least significant.
     */
    public static final UUID DRM_UUID = new UUID(-1301668207276963122L, -6645017420763422227L);

    public interface KeyRequest {
        byte[] getData();
    }

    public interface ProvisionRequest {
        byte[] getData();

        String getDefaultUrl();
    }

    public interface CryptoSession {
        byte[] decrypt(byte[] bArr, byte[] bArr2, byte[] bArr3);

        byte[] encrypt(byte[] bArr, byte[] bArr2, byte[] bArr3);

        byte[] sign(byte[] bArr, byte[] bArr2);

        boolean verify(byte[] bArr, byte[] bArr2, byte[] bArr3);
    }

    public interface EventListener {
        /**
         * The drm argument is the wrapper that received the event, not the platform object.
         */
        void onEvent(MediaDrmApi drm, byte[] sessionId, int event, int extra, byte[] data);
    }

    /**
     * value numbers the constants 0, 1 and 2 in declaration order.
     */
    enum SessionType {
        STREAMING(0, 1),
        OFFLINE(1, 2),
        PersistentUsageRecord(2, 1);
        
        private int value;

        private SessionType(int i, int i2) {
            this.value = i;
        }
    }

    String getPropertyString(String str);

    void release();

    void setPropertyString(String str, String str2);

    /**
     * Declared without checked exceptions. MediaDrmWrapper also suppresses IllegalStateException.
     */
    void closeSession(byte[] bArr);

    void restoreKeys(byte[] bArr, byte[] bArr2);

    ProvisionRequest getProvisionRequest();

    byte[] getPropertyByteArray(String str);

    byte[] provideKeyResponse(byte[] bArr, byte[] bArr2) throws NotProvisionedException, DeniedByServerException;

    void setOnEventListener(EventListener eventListener);

    void provideProvisionResponse(byte[] bArr) throws DeniedByServerException;

    /**
     * There is no key-type parameter. MediaDrmWrapper always requests offline keys.
     */
    KeyRequest getKeyRequest(byte[] bArr, byte[] bArr2, String str, HashMap<String, String> hashMap)
            throws NotProvisionedException;

    CryptoSession getCryptoSession(byte[] bArr, String str, String str2);

    void removeKeys(byte[] bArr);

    byte[] openSession() throws NotProvisionedException, ResourceBusyException;
}
