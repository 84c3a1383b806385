/* Stand-in for the MSL core library (message security layer): a plain
 * version whose messages travel as plain JSON over HTTP, with no key exchange and no encryption. */
package com.netflix.msl;

/** Thrown when the response to a message is an error header. */
public class MslErrorException extends Exception {
    public MslErrorException(final com.netflix.msl.c.ErrorHeader errorHeader) {
        super(errorHeader.getErrorMessage());
    }
}
