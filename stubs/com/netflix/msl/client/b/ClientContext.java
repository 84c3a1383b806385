/* Stand-in for the MSL core library (message security layer): a plain
 * version whose messages travel as plain JSON over HTTP, with no key exchange and no encryption. */
package com.netflix.msl.client.b;

/** A client context: the entity identity with the session and store that go with it. */
public final class ClientContext {
    public ClientContext(final String identity, final com.netflix.msl.client.d.MslSession session,
            final com.netflix.msl.i.MslStore store) {
    }
}
