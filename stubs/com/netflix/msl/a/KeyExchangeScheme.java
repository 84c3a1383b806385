/* Stand-in for the MSL core library (message security layer): a plain
 * version whose messages travel as plain JSON over HTTP, with no key exchange and no encryption. */
package com.netflix.msl.a;

/** A key exchange scheme, known by its name. */
public final class KeyExchangeScheme {
    public static final KeyExchangeScheme WIDEVINE = new KeyExchangeScheme("WIDEVINE");

    private final String name;

    private KeyExchangeScheme(final String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
