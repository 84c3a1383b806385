/* Stand-in for BouncyCastle's KeyParameter under the short name the obfuscator gave it: a thin class
 * handing on to org.bouncycastle:bcprov-jdk18on. */
package org.bouncycastle.crypto.b;

import org.bouncycastle.crypto.params.KeyParameter;

/** A key. */
public class NetworkError extends KeyParameter implements org.bouncycastle.crypto.values {
    public NetworkError(final byte[] key) {
        super(key);
    }
}
