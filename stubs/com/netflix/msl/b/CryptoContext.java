/* Stand-in for the MSL core library (message security layer): a plain
 * version whose messages travel as plain JSON over HTTP, with no key exchange and no encryption. */
package com.netflix.msl.b;

/** A crypto context. Messages of this stand-in are neither encrypted nor signed on the wire. */
public abstract class CryptoContext {
}
