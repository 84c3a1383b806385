/* Stand-in for the obfuscator's string-decryption runtime: shared state that the callers' own decoding
 * loops lock and step through. It decodes nothing and holds no strings. */
package com.d.e;

public final class valueOf {
    public static final Object values = new Object();
    public static int valueOf;
    public static int AuthFailureError;
    public static int JSONException_3;

    private valueOf() {
    }

    /** Rotates the key table by one entry: an opaque step made from its argument. */
    public static void JSONException(final int[] key) {
        Cipher.rotate(key);
    }

    /** @return an opaque value made from x. */
    public static int NetworkError(final int x) {
        return Cipher.f(x);
    }
}
