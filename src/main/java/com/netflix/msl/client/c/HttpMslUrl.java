/*
 * Adapts the session's HTTP client to the MslUrl interface used for MSL messaging. Each
 * openConnection opens a new HttpConnection and records it, so disconnectAll can later close every
 * connection this URL produced. The first getInputStream on a returned connection wraps the
 * response in a buffered stream and registers the connection under that stream's hashCode.
 * getResponseHeaders takes that number as sourceId to find the headers again. Each of the two
 * collections is guarded by its own lock, because connections may be opened and read on different
 * threads.
 */
package com.netflix.msl.client.c;

import com.netflix.msl.io.MslUrl;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class HttpMslUrl implements MslUrl
{
    private final com.netflix.msl.client.d.MslSession session;
    private final Map<String, String> headers;
    private final ResponseHeaderListener listener;
    private final Object tag;
    private final List<Object> annotations;
    private final URL url;

    /**
     * Only url is required here; session must still be non-null by the time openConnection runs,
     * since it is dereferenced there, while headers, tag, annotations and listener may stay null.
     */
    public HttpMslUrl(com.netflix.msl.client.d.MslSession session, ResponseHeaderListener listener, URL url, Map<String, String> headers, Object tag, List<Object> annotations) {
        this.responses = new ArrayList();
        this.responsesById = new HashMap();
        // Rejecting a null URL up front keeps the failure at construction instead of inside
        // openConnection, where url.toString() is called.
        if (url == null) {
            throw new IllegalArgumentException("URL is null!");
        }
        this.session = session;
        this.url = url;
        this.headers = headers;
        this.tag = tag;
        this.annotations = annotations;
        this.listener = listener;
    }

    /**
     * Delegates with a null tag.
     */
    public HttpMslUrl(com.netflix.msl.client.d.MslSession networkConnection, ResponseHeaderListener listener, URL url, Map<String, String> headers, List<Object> list) {
        this(networkConnection, listener, url, headers, null, list);
    }

    /**
     * Delegates with null headers and a null tag.
     */
    public HttpMslUrl(com.netflix.msl.client.d.MslSession networkConnection, ResponseHeaderListener listener, URL url, List<Object> list) {
        this(networkConnection, listener, url, null, list);
    }

    /**
     * Returns at once for a null map; otherwise it hands each entry's value list to
     * joinWithSemicolons.
     */
    private static void joinHeaderValues(Map<String, List<String>> map) {
        if (map == null)
        {
            return;
        }
        map.size();
        for (Map.Entry<String, List<String>> entry : map.entrySet()) {
            entry.getKey();
            List<String> values = entry.getValue();
            com.netflix.msl.client.i.EdgeUtils.joinWithSemicolons(values);
        }

    }

    /**
     * Any value, including zero or negative, has no effect on connections opened later.
     */
    @Override
    public final void setTimeout(int timeout) {
        //do nothing
    }
    
    @Override
	public final MslUrl.Connection openConnection() throws IOException
    {
        // The connection is recorded before the wrapper is returned, so disconnectAll reaches it
        // even if the caller never reads the response.
        final HttpConnection httpResponse = session.getHttpClient().openConnection(url.toString(), headers, tag, annotations);
        synchronized (responses) {
        	responses.add(httpResponse);
        }
        return new MslUrl.Connection() {
            // Created on the first read and then reused, so repeated getInputStream calls return
            // the same buffered stream and register the connection only once.
            InputStream stream = null;

            public OutputStream getOutputStream() throws IOException
            {
                return httpResponse.getOutputStream();
            }

            public InputStream getInputStream() throws IOException
            {
                if (stream == null) {
                    stream = new BufferedInputStream(httpResponse.getInputStream());
                    synchronized (responsesById) {
                    	// Callers pass this hash code as the sourceId of getResponseHeaders to get
                    	// back to this connection.
                    	responsesById.put(stream.hashCode(), httpResponse);
                    }
                }
                return stream;
            }

        };
    }

    /**
     * An unknown sourceId yields a new empty map and skips the listener; otherwise the listener
     * sees the connection's own header map before joinHeaderValues runs over it, and that same map
     * is returned.
     */
    public final Map<String, List<String>> getResponseHeaders(int sourceId) {
        Map<String, List<String>> map;
        HttpConnection connection;
        synchronized (responsesById) {
            connection = responsesById.get(sourceId);
        }
        if (connection == null) {
            map = new HashMap<>();
        }
        else {
        	map = connection.getHeaderFields();
        	if (listener != null) {
        		listener.onResponseHeaders(map);
        	}
        	joinHeaderValues(map);
        }
        return map;

    }

    /**
     * Shows url, tag and annotations only, never headers or the session.
     */
    public final String toString()
    {
        return (new StringBuilder("MslUrlHttpURLConnectionImpl{mUrl=")).append(url).append(", mTag=").append(tag).append(", mAnnotations=").append(annotations).append('}').toString();
    }

    /**
     * Holding the lock stops connections from being added midway; the list is not cleared, so a
     * second call disconnects the same connections again.
     */
    public final void disconnectAll()
    {
        synchronized (responses) {
			for (HttpConnection connection : responses) {
				connection.disconnect();
			}
		}
    }
    
    /**
     * Every connection from openConnection, in opening order.
     */
    private final List<HttpConnection> responses;
    /**
     * Connections keyed by the hashCode of their buffered response stream, filled on first
     * getInputStream.
     */
    private final Map<Integer, HttpConnection> responsesById;
}
