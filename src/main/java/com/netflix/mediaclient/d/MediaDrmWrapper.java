package com.netflix.mediaclient.d;

import android.media.DeniedByServerException;
import android.media.MediaDrm;
import android.media.NotProvisionedException;
import android.media.ResourceBusyException;
import android.media.UnsupportedSchemeException;

import com.netflix.mediaclient.d.c.MediaDrmApi;

import java.util.HashMap;
import java.util.UUID;

/**
 * Adapter over android.media.MediaDrm. Each method forwards to the one platform instance, and
 * results come back as MediaDrmApi types.
 */
public class MediaDrmWrapper implements MediaDrmApi {
    protected final MediaDrm mediaDrm;

    public static final class KeyRequestImpl implements KeyRequest {
        private MediaDrm.KeyRequest request;

        KeyRequestImpl(MediaDrm.KeyRequest keyRequest) {
            this.request = keyRequest;
        }

        public final byte[] getData() {
            return this.request.getData();
        }
    }

    public final class CryptoSessionImpl implements CryptoSession {
        protected MediaDrm.CryptoSession session;

        CryptoSessionImpl(MediaDrm.CryptoSession cryptoSession) {
            this.session = cryptoSession;
        }

        public final byte[] sign(byte[] bArr, byte[] bArr2) {
            return this.session.sign(bArr, bArr2);
        }

        public final byte[] encrypt(byte[] bArr, byte[] bArr2, byte[] bArr3) {
            return this.session.encrypt(bArr, bArr2, bArr3);
        }

        public final boolean verify(byte[] bArr, byte[] bArr2, byte[] bArr3) {
            return this.session.verify(bArr, bArr2, bArr3);
        }

        public final byte[] decrypt(byte[] bArr, byte[] bArr2, byte[] bArr3) {
            return this.session.decrypt(bArr, bArr2, bArr3);
        }
    }

    MediaDrmWrapper(UUID uuid) throws UnsupportedSchemeException {
        // A null UUID fails here with IllegalStateException, before any MediaDrm is created.
        if (uuid == null) {
            throw new IllegalStateException("UUID can not be null");
        }
        // Throws UnsupportedSchemeException when the device does not support the scheme.
        this.mediaDrm = new MediaDrm(uuid);
    }

    public final String getPropertyString(String str) {
        return this.mediaDrm.getPropertyString(str);
    }

    /**
     * Not final because a subclass replaces release with close.
     */
    public void release() {
        this.mediaDrm.release();
    }

    public final void setPropertyString(String str, String str2) {
        this.mediaDrm.setPropertyString(str, str2);
    }

    public final void closeSession(byte[] bArr) {
        // An IllegalStateException from the platform is swallowed, so this call never raises one.
        try {
            this.mediaDrm.closeSession(bArr);
        } catch (IllegalStateException unused) {
        }
    }

    public final void restoreKeys(byte[] bArr, byte[] bArr2) {
        this.mediaDrm.restoreKeys(bArr, bArr2);
    }

    public final ProvisionRequest getProvisionRequest() {
        final android.media.MediaDrm.ProvisionRequest provisionRequest = this.mediaDrm.getProvisionRequest();
        // The returned object keeps the platform request and reads the URL and data from it on
        // each call.
        return new ProvisionRequest() {
            public String getDefaultUrl() {
                return provisionRequest.getDefaultUrl();
            }

            public byte[] getData() {
                return provisionRequest.getData();
            }
        };
    }

    public final byte[] getPropertyByteArray(String str) {
        return this.mediaDrm.getPropertyByteArray(str);
    }

    public final byte[] provideKeyResponse(byte[] bArr, byte[] bArr2)
            throws NotProvisionedException, DeniedByServerException {
        return this.mediaDrm.provideKeyResponse(bArr, bArr2);
    }

    public final void setOnEventListener(final MediaDrmApi.EventListener eventListener) {
        this.mediaDrm.setOnEventListener(new MediaDrm.OnEventListener() {
            public final void onEvent(MediaDrm mediaDrm, byte[] bArr, int i, int i2, byte[] bArr2) {
                // Listeners receive this wrapper, not the platform MediaDrm. The platform argument
                // is dropped.
                eventListener.onEvent(MediaDrmWrapper.this, bArr, i, i2, bArr2);
            }
        });
    }

    public final void provideProvisionResponse(byte[] bArr) throws DeniedByServerException {
        this.mediaDrm.provideProvisionResponse(bArr);
    }

    public final KeyRequest getKeyRequest(byte[] bArr, byte[] bArr2, String str, HashMap<String, String> hashMap)
            throws NotProvisionedException {
        // The key type is always 2, MediaDrm.KEY_TYPE_OFFLINE, so every request asks for offline
        // keys whatever the scope argument refers to.
        return new KeyRequestImpl(this.mediaDrm.getKeyRequest(bArr, bArr2, str, 2, hashMap));
    }

    public final CryptoSession getCryptoSession(byte[] bArr, String str, String str2) {
        return new CryptoSessionImpl(this.mediaDrm.getCryptoSession(bArr, str, str2));
    }

    public final void removeKeys(byte[] bArr) {
        this.mediaDrm.removeKeys(bArr);
    }

    public final byte[] openSession() throws NotProvisionedException, ResourceBusyException {
        return this.mediaDrm.openSession();
    }
}
