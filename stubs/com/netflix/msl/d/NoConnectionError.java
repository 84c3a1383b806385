/* Stand-in for the MSL core library (message security layer) under its obfuscated names: a plain
 * version whose messages travel as plain JSON over HTTP, with no key exchange and no encryption. */
package com.netflix.msl.d;

import java.util.HashMap;
import java.util.Map;

/** An entity authentication scheme, known by its name. */
public class NoConnectionError {
    private static final Map<String, NoConnectionError> SCHEMES = new HashMap<>();

    /** Identity only. */
    public static final NoConnectionError AuthFailureError = new NoConnectionError("NONE", false, false);
    /** Identity and RSA public key ID. */
    public static final NoConnectionError valueOf = new NoConnectionError("RSA", false, true);
    /** Identity and elliptic-curve public key ID. */
    public static final NoConnectionError values = new NoConnectionError("ECC", false, true);

    private final String name;
    private final boolean encrypts;
    private final boolean protectsIntegrity;

    protected NoConnectionError(final String name, final boolean encrypts, final boolean protectsIntegrity) {
        this.name = name;
        this.encrypts = encrypts;
        this.protectsIntegrity = protectsIntegrity;
        synchronized (SCHEMES) {
            SCHEMES.put(name, this);
        }
    }

    /** @return the scheme of that name, or null. */
    public static NoConnectionError forName(final String name) {
        // Reading a constant of the subclass loads its schemes too.
        if (ResourceLocationType.MIGRATION == null) {
            return null;
        }
        synchronized (SCHEMES) {
            return SCHEMES.get(name);
        }
    }

    /** @return the scheme name. */
    public final String JSONException() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
