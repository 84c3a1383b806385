/* Stand-in for the MSL core library (message security layer): a plain
 * version whose messages travel as plain JSON over HTTP, with no key exchange and no encryption. */
package com.netflix.msl.j;

import java.util.HashMap;
import java.util.Map;

/** A user authentication scheme, known by its name. */
public class UserAuthScheme {
    private static final Map<String, UserAuthScheme> SCHEMES = new HashMap<>();

    private final String name;

    protected UserAuthScheme(final String name) {
        this.name = name;
        synchronized (SCHEMES) {
            SCHEMES.put(name, this);
        }
    }

    /** @return the scheme of that name, or null. */
    public static UserAuthScheme forName(final String name) {
        // Reading a constant of the subclass loads its schemes too.
        if (ClientUserAuthScheme.MIGRATION == null) {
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
