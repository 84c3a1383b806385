/* Stand-in for BouncyCastle's HMac under the short name the obfuscator gave it: a thin class
 * handing on to org.bouncycastle:bcprov-jdk18on. */
package org.bouncycastle.crypto.a;

import org.bouncycastle.crypto.macs.HMac;

/** HMAC over a digest. */
public class values extends HMac {
    public values(final org.bouncycastle.crypto.NetworkError digest) {
        super(digest);
    }

    /** Keys the MAC. */
    public void values(final org.bouncycastle.crypto.b.NetworkError key) {
        init(key);
    }

    /** Adds the first length bytes of in. */
    public void AuthFailureError(final byte[] in, final int length) {
        update(in, 0, length);
    }

    /** Adds one byte. */
    public void AuthFailureError(final byte in) {
        update(in);
    }

    /** Writes the MAC to the start of out and resets. */
    public int valueOf(final byte[] out) {
        return doFinal(out, 0);
    }
}
