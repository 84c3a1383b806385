/* Stand-in for the MSL core library (message security layer): a plain
 * version whose messages travel as plain JSON over HTTP, with no key exchange and no encryption. */
package com.netflix.msl.io;

import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;

/** Base of the JSON readers: a subclass gives the parser and the value of its current token. */
public abstract class AbstractJsonReader {
    /** @return the parser this reader reads from. */
    protected abstract JsonParser getParser();

    /** @return the value of the parser's current token. */
    protected abstract Object getCurrentValue() throws IOException;
}
