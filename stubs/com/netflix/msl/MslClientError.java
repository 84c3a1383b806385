/* Stand-in for the MSL core library (message security layer): a plain
 * version whose messages travel as plain JSON over HTTP, with no key exchange and no encryption. */
package com.netflix.msl;

/** Further MSL errors. */
public final class MslClientError {
    public static final MslError APP_HMAC_FAILED = new MslError(1201, 1, "Error computing the application HMAC.");
    public static final MslError APPBOOT_TRUSTSTORE_MISSING = new MslError(5201, 1, "App boot response without a usable trust store.");

    private MslClientError() {
    }
}
