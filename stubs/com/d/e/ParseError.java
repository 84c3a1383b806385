/* Stand-in for the obfuscator's string-decryption runtime: shared state that the callers' own decoding
 * loops lock and step through. It decodes nothing and holds no strings. */
package com.d.e;

public final class ParseError {
    public static final Object ParseError = new Object();
    public static int AuthFailureError;
    public static byte valueOf;
    public static char values;
    public static char NetworkError;
    public static int JSONException;

    private ParseError() {
    }
}
