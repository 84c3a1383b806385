/* Stand-in for the MSL core library (message security layer): a plain
 * version whose messages travel as plain JSON over HTTP, with no key exchange and no encryption. */
package com.netflix.msl.b;

/** A signature envelope: the signature bytes. */
public class SignatureEnvelope {
    private final byte[] signature;

    public SignatureEnvelope(final byte[] signature) {
        this.signature = signature;
    }

    /** @return the signature bytes. */
    public byte[] getSignature() {
        return signature;
    }
}
