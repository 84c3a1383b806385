package com.netflix.msl.client.d;

import java.security.PublicKey;

/** An app boot trust key: a public key and its type. */
public final class NetworkError {
    /** Key types. */
    public enum JSONException {
        RSA,
        EC
    }

    private final PublicKey key;

    public NetworkError(final PublicKey key) {
        this.key = key;
    }

    /** @return the type of the key. */
    public JSONException NetworkError() {
        return JSONException.valueOf(key.getAlgorithm());
    }
}
