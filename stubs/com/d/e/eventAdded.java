/* Stand-in for the obfuscator's string-decryption runtime: shared state that the callers' own decoding
 * loops lock and step through. It decodes nothing and holds no strings. */
package com.d.e;

public final class eventAdded {
    public static final Object valueOf = new Object();
    public static int NetworkError;

    private eventAdded() {
    }
}
