/* Stand-in for the MSL core library (message security layer): a plain
 * version whose messages travel as plain JSON over HTTP, with no key exchange and no encryption. */
package com.netflix.msl;

/**
 * Key exchange factory bound to a client session. This plain stand-in exchanges no keys: it only
 * keeps the session it was made for.
 */
public final class KeyExchangeFactory {
    private final com.netflix.msl.client.d.MslSession session;

    public KeyExchangeFactory(final com.netflix.msl.client.d.MslSession session) {
        this.session = session;
    }
}
