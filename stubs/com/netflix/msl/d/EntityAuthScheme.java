/* Stand-in for the MSL core library (message security layer): a plain
 * version whose messages travel as plain JSON over HTTP, with no key exchange and no encryption. */
package com.netflix.msl.d;

import java.util.HashMap;
import java.util.Map;

/** An entity authentication scheme, known by its name. */
public class EntityAuthScheme {
    private static final Map<String, EntityAuthScheme> SCHEMES = new HashMap<>();

    /** Identity only. */
    public static final EntityAuthScheme NONE = new EntityAuthScheme("NONE", false, false);
    /** Identity and RSA public key ID. */
    public static final EntityAuthScheme RSA = new EntityAuthScheme("RSA", false, true);
    /** Identity and elliptic-curve public key ID. */
    public static final EntityAuthScheme ECC = new EntityAuthScheme("ECC", false, true);

    private final String name;
    private final boolean encrypts;
    private final boolean protectsIntegrity;

    /**
     * encrypts and protectsIntegrity are stored but have no accessors here, unlike MSL, whose
     * scheme reports both.
     */
    protected EntityAuthScheme(final String name, final boolean encrypts, final boolean protectsIntegrity) {
        this.name = name;
        this.encrypts = encrypts;
        this.protectsIntegrity = protectsIntegrity;
        synchronized (SCHEMES) {
            SCHEMES.put(name, this);
        }
    }

    /** @return the scheme of that name, or null. */
    public static EntityAuthScheme forName(final String name) {
        // Reading a constant of the subclass loads its schemes too.
        if (ClientEntityAuthScheme.MIGRATION == null) {
            return null;
        }
        synchronized (SCHEMES) {
            return SCHEMES.get(name);
        }
    }

    /** @return the scheme name. */
    public final String name() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
