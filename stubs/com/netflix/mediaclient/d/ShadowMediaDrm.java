/* Stand-in for the Widevine DRM device (android.media.MediaDrm's native CDM), which Robolectric
 * lacks: a Robolectric shadow giving a software CDM with a system id, a device unique id, sessions,
 * key requests, offline keys and a crypto session (AES/CBC and HMAC-SHA256, javax.crypto).
 * Registered for tests in src/test/resources/robolectric.properties. */
package com.netflix.mediaclient.d;

import android.media.MediaDrm;
import android.media.UnsupportedSchemeException;
import android.util.Base64;

import com.netflix.mediaclient.d.c.MediaDrmApi;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

@Implements(MediaDrm.class)
public class ShadowMediaDrm {
    private static final SecureRandom RANDOM = new SecureRandom();
    /** This device's unique id, made once per process. */
    private static final byte[] DEVICE_UNIQUE_ID = random(32);
    /** System id of the software CDM. */
    private static final String SYSTEM_ID = "0";
    /** Key material of each open session, by session id. */
    private static final Map<ByteBuffer, byte[]> SESSION_KEYS = new ConcurrentHashMap<>();
    private static final Map<ByteBuffer, Boolean> OPEN_SESSIONS = new ConcurrentHashMap<>();
    /** Offline key material, by key set id. */
    private static final Map<ByteBuffer, byte[]> OFFLINE_KEYS = new ConcurrentHashMap<>();

    private final Map<String, String> properties = new HashMap<>();

    private static byte[] random(final int length) {
        final byte[] bytes = new byte[length];
        RANDOM.nextBytes(bytes);
        return bytes;
    }

