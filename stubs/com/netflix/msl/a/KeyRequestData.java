/* Stand-in for the MSL core library (message security layer): a plain
 * version whose messages travel as plain JSON over HTTP, with no key exchange and no encryption. */
package com.netflix.msl.a;

/** Key request data. This stand-in exchanges no keys, so no message carries it. */
public abstract class KeyRequestData {
}
