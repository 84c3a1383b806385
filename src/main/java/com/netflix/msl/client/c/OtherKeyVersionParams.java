/*
 * A string map whose only entry after construction is keyVersion, the given int written in base
 * ten.
 */
package com.netflix.msl.client.c;

import java.util.HashMap;

/**
 * <p>Parameters holding a key version.</p>
 */
class OtherKeyVersionParams extends HashMap<String, String> {
    final AppBootRequester requester;
    final int keyVersion;

    OtherKeyVersionParams(final AppBootRequester requester, final int keyVersion) {
        this.requester = requester;
        this.keyVersion = keyVersion;
        // For example, version -2 is stored as "-2", because Integer.toString keeps the sign.
        put("keyVersion", Integer.toString(this.keyVersion));
    }
}
