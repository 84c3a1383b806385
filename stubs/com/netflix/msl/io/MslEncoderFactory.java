/* Stand-in for the MSL core library (message security layer): a plain
 * version whose messages travel as plain JSON over HTTP, with no key exchange and no encryption. */
package com.netflix.msl.io;

/** Encoder factory. */
public class MslEncoderFactory {
    /** @return a new empty MSL object. */
    public MslObject createObject() {
        return new MslObject();
    }
}
