/* Stand-in for the MSL core library (message security layer): a plain
 * version whose messages travel as plain JSON over HTTP, with no key exchange and no encryption. */
package com.netflix.msl.io;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** The URL a message is sent to. */
public interface MslUrl {
    /** An open connection: the request goes to its output, the response comes from its input. */
    interface Connection {
        OutputStream getOutputStream() throws IOException;

        InputStream getInputStream() throws IOException;
    }

    /** Sets the timeout in milliseconds. */
    void setTimeout(int timeout);

    /** Opens a connection. */
    Connection openConnection() throws IOException;
}
