/* Stand-in for the MSL core library (message security layer): a plain
 * version whose messages travel as plain JSON over HTTP, with no key exchange and no encryption. */
package com.netflix.msl.b;

/** The null crypto context. */
public final class NullCryptoContext extends CryptoContext {
}
