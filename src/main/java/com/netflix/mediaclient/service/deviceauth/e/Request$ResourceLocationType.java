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
public abstract class Request$ResourceLocationType implements NetworkError {
    private static final String CIPHER = "AES/CBC/NoPadding";
    private static final String MAC = "HmacSHA256";

    protected final Context context;
    protected final DeviceAuthAgent deviceAuthAgent;
    /** The DRM device. */
    protected final MediaDrmApi values;
    private final Request level;
    private final NetworkError.AuthFailureError callback;
    private final DrmErrorHandler errorHandler;
    /** The provider's session, open once the device is ready. */
    private byte[] sessionId;

    Request$ResourceLocationType(final Context context, final Request level, final DeviceAuthAgent deviceAuthAgent, final NetworkError.AuthFailureError callback, final DrmErrorHandler errorHandler, final ActivityObserver activityObserver) throws UnsupportedSchemeException {
        this.context = context;
        this.level = level;
        this.deviceAuthAgent = deviceAuthAgent;
        this.callback = callback;
        this.errorHandler = errorHandler;
        this.values = com.netflix.mediaclient.d.NetworkHelpers.createDrm(MediaDrmApi.DRM_UUID);
    }

    /** Sets the DRM device up for this provider's security level. */
    protected abstract void AuthFailureError();

    /** A key request made on a session of its own, kept for the response. */
    private static final class KeyRequest extends com.netflix.msl.a.KeyRequestData {
        final byte[] sessionId;
        final byte[] data;

        KeyRequest(final byte[] sessionId, final byte[] data) {
            this.sessionId = sessionId;
            this.data = data;
        }
    }

    private com.netflix.mediaclient.util.Request session(final byte[] sessionId, final byte[] keySetId) {
        return new com.netflix.mediaclient.util.Request(sessionId, keySetId, this.values.getCryptoSession(sessionId, CIPHER, MAC));
    }

    private void failed(final StatusCode code, final Throwable error) {
        this.errorHandler.report(com.netflix.mediaclient.service.error.c.NetworkError.msl, code, error);
        this.callback.JSONException(this.errorHandler.toStatus(error));
    }

    // Opens the provider's session; a device that is not provisioned yet is provisioned first.
    private void openSession() {
        try {
            this.sessionId = this.values.openSession();
            this.callback.NetworkError();
        } catch (final NotProvisionedException e) {
            final MediaDrmApi.ProvisionRequest request = this.values.getProvisionRequest();
            new NoConnectionError(request, new DeviceAuthCallback() {
                @Override
                public void onFailure() {
                    failed(StatusCode.DRM_FAILURE_CDM_GENERIC_ERROR, new IllegalStateException("Provisioning failed"));
                }

                @Override
                public void onSuccess(final byte[] data) {
                    try {
                        Request$ResourceLocationType.this.values.provideProvisionResponse(data);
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
    public final void Request$ResourceLocationType() {
        AuthFailureError();
        this.values.setOnEventListener((drm, sessionId, event, extra, data) -> {
            if (event == MediaDrm.EVENT_SESSION_RECLAIMED) {
                this.sessionId = null;
                this.callback.values();
            }
        });
        openSession();
    }

    @Override
    public final Request ServerError() {
        return this.level;
    }

    @Override
    public final com.netflix.msl.a.KeyRequestData JSONException() throws KeyRequestFailedException {
        try {
            final byte[] keySession = this.values.openSession();
            return new KeyRequest(keySession, this.values.getKeyRequest(keySession, NetworkError.BYTES, "application/xml", new HashMap<>()).getData());
        } catch (final Exception e) {
            throw new KeyRequestFailedException(e);
        }
    }

    @Override
    public final com.netflix.mediaclient.util.Request values(final com.netflix.msl.a.KeyRequestData request, final byte[] response) throws ProvideKeyResponseFailedException {
        try {
            final byte[] keySession = ((KeyRequest) request).sessionId;
            return session(keySession, this.values.provideKeyResponse(keySession, response));
        } catch (final Exception e) {
            throw new ProvideKeyResponseFailedException(e);
        }
    }

    @Override
    public final com.netflix.mediaclient.util.Request JSONException(final com.netflix.mediaclient.util.JSONException keySet) throws RestoreKeyFailedException {
        try {
            final byte[] keySession = this.values.openSession();
            this.values.restoreKeys(keySession, keySet.getKeyId());
            return session(keySession, keySet.getKeyId());
        } catch (final Exception e) {
            throw new RestoreKeyFailedException(e);
        }
    }

    @Override
    public final void NetworkError(final com.netflix.mediaclient.util.Request session) {
        this.values.closeSession(session.sessionId);
    }

    @Override
    public final byte[] JSONException(final com.netflix.mediaclient.util.Request session, final com.netflix.mediaclient.util.JSONException key, final byte[] message) {
        return session.cryptoSession.sign(key.getKeyId(), message);
    }

    @Override
    public final boolean AuthFailureError(final com.netflix.mediaclient.util.Request session, final com.netflix.mediaclient.util.JSONException key, final byte[] message, final byte[] signature) {
        return session.cryptoSession.verify(key.getKeyId(), message, signature);
    }

    @Override
    public final byte[] JSONException(final com.netflix.mediaclient.util.Request session, final com.netflix.mediaclient.util.JSONException key, final byte[] data, final byte[] iv) {
        return session.cryptoSession.encrypt(key.getKeyId(), data, iv);
    }

    @Override
    public final byte[] NetworkError(final com.netflix.mediaclient.util.Request session, final com.netflix.mediaclient.util.JSONException key, final byte[] data, final byte[] iv) {
        return session.cryptoSession.decrypt(key.getKeyId(), data, iv);
    }

    /** Opens the provider's session again after the device reclaimed it. */
    @Override
    public final void values() throws RestoreKeyFailedException {
        if (this.sessionId != null) {
            return;
        }
        try {
            this.sessionId = this.values.openSession();
        } catch (final Exception e) {
            throw new RestoreKeyFailedException(e);
        }
    }

    /** Closes the provider's session and the DRM device. */
    @Override
    public final void valueOf() {
        if (this.sessionId != null) {
            this.values.closeSession(this.sessionId);
            this.sessionId = null;
        }
        this.values.release();
    }
}
