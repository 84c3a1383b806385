/* Stand-in for the MSL core library (message security layer): a plain
 * version whose messages travel as plain JSON over HTTP, with no key exchange and no encryption. */
package com.netflix.msl.e;

/** Source of the device's application identity: its id, key version and key. */
public interface DeviceIdentitySource {
    /** @return the id. */
    String getId();

    /** @return the key version. */
    int getKeyVersion();

    /** @return the key. */
    byte[] getKey();
}
