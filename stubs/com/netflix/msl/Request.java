/* Stand-in for the MSL core library (message security layer) under its obfuscated names: a plain
 * version whose messages travel as plain JSON over HTTP, with no key exchange and no encryption. */
package com.netflix.msl;

/**
 * Key exchange factory bound to a client session. This plain stand-in exchanges no keys: it only
 * keeps the session it was made for.
 */
public final class Request {
    private final com.netflix.msl.client.d.NoConnectionError session;

    public Request(final com.netflix.msl.client.d.NoConnectionError session) {
        this.session = session;
    }
}
