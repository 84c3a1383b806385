/* Stand-in for the MSL core library (message security layer): a plain
 * version whose messages travel as plain JSON over HTTP, with no key exchange and no encryption. */
package com.netflix.msl.c;

/** A message context: what one message carries. */
public interface MessageContext {
    /** @return the payload bytes. */
    byte[] payload();

    /** @return the user authentication data, or null. */
    com.netflix.msl.j.UserAuthData userAuthData();
}
