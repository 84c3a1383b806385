/*
 * Operations that a DRM-backed crypto provider offers the MSL client. initialize sets the provider
 * up, and its outcome comes back through Callback. Keys are loaded either by createKeyRequest
 * followed by provideKeyResponse, or by restoreKeys for a stored key set. Each of those returns a
 * DrmSession that sign, verify, encrypt and decrypt use with a key id, and closeSession ends it.
 * release shuts the provider down.
 */
package com.netflix.mediaclient.service.deviceauth.e;

import com.netflix.mediaclient.android.app.Status;
import com.netflix.msl.client.error.KeyRequestFailedException;
import com.netflix.msl.client.error.ProvideKeyResponseFailedException;
import com.netflix.msl.client.error.RestoreKeyFailedException;

/**
 * Contract of the crypto provider that DeviceAuthMslAdapter keeps as one shared instance for the process.
 */
public interface CryptoProvider
{
    /**
     * Fixed init data that BaseCryptoProvider passes with every key request.
     */
    public static final byte[] KEY_REQUEST_INIT_DATA = {10, 122, 0, 108, 56, 43};
    
    boolean verify(final com.netflix.mediaclient.util.DrmSession session, final com.netflix.mediaclient.util.DrmKeyId key, final byte[] message, final byte[] signature);
    
    /**
     * The request must come from createKeyRequest on the same provider, whose session it carries.
     */
    com.netflix.mediaclient.util.DrmSession provideKeyResponse(final com.netflix.msl.a.KeyRequestData request, final byte[] response) throws ProvideKeyResponseFailedException;
    
    byte[] sign(final com.netflix.mediaclient.util.DrmSession session, final com.netflix.mediaclient.util.DrmKeyId key, final byte[] message);
    
    byte[] encrypt(final com.netflix.mediaclient.util.DrmSession session, final com.netflix.mediaclient.util.DrmKeyId key, final byte[] data, final byte[] iv);
    
    byte[] decrypt(final com.netflix.mediaclient.util.DrmSession session, final com.netflix.mediaclient.util.DrmKeyId key, final byte[] data, final byte[] iv);
    
    void closeSession(final com.netflix.mediaclient.util.DrmSession session);
    
    DrmSecurityLevel getSecurityLevel();
    
    /**
     * Opens a new session and loads the stored key set into it.
     */
    com.netflix.mediaclient.util.DrmSession restoreKeys(final com.netflix.mediaclient.util.DrmKeyId keySet) throws RestoreKeyFailedException;
    
    /**
     * Building the key request can fail with KeyRequestFailedException, so callers have to handle
     * a request that was never produced.
     */
    com.netflix.msl.a.KeyRequestData createKeyRequest() throws KeyRequestFailedException;
    
    /**
     * Opens the main session again after onSessionReclaimed; it does nothing when a session is
     * already open.
     */
    void reopenSession() throws RestoreKeyFailedException;
    
    void release();
    
    /**
     * Must run before the provider is used, since it sets the device up and opens the main
     * session.
     */
    void initialize();
    
    /**
     * Callback given to the provider when DeviceAuthMslAdapter creates it. onError delivers a Status,
     * and the other two methods carry no data.
     */
    public interface Callback
    {
        /**
         * In BaseCryptoProvider this fires once the main session is open, possibly after
         * provisioning and so from a background callback.
         */
        void onReady();
        
        void onError(final Status status);
        
        /**
         * After this, the main session id is cleared until reopenSession runs.
         */
        void onSessionReclaimed();
    }
}
