/* Stand-in for BouncyCastle's CipherParameters under the short name the obfuscator gave it: a thin class
 * handing on to org.bouncycastle:bcprov-jdk18on. */
package org.bouncycastle.crypto;

/** Parameters of a cipher or MAC. */
public interface values extends CipherParameters {
}
