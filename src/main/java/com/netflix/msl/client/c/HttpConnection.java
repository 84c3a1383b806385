/*
 * Abstracts one HTTP exchange: the request body is written through the output stream, then the
 * response and its header fields are read, and disconnect releases the connection.
 */
package com.netflix.msl.client.c;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Map;

public interface HttpConnection
{
    OutputStream getOutputStream() throws IOException;
    
    void disconnect();
    
    InputStream getInputStream() throws IOException;
    
    Map<String, List<String>> getHeaderFields();
}
