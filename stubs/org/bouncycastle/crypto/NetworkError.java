/* Stand-in for BouncyCastle's Digest under the short name the obfuscator gave it: a thin class
 * handing on to org.bouncycastle:bcprov-jdk18on. */
package org.bouncycastle.crypto;

/** A message digest: hands every call on to the wrapped digest. */
public class NetworkError implements Digest {
    private final Digest digest;

    public NetworkError(final Digest digest) {
        this.digest = digest;
    }

    @Override
    public String getAlgorithmName() {
        return digest.getAlgorithmName();
    }

    @Override
    public int getDigestSize() {
        return digest.getDigestSize();
    }

    @Override
    public void update(final byte in) {
        digest.update(in);
    }

    @Override
    public void update(final byte[] in, final int inOff, final int len) {
        digest.update(in, inOff, len);
    }

    @Override
    public int doFinal(final byte[] out, final int outOff) {
        return digest.doFinal(out, outOff);
    }

    @Override
    public void reset() {
        digest.reset();
    }
}
