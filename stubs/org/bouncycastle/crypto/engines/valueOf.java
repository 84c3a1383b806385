/* Stand-in for BouncyCastle's AESEngine under the short name the obfuscator gave it: a thin class
 * handing on to org.bouncycastle:bcprov-jdk18on. */
package org.bouncycastle.crypto.engines;

/** The AES block cipher. */
public class valueOf extends AESEngine {
}
