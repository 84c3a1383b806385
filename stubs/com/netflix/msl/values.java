/* Stand-in for the MSL core library (message security layer) under its obfuscated names: a plain
 * version whose messages travel as plain JSON over HTTP, with no key exchange and no encryption. */
package com.netflix.msl;

/** Further MSL errors. */
public final class values {
    public static final NetworkError OsVersion = new NetworkError(1201, 1, "Error computing the application HMAC.");
    public static final NetworkError JSONException_3 = new NetworkError(5201, 1, "App boot response without a usable trust store.");

    private values() {
    }
}
