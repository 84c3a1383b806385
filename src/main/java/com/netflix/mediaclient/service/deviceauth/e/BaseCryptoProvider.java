/*
 * Wraps a MediaDrm device at one security level. initialize has the subclass configure the device,
 * registers a listener that forgets the main session when the device reclaims it, and opens that
 * session. If needed it first provisions the device over HTTP, then reports success or failure
 * through the callback. Key work uses sessions of its own. createKeyRequest opens one and carries
 * it in a KeyRequest, provideKeyResponse stores the keys in that same session, and restoreKeys
 * opens a fresh one. Each of these returns a DrmSession whose crypto session, bound to
 * AES/CBC/NoPadding and HmacSHA256, does sign, verify, encrypt and decrypt. Those sessions are
 * closed only through closeSession, while release closes the main session and the device.
 */
package com.netflix.mediaclient.service.deviceauth.e;

import android.content.Context;
import android.media.MediaDrm;
import android.media.NotProvisionedException;
import android.media.UnsupportedSchemeException;

import com.netflix.mediaclient.StatusCode;
import com.netflix.mediaclient.android.app.ActivityObserver;
import com.netflix.mediaclient.d.c.MediaDrmApi;
import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent;
import com.netflix.msl.client.error.KeyRequestFailedException;
import com.netflix.msl.client.error.ProvideKeyResponseFailedException;
import com.netflix.msl.client.error.RestoreKeyFailedException;

import java.util.HashMap;

/**
 * Base of the crypto provider: the DRM device at one security level, its session (provisioned on
 * first use) and the key sets it signs and encrypts with. Subclasses set the device up for their
 * level.
 */
public abstract class BaseCryptoProvider implements CryptoProvider {
    /**
     * With NoPadding, callers of encrypt and decrypt must supply data whose length is a multiple
     * of the 16-byte AES block.
     */
    private static final String CIPHER = "AES/CBC/NoPadding";
    private static final String MAC = "HmacSHA256";

    protected final Context context;
    protected final DeviceAuthAgent deviceAuthAgent;
    /** The DRM device. */
    protected final MediaDrmApi mediaDrm;
    /**
     * Fixed by the subclass constructor and returned unchanged by getSecurityLevel.
     */
    private final DrmSecurityLevel level;
    private final CryptoProvider.Callback callback;
    private final DrmErrorHandler errorHandler;
    /** The provider's session, open once the device is ready. */
    private byte[] sessionId;

    /**
     * The DRM device is created here, before initialize calls configureDevice, so subclasses can
     * rely on mediaDrm being set there.
     */
    BaseCryptoProvider(final Context context, final DrmSecurityLevel level, final DeviceAuthAgent deviceAuthAgent, final CryptoProvider.Callback callback, final DrmErrorHandler errorHandler, final ActivityObserver activityObserver) throws UnsupportedSchemeException {
        this.context = context;
        this.level = level;
        this.deviceAuthAgent = deviceAuthAgent;
        this.callback = callback;
        this.errorHandler = errorHandler;
        this.mediaDrm = com.netflix.mediaclient.d.NetworkHelpers.createDrm(MediaDrmApi.DRM_UUID);
    }

    /** Sets the DRM device up for this provider's security level. */
    protected abstract void configureDevice();

    /** A key request made on a session of its own, kept for the response. */
    private static final class KeyRequest extends com.netflix.msl.a.KeyRequestData {
        /**
         * Opened by createKeyRequest and left open so that provideKeyResponse can load the keys
         * into the same session.
         */
        final byte[] sessionId;
        final byte[] data;

        KeyRequest(final byte[] sessionId, final byte[] data) {
            this.sessionId = sessionId;
            this.data = data;
        }
    }

    private com.netflix.mediaclient.util.DrmSession session(final byte[] sessionId, final byte[] keySetId) {
        // Pairs the session id and key set id with a crypto session built from the fixed cipher
        // and MAC names.
        return new com.netflix.mediaclient.util.DrmSession(sessionId, keySetId, this.mediaDrm.getCryptoSession(sessionId, CIPHER, MAC));
    }

    private void failed(final StatusCode code, final Throwable error) {
        // The error is reported first and then converted to a Status for the callback, so the
        // handler has seen the error before onError runs.
        this.errorHandler.report(com.netflix.mediaclient.service.error.c.ErrorSource.msl, code, error);
        this.callback.onError(this.errorHandler.toStatus(error));
    }

    // Opens the provider's session; a device that is not provisioned yet is provisioned first.
    private void openSession() {
        try {
            this.sessionId = this.mediaDrm.openSession();
            // When the device is already provisioned, onReady fires synchronously inside
            // initialize. Otherwise it fires later, from the provisioning task's callback.
            this.callback.onReady();
        } catch (final NotProvisionedException e) {
            final MediaDrmApi.ProvisionRequest request = this.mediaDrm.getProvisionRequest();
            // Provisioning runs asynchronously. On success the response goes to the device and
            // openSession runs again from the task's callback. onSuccess can receive null from
            // ProvisionRequestTask (for statuses other than 200 and 400, or an IOException); any
            // exception that provideProvisionResponse throws lands in failed.
            new HttpProvisionRequestTask(request, new DeviceAuthCallback() {
                @Override
                public void onFailure() {
                    failed(StatusCode.DRM_FAILURE_CDM_GENERIC_ERROR, new IllegalStateException("Provisioning failed"));
                }

                @Override
                public void onSuccess(final byte[] data) {
                    try {
                        BaseCryptoProvider.this.mediaDrm.provideProvisionResponse(data);
                        openSession();
                    } catch (final Exception e) {
                        failed(StatusCode.DRM_FAILURE_CDM_GENERIC_ERROR, e);
                    }
                }
            }).execute();
        } catch (final Exception e) {
            failed(StatusCode.DRM_FAILURE_CDM_GENERIC_ERROR, e);
        }
    }

