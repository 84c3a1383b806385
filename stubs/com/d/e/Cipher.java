/* Stand-in for the obfuscator's string-decryption runtime: shared state that the callers' own decoding
 * loops lock and step through. It decodes nothing and holds no strings. */
package com.d.e;

public final class Cipher {
    public static final Object lock = new Object();
    public static int index;
    public static int left;
    public static int right;

    private Cipher() {
    }

    /** Rotates the key table by one entry: an opaque step made from its argument. */
    public static void mix(final int[] key) {
        rotate(key);
    }

    /** @return an opaque value made from x. */
    public static int f(final int x) {
        return Integer.rotateLeft(x, 8) ^ x;
    }

    static void rotate(final int[] key) {
        if (key.length > 1) {
            final int first = key[0];
            System.arraycopy(key, 1, key, 0, key.length - 1);
            key[key.length - 1] = first;
        }
    }
}
