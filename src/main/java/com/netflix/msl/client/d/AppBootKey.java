/*
 * Wraps a public key and derives its type from the key's algorithm name.
 */
package com.netflix.msl.client.d;

import java.security.PublicKey;

/** An app boot trust key: a public key and its type. */
public final class AppBootKey {
    /** Key types. */
    public enum KeyType {
        RSA,
        EC
    }

    private final PublicKey key;

    public AppBootKey(final PublicKey key) {
        this.key = key;
    }

    /** @return the type of the key. */
    public KeyType getType() {
        // valueOf needs an exact constant name, so only keys whose algorithm is RSA or EC work;
        // any other name throws IllegalArgumentException.
        return KeyType.valueOf(key.getAlgorithm());
    }
}
