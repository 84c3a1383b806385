/*
 * Declares the DRM operations the app uses, mirroring Android's MediaDrm with its own request,
 * crypto session and listener types so that implementations such as MediaDrmWrapper keep the
 * platform classes hidden.
 */
package com.netflix.mediaclient.d.c;

import android.media.DeniedByServerException;
import android.media.NotProvisionedException;
import android.media.ResourceBusyException;

import java.util.HashMap;
import java.util.UUID;

public interface MediaDrmApi {
    /**
     * A fixed scheme id built from its most and least significant 64-bit halves.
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
        byte[] decrypt(byte[] keyId, byte[] data, byte[] iv);

        byte[] encrypt(byte[] keyId, byte[] data, byte[] iv);

        byte[] sign(byte[] keyId, byte[] message);

        boolean verify(byte[] keyId, byte[] message, byte[] signature);
    }

    public interface EventListener {
        /**
         * drm is the implementation that raised the event, so a listener can call back into the
         * same interface.
         */
        void onEvent(MediaDrmApi drm, byte[] sessionId, int event, int extra, byte[] data);
    }

    enum SessionType {
        STREAMING(0, 1),
        OFFLINE(1, 2),
        PersistentUsageRecord(2, 1);
        
        private int value;

        private SessionType(int value, int keyType) {
            this.value = value;
        }
    }

    String getPropertyString(String propertyName);

    void release();

    void setPropertyString(String propertyName, String value);

    void closeSession(byte[] sessionId);

    void restoreKeys(byte[] sessionId, byte[] keySetId);

    /**
     * When a call throws NotProvisionedException, provisioning sends this request's data to the
     * server and passes the reply to provideProvisionResponse.
     */
    ProvisionRequest getProvisionRequest();

    byte[] getPropertyByteArray(String propertyName);

    byte[] provideKeyResponse(byte[] scope, byte[] response) throws NotProvisionedException, DeniedByServerException;

    void setOnEventListener(EventListener eventListener);

    void provideProvisionResponse(byte[] response) throws DeniedByServerException;

    KeyRequest getKeyRequest(byte[] scope, byte[] initData, String mimeType, HashMap<String, String> optionalParameters)
            throws NotProvisionedException;

    CryptoSession getCryptoSession(byte[] sessionId, String cipherAlgorithm, String macAlgorithm);

    void removeKeys(byte[] sessionId);

    /**
     * Returns the session id that the session-scoped methods here expect.
     */
    byte[] openSession() throws NotProvisionedException, ResourceBusyException;
}
