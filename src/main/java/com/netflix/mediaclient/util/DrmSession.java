/*
 * Immutable holder for a session id, key set id and crypto session; the arrays are kept as passed,
 * so later changes to them show through.
 */
package com.netflix.mediaclient.util;

import com.netflix.mediaclient.d.c.MediaDrmApi;

/**
 * A DRM session of the crypto provider: its id, the key set it holds and its crypto operations.
 */
public final class DrmSession {
    public final byte[] sessionId;
    public final byte[] keySetId;
    public final MediaDrmApi.CryptoSession cryptoSession;

    public DrmSession(byte[] sessionId, byte[] keySetId, MediaDrmApi.CryptoSession cryptoSession) {
        this.sessionId = sessionId;
        this.keySetId = keySetId;
        this.cryptoSession = cryptoSession;
    }
}
