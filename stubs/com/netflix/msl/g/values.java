/* Stand-in for the MSL core library (message security layer) under its obfuscated names: a plain
 * version whose messages travel as plain JSON over HTTP, with no key exchange and no encryption. */
package com.netflix.msl.g;

/** A master token, known here by its serial number. */
public final class values {
    private final long serialNumber;

    public values(final long serialNumber) {
        this.serialNumber = serialNumber;
    }

    /** @return the serial number. */
    public long ParseError() {
        return serialNumber;
    }

    @Override
    public boolean equals(final Object obj) {
        return obj instanceof values && ((values) obj).serialNumber == serialNumber;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(serialNumber);
    }
}
