/*
 * A string map that starts with one entry, keyVersion, set to the given version as decimal text.
 */
package com.netflix.msl.client.c;

import java.util.HashMap;

/**
 * <p>Parameters holding a key version.</p>
 */
class KeyVersionParams extends HashMap<String, String> {
    final AppBootRequester requester;
    final int keyVersion;

    KeyVersionParams(final AppBootRequester requester, final int keyVersion) {
        this.requester = requester;
        this.keyVersion = keyVersion;
        // For example, version 7 is stored as "7", and a later put under keyVersion replaces it.
        put("keyVersion", Integer.toString(this.keyVersion));
    }
}
