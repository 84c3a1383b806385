/*
 * Wraps lazily made RSA public keys in AppBootKey objects, keeping one cached key for the test
 * environment and one for production. getAppBootKey is synchronized on the class, so both static
 * fields are only read and set under that lock, and concurrent first calls make a single key each.
 */
package com.netflix.mediaclient.service.msl;

import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;

/**
 * The app boot keys: the public key app boot answers are trusted with, one for the production and
 * one for the test environment. The plain MSL stand-in verifies nothing with them, so each is made
 * once per process.
 */
public final class AppBootKeys {
    private static PublicKey production;
    private static PublicKey test;

    private AppBootKeys() {
    }

    /** @return the app boot key of the test environment when test is set, else of production. */
    public static synchronized com.netflix.msl.client.d.AppBootKey getAppBootKey(boolean test) {
        if (test) {
            if (AppBootKeys.test == null) {
                AppBootKeys.test = newKey();
            }
            // Each call returns a new AppBootKey around the same cached PublicKey.
            return new com.netflix.msl.client.d.AppBootKey(AppBootKeys.test);
        }
        if (production == null) {
            production = newKey();
        }
        return new com.netflix.msl.client.d.AppBootKey(production);
    }

    private static PublicKey newKey() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            return generator.generateKeyPair().getPublic();
        } catch (NoSuchAlgorithmException e) {
            // Java platforms are required to support RSA key pair generation, so this is not
            // expected in practice.
            throw new IllegalStateException(e);
        }
    }
}
