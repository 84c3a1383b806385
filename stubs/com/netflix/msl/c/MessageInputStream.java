/* Stand-in for the MSL core library (message security layer): a plain
 * version whose messages travel as plain JSON over HTTP, with no key exchange and no encryption. */
package com.netflix.msl.c;

import java.io.ByteArrayInputStream;

/** A received message: its error header, or its payload as a stream. */
public final class MessageInputStream extends java.io.InputStream {
    private final ErrorHeader errorHeader;
    private final ByteArrayInputStream payload;
    private final int sourceId;

    MessageInputStream(final ErrorHeader errorHeader, final byte[] payload, final int sourceId) {
        this.errorHeader = errorHeader;
        this.payload = new ByteArrayInputStream(payload == null ? new byte[0] : payload);
        this.sourceId = sourceId;
    }

    /** @return the error header, or null when the message has a payload. */
    public ErrorHeader getErrorHeader() {
        return errorHeader;
    }

    /** @return the hash code of the connection stream the message was read from. */
    public int getSourceId() {
        return sourceId;
    }

    @Override
    public int read() {
        return payload.read();
    }

    @Override
    public int read(final byte[] b, final int off, final int len) {
        return payload.read(b, off, len);
    }
}