    @Override
    public final void initialize() {
        // Device setup comes first, so the security level is chosen before the listener is set and
        // before any session is opened.
        configureDevice();
        this.mediaDrm.setOnEventListener((drm, sessionId, event, extra, data) -> {
            // Other event types are ignored. Clearing the id is what lets reopenSession open a new
            // session.
            if (event == MediaDrm.EVENT_SESSION_RECLAIMED) {
                this.sessionId = null;
                this.callback.onSessionReclaimed();
            }
        });
        openSession();
    }

    @Override
    public final DrmSecurityLevel getSecurityLevel() {
        return this.level;
    }

    @Override
    public final com.netflix.msl.a.KeyRequestData createKeyRequest() throws KeyRequestFailedException {
        try {
            // Every call opens a new session that stays open inside the returned KeyRequest. The
            // request uses the fixed init data, the mime type "application/xml" and no optional
            // parameters.
            final byte[] keySession = this.mediaDrm.openSession();
            return new KeyRequest(keySession, this.mediaDrm.getKeyRequest(keySession, CryptoProvider.KEY_REQUEST_INIT_DATA, "application/xml", new HashMap<>()).getData());
        } catch (final Exception e) {
            throw new KeyRequestFailedException(e);
        }
    }

    @Override
    public final com.netflix.mediaclient.util.DrmSession provideKeyResponse(final com.netflix.msl.a.KeyRequestData request, final byte[] response) throws ProvideKeyResponseFailedException {
        try {
            // The cast accepts only requests made by createKeyRequest. Any other KeyRequestData
            // throws ClassCastException, which the catch wraps as
            // ProvideKeyResponseFailedException.
            final byte[] keySession = ((KeyRequest) request).sessionId;
            // The key set id that the device returns becomes the DrmSession's key set id.
            return session(keySession, this.mediaDrm.provideKeyResponse(keySession, response));
        } catch (final Exception e) {
            throw new ProvideKeyResponseFailedException(e);
        }
    }

    @Override
    public final com.netflix.mediaclient.util.DrmSession restoreKeys(final com.netflix.mediaclient.util.DrmKeyId keySet) throws RestoreKeyFailedException {
        try {
            // Each restore opens its own session. The key set's id is passed both to restoreKeys
            // and as the new DrmSession's key set id.
            final byte[] keySession = this.mediaDrm.openSession();
            this.mediaDrm.restoreKeys(keySession, keySet.getKeyId());
            return session(keySession, keySet.getKeyId());
        } catch (final Exception e) {
            throw new RestoreKeyFailedException(e);
        }
    }

    @Override
    public final void closeSession(final com.netflix.mediaclient.util.DrmSession session) {
        // Closes only the DrmSession's own session; the provider's main session is unaffected.
        this.mediaDrm.closeSession(session.sessionId);
    }

    @Override
    public final byte[] sign(final com.netflix.mediaclient.util.DrmSession session, final com.netflix.mediaclient.util.DrmKeyId key, final byte[] message) {
        // The key id picks which loaded key in the DrmSession's crypto session signs the message.
        return session.cryptoSession.sign(key.getKeyId(), message);
    }

    @Override
    public final boolean verify(final com.netflix.mediaclient.util.DrmSession session, final com.netflix.mediaclient.util.DrmKeyId key, final byte[] message, final byte[] signature) {
        return session.cryptoSession.verify(key.getKeyId(), message, signature);
    }

    @Override
    public final byte[] encrypt(final com.netflix.mediaclient.util.DrmSession session, final com.netflix.mediaclient.util.DrmKeyId key, final byte[] data, final byte[] iv) {
        return session.cryptoSession.encrypt(key.getKeyId(), data, iv);
    }

    @Override
    public final byte[] decrypt(final com.netflix.mediaclient.util.DrmSession session, final com.netflix.mediaclient.util.DrmKeyId key, final byte[] data, final byte[] iv) {
        return session.cryptoSession.decrypt(key.getKeyId(), data, iv);
    }

    /** Opens the provider's session again after the device reclaimed it. */
    @Override
    public final void reopenSession() throws RestoreKeyFailedException {
        // Does nothing while a session is open. Unlike openSession, this path neither provisions
        // nor fires onReady, and it throws on failure instead of reporting through the callback.
        if (this.sessionId != null) {
            return;
        }
        try {
            this.sessionId = this.mediaDrm.openSession();
        } catch (final Exception e) {
            throw new RestoreKeyFailedException(e);
        }
    }

    /** Closes the provider's session and the DRM device. */
    @Override
    public final void release() {
        // Only the main session is closed here; sessions held by DrmSession objects are closed
        // through closeSession.
        if (this.sessionId != null) {
            this.mediaDrm.closeSession(this.sessionId);
            this.sessionId = null;
        }
        // No method here checks whether the device was released, so no other method should be
        // called after this.
        this.mediaDrm.release();
    }
}
