/*
 * Adapts Android's MediaDrm to MediaDrmApi so callers use the interface types instead of platform
 * classes. Each method forwards to the single MediaDrm built in the constructor, and key requests,
 * provisioning requests and crypto sessions come back in small adapters that delegate to the
 * platform objects. Session-scoped calls such as getKeyRequest, restoreKeys, getCryptoSession and
 * closeSession take an id returned by openSession. release is overridable, which
 * MediaDrmWrapperImpl uses to end the MediaDrm differently.
 */
package com.netflix.mediaclient.d;

import android.media.DeniedByServerException;
import android.media.MediaDrm;
import android.media.NotProvisionedException;
import android.media.ResourceBusyException;
import android.media.UnsupportedSchemeException;

import com.netflix.mediaclient.d.c.MediaDrmApi;

import java.util.HashMap;
import java.util.UUID;

public class MediaDrmWrapper implements MediaDrmApi {
    /**
     * Protected so that a subclass can end this same instance its own way in release.
     */
    protected final MediaDrm mediaDrm;

    /**
     * Exposes only the request payload, read from the wrapped platform request on each getData
     * call.
     */
    public static final class KeyRequestImpl implements KeyRequest {
        private MediaDrm.KeyRequest request;

        KeyRequestImpl(MediaDrm.KeyRequest keyRequest) {
            this.request = keyRequest;
        }

        public final byte[] getData() {
            return this.request.getData();
        }
    }

    /**
     * Each method forwards to the platform crypto session bound to the session id and algorithms
     * passed to getCryptoSession.
     */
    public final class CryptoSessionImpl implements CryptoSession {
        protected MediaDrm.CryptoSession session;

        CryptoSessionImpl(MediaDrm.CryptoSession cryptoSession) {
            this.session = cryptoSession;
        }

        public final byte[] sign(byte[] keyId, byte[] message) {
            return this.session.sign(keyId, message);
        }

        public final byte[] encrypt(byte[] keyId, byte[] data, byte[] iv) {
            return this.session.encrypt(keyId, data, iv);
        }

        public final boolean verify(byte[] keyId, byte[] message, byte[] signature) {
            return this.session.verify(keyId, message, signature);
        }

        public final byte[] decrypt(byte[] keyId, byte[] data, byte[] iv) {
            return this.session.decrypt(keyId, data, iv);
        }
    }

    MediaDrmWrapper(UUID uuid) throws UnsupportedSchemeException {
        // A null id fails here with IllegalStateException before any MediaDrm is built; an
        // unsupported scheme surfaces instead as UnsupportedSchemeException from the MediaDrm
        // constructor.
        if (uuid == null) {
            throw new IllegalStateException("UUID can not be null");
        }
        this.mediaDrm = new MediaDrm(uuid);
    }

    public final String getPropertyString(String propertyName) {
        return this.mediaDrm.getPropertyString(propertyName);
    }

    public void release() {
        this.mediaDrm.release();
    }

    public final void setPropertyString(String propertyName, String value) {
        this.mediaDrm.setPropertyString(propertyName, value);
    }

    public final void closeSession(byte[] sessionId) {
        // An IllegalStateException from the platform is swallowed, so closing a session id it
        // rejects returns quietly.
        try {
            this.mediaDrm.closeSession(sessionId);
        } catch (IllegalStateException unused) {
        }
    }

    public final void restoreKeys(byte[] sessionId, byte[] keySetId) {
        this.mediaDrm.restoreKeys(sessionId, keySetId);
    }

    public final ProvisionRequest getProvisionRequest() {
        // The platform request is fetched once and captured by the adapter, so getDefaultUrl and
        // getData both read from that same request.
        final android.media.MediaDrm.ProvisionRequest provisionRequest = this.mediaDrm.getProvisionRequest();
        return new ProvisionRequest() {
            public String getDefaultUrl() {
                return provisionRequest.getDefaultUrl();
            }

            public byte[] getData() {
                return provisionRequest.getData();
            }
        };
    }

    public final byte[] getPropertyByteArray(String propertyName) {
        return this.mediaDrm.getPropertyByteArray(propertyName);
    }

    public final byte[] provideKeyResponse(byte[] scope, byte[] response)
            throws NotProvisionedException, DeniedByServerException {
        // The platform result is returned as is; after an offline key request from getKeyRequest
        // it is a key set id that restoreKeys can take later.
        return this.mediaDrm.provideKeyResponse(scope, response);
    }

    public final void setOnEventListener(final MediaDrmApi.EventListener eventListener) {
        // The platform listener is wrapped so the callback receives this wrapper as its
        // MediaDrmApi argument instead of the raw MediaDrm; the other arguments pass through
        // unchanged.
        this.mediaDrm.setOnEventListener(new MediaDrm.OnEventListener() {
            public final void onEvent(MediaDrm mediaDrm, byte[] sessionId, int event, int extra, byte[] data) {
                eventListener.onEvent(MediaDrmWrapper.this, sessionId, event, extra, data);
            }
        });
    }

    public final void provideProvisionResponse(byte[] response) throws DeniedByServerException {
        this.mediaDrm.provideProvisionResponse(response);
    }

    public final KeyRequest getKeyRequest(byte[] scope, byte[] initData, String mimeType, HashMap<String, String> optionalParameters)
            throws NotProvisionedException {
        // The key type is always MediaDrm.KEY_TYPE_OFFLINE, so every request asks for offline
        // keys whatever the scope argument refers to.
        return new KeyRequestImpl(this.mediaDrm.getKeyRequest(scope, initData, mimeType, MediaDrm.KEY_TYPE_OFFLINE, optionalParameters));
    }

    public final CryptoSession getCryptoSession(byte[] sessionId, String cipherAlgorithm, String macAlgorithm) {
        return new CryptoSessionImpl(this.mediaDrm.getCryptoSession(sessionId, cipherAlgorithm, macAlgorithm));
    }

    public final void removeKeys(byte[] sessionId) {
        this.mediaDrm.removeKeys(sessionId);
    }

    public final byte[] openSession() throws NotProvisionedException, ResourceBusyException {
        return this.mediaDrm.openSession();
    }
}
