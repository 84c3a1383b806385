/* Stand-in for the MSL core library (message security layer): a plain
 * version whose messages travel as plain JSON over HTTP, with no key exchange and no encryption. */
package com.netflix.msl.g;

/** A user ID token, bound to the master token it was issued with. */
public interface UserIdToken {
    /** @return true if this token is bound to masterToken. */
    boolean isBoundTo(MasterToken masterToken);

    /** @return the serial number of the master token this token is bound to. */
    long getMasterTokenSerialNumber();
}