    private static boolean isWidevine(final byte[] uuid) {
        if (uuid == null || uuid.length != 16) {
            return false;
        }
        final ByteBuffer buffer = ByteBuffer.wrap(uuid);
        return new UUID(buffer.getLong(), buffer.getLong()).equals(MediaDrmApi.DRM_UUID);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Implementation
    protected static boolean isCryptoSchemeSupportedNative(final byte[] uuid, final String mimeType, final int securityLevel) {
        return isWidevine(uuid);
    }

    @Implementation
    protected void native_setup(final Object mediaDrmThis, final byte[] uuid, final String appPackageName) {
        if (!isWidevine(uuid)) {
            throw sneakyThrow(new UnsupportedSchemeException("Only the Widevine scheme is supported"));
        }
        properties.put("vendor", "software");
        properties.put("version", "1.0");
        properties.put("algorithms", "AES/CBC/NoPadding,HmacSHA256");
        properties.put("securityLevel", "L3");
        properties.put("systemId", SYSTEM_ID);
    }

    @Implementation
    protected void native_release() {
    }

    @Implementation
    protected String getPropertyString(final String name) {
        final String value = properties.get(name);
        if (value == null) {
            throw new IllegalArgumentException("Unknown property " + name);
        }
        return value;
    }

    @Implementation
    protected void setPropertyString(final String name, final String value) {
        properties.put(name, value);
    }

    @Implementation
    protected byte[] getPropertyByteArray(final String name) {
        if ("deviceUniqueId".equals(name)) {
            return DEVICE_UNIQUE_ID.clone();
        }
        throw new IllegalArgumentException("Unknown property " + name);
    }

    @Implementation
    protected byte[] openSessionNative(final int securityLevel) {
        final byte[] sessionId = random(8);
        OPEN_SESSIONS.put(ByteBuffer.wrap(sessionId), Boolean.TRUE);
        return sessionId;
    }

    @Implementation
    protected void closeSessionNative(final byte[] sessionId) {
        OPEN_SESSIONS.remove(ByteBuffer.wrap(sessionId));
        SESSION_KEYS.remove(ByteBuffer.wrap(sessionId));
    }

    private static void checkOpen(final byte[] sessionId) {
        if (sessionId == null || !OPEN_SESSIONS.containsKey(ByteBuffer.wrap(sessionId))) {
            throw new IllegalStateException("Session not opened");
        }
    }

    private static <T> T newRequest(final Class<T> type, final byte[] data, final String defaultUrl) {
        try {
            final java.lang.reflect.Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            final T request = constructor.newInstance();
            set(type, request, "mData", data);
            set(type, request, "mDefaultUrl", defaultUrl);
            return request;
        } catch (final ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(final Class<?> type, final Object target, final String name, final Object value)
            throws ReflectiveOperationException {
        final Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }

    /** The key request is {"sessionid", "init", "mimetype", "keytype"}, byte arrays as Base64. */
    @Implementation
    protected MediaDrm.KeyRequest getKeyRequestNative(final byte[] scope, final byte[] init, final String mimeType,
            final int keyType, final HashMap<String, String> optionalParameters) {
        if (keyType != MediaDrm.KEY_TYPE_RELEASE) {
            checkOpen(scope);
        }
        final JSONObject request = new JSONObject();
        try {
            request.put("sessionid", Base64.encodeToString(scope, Base64.NO_WRAP));
            request.put("init", init == null ? "" : Base64.encodeToString(init, Base64.NO_WRAP));
            request.put("mimetype", mimeType);
            request.put("keytype", keyType);
        } catch (final JSONException e) {
            throw new IllegalStateException(e);
        }
        final MediaDrm.KeyRequest keyRequest =
                newRequest(MediaDrm.KeyRequest.class, request.toString().getBytes(StandardCharsets.UTF_8), "");
        try {
            set(MediaDrm.KeyRequest.class, keyRequest, "mRequestType", MediaDrm.KeyRequest.REQUEST_TYPE_INITIAL);
        } catch (final ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return keyRequest;
    }

    /**
     * Loads the key response as the session's key material. Offline keys are also kept under a
     * new key set id, which is returned.
     */
    @Implementation
    protected byte[] provideKeyResponse(final byte[] scope, final byte[] response) {
        checkOpen(scope);
        if (response == null || response.length == 0) {
            throw new IllegalArgumentException("Empty key response");
        }
        SESSION_KEYS.put(ByteBuffer.wrap(scope), response.clone());
        final byte[] keySetId = random(8);
        OFFLINE_KEYS.put(ByteBuffer.wrap(keySetId), response.clone());
        return keySetId;
    }

    @Implementation
    protected void restoreKeys(final byte[] sessionId, final byte[] keySetId) {
        checkOpen(sessionId);
        final byte[] material = keySetId == null ? null : OFFLINE_KEYS.get(ByteBuffer.wrap(keySetId));
        if (material == null) {
            throw new IllegalArgumentException("Unknown key set id");
        }
        SESSION_KEYS.put(ByteBuffer.wrap(sessionId), material);
    }

    @Implementation
    protected void removeKeys(final byte[] sessionId) {
        SESSION_KEYS.remove(ByteBuffer.wrap(sessionId));
        if (sessionId != null) {
            OFFLINE_KEYS.remove(ByteBuffer.wrap(sessionId));
        }
    }

    /** A software CDM needs no provisioning: the request names no server. */
    @Implementation
    protected MediaDrm.ProvisionRequest getProvisionRequestNative(final int certType, final String certAuthority) {
        return newRequest(MediaDrm.ProvisionRequest.class, DEVICE_UNIQUE_ID.clone(), "");
    }

    @Implementation
    protected MediaDrm.Certificate provideProvisionResponseNative(final byte[] response) {
        return null;
    }

    @Implementation
    protected static void setCipherAlgorithmNative(final MediaDrm drm, final byte[] sessionId, final String algorithm) {
        if (!"AES/CBC/NoPadding".equals(algorithm)) {
            throw new IllegalArgumentException("Unsupported cipher " + algorithm);
        }
    }

    @Implementation
    protected static void setMacAlgorithmNative(final MediaDrm drm, final byte[] sessionId, final String algorithm) {
        if (!"HmacSHA256".equals(algorithm)) {
            throw new IllegalArgumentException("Unsupported MAC " + algorithm);
        }
    }

    /** @return the key for purpose and keyId, derived from the session's key material. */
    private static byte[] key(final byte[] sessionId, final String purpose, final byte[] keyId)
            throws GeneralSecurityException {
        checkOpen(sessionId);
        final byte[] material = SESSION_KEYS.get(ByteBuffer.wrap(sessionId));
        if (material == null) {
            throw new IllegalStateException("No keys loaded in session");
        }
        final Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(material, "HmacSHA256"));
        mac.update(purpose.getBytes(StandardCharsets.UTF_8));
        return mac.doFinal(keyId);
    }

    private static byte[] aes(final int mode, final byte[] sessionId, final byte[] keyId, final byte[] input,
            final byte[] iv) {
        try {
            final Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            cipher.init(mode, new SecretKeySpec(key(sessionId, "enc", keyId), 0, 16, "AES"), new IvParameterSpec(iv));
            return cipher.doFinal(input);
        } catch (final GeneralSecurityException e) {
            throw new IllegalArgumentException(e);
        }
    }

    @Implementation
    protected static byte[] encryptNative(final MediaDrm drm, final byte[] sessionId, final byte[] keyId,
            final byte[] input, final byte[] iv) {
        return aes(Cipher.ENCRYPT_MODE, sessionId, keyId, input, iv);
    }

    @Implementation
    protected static byte[] decryptNative(final MediaDrm drm, final byte[] sessionId, final byte[] keyId,
            final byte[] input, final byte[] iv) {
        return aes(Cipher.DECRYPT_MODE, sessionId, keyId, input, iv);
    }

    @Implementation
    protected static byte[] signNative(final MediaDrm drm, final byte[] sessionId, final byte[] keyId,
            final byte[] message) {
        try {
            final Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key(sessionId, "mac", keyId), "HmacSHA256"));
            return mac.doFinal(message);
        } catch (final GeneralSecurityException e) {
            throw new IllegalArgumentException(e);
        }
    }

    @Implementation
    protected static boolean verifyNative(final MediaDrm drm, final byte[] sessionId, final byte[] keyId,
            final byte[] message, final byte[] signature) {
        return MessageDigest.isEqual(signNative(drm, sessionId, keyId, message), signature);
    }
}
