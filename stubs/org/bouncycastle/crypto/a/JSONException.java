/* Stand-in for BouncyCastle's CMac under the short name the obfuscator gave it: a thin class
 * handing on to org.bouncycastle:bcprov-jdk18on. */
package org.bouncycastle.crypto.a;

import org.bouncycastle.crypto.macs.CMac;

/** CMAC over a block cipher. */
public class JSONException extends CMac {
    public JSONException(final org.bouncycastle.crypto.engines.valueOf cipher) {
        super(cipher);
    }

    /** Keys the MAC. */
    public void AuthFailureError(final org.bouncycastle.crypto.b.NetworkError key) {
        init(key);
    }

    /** Adds len bytes of in from inOff. */
    public void AuthFailureError(final byte[] in, final int inOff, final int len) {
        update(in, inOff, len);
    }

    /** @return the MAC size in bytes. */
    public int valueOf() {
        return getMacSize();
    }

    /** Writes the MAC to the start of out and resets. */
    public int valueOf(final byte[] out) {
        return doFinal(out, 0);
    }
}
