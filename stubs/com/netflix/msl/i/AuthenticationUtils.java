/* Stand-in for the MSL core library (message security layer): a plain
 * version whose messages travel as plain JSON over HTTP, with no key exchange and no encryption. */
package com.netflix.msl.i;

import com.netflix.msl.MslEntityAuthException;

/** Authentication utilities: which entity may use which scheme. */
public interface AuthenticationUtils {
    /** Fails if the entity of that identity may not authenticate with scheme. */
    void checkPermitted(String identity, com.netflix.msl.d.EntityAuthScheme scheme) throws MslEntityAuthException;
}
