/* Stand-in for the MSL core library (message security layer): a plain
 * version whose messages travel as plain JSON over HTTP, with no key exchange and no encryption. */
package com.netflix.msl.io;

/** Encoder formats; in this stand-in both are plain JSON text. */
public enum MslEncoderFormat {
    JSON,
    NetworkError
}
