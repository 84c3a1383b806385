/* Stand-in for the MSL core library (message security layer): a plain
 * version whose messages travel as plain JSON over HTTP, with no key exchange and no encryption. */
package com.netflix.msl.g;

/** A service token. This stand-in's messages carry none. */
public final class ServiceToken {
    private ServiceToken() {
    }
}
