/* Stand-in for the MSL core library (message security layer): a plain
 * version whose messages travel as plain JSON over HTTP, with no key exchange and no encryption. */
package com.netflix.msl.g;

/** A master token, known here by its serial number. */
public final class MasterToken {
    private final long serialNumber;

    public MasterToken(final long serialNumber) {
        this.serialNumber = serialNumber;
    }

    /** @return the serial number. */
    public long getSerialNumber() {
        return serialNumber;
    }

    @Override
    public boolean equals(final Object obj) {
        // Equal by serial number alone; MSL also compares sequence number and expiration.
        return obj instanceof MasterToken && ((MasterToken) obj).serialNumber == serialNumber;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(serialNumber);
    }
}
