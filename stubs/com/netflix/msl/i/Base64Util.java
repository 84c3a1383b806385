/* Stand-in for the MSL core library (message security layer): a plain
 * version whose messages travel as plain JSON over HTTP, with no key exchange and no encryption. */
package com.netflix.msl.i;

import android.util.Base64;

/** Base64 text of bytes and back. */
public final class Base64Util {
    private Base64Util() {
    }

    /** @return the Base64 text of data. */
    public static String encode(final byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    /** @return the bytes of Base64 text; fails on text that is not Base64. */
    public static byte[] decode(final String text) {
        return Base64.decode(text, Base64.NO_WRAP);
    }
}
