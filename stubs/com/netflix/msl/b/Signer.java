/* Stand-in for the MSL core library (message security layer): a plain
 * version whose messages travel as plain JSON over HTTP, with no key exchange and no encryption. */
package com.netflix.msl.b;

import com.netflix.msl.MslCryptoException;

/** Signs data and verifies signatures. */
public interface Signer {
    /** @return the signature of data. */
    SignatureEnvelope sign(byte[] data) throws MslCryptoException;

    /** @return true if signature is a signature of data. */
    boolean verify(byte[] data, SignatureEnvelope signature) throws MslCryptoException;
}
