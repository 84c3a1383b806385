/* Stand-in for the obfuscator's string-decryption runtime: shared state that the callers' own decoding
 * loops lock and step through. It decodes nothing and holds no strings. */
package com.d.e;

public final class ServerError {
    public static final Object valueOf = new Object();
    public static int AuthFailureError;
    public static int NetworkError;

    private ServerError() {
    }

    /**
     * Returns an opaque block made from the arguments: four characters taken from key and seed,
     * then the given characters unchanged.
     */
    public static char[] AuthFailureError(final long key, final char[] chars, final int seed) {
        final int length = chars == null ? 0 : chars.length;
        final char[] block = new char[length + 4];
        final long mixed = key ^ seed;
        for (int i = 0; i < 4; i++) {
            block[i] = (char) (mixed >>> (16 * i));
        }
        if (length > 0) {
            System.arraycopy(chars, 0, block, 4, length);
        }
        return block;
    }
}
