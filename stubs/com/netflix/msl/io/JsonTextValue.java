/* Stand-in for the MSL core library (message security layer): a plain
 * version whose messages travel as plain JSON over HTTP, with no key exchange and no encryption. */
package com.netflix.msl.io;

/** A JSON value read as its text. */
public final class JsonTextValue {
    private final String text;

    public JsonTextValue(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}
