package com.netflix.msl.client.c;

import com.netflix.msl.io.removeExclusiveContext;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ServerError implements removeExclusiveContext
{
    private final com.netflix.msl.client.d.NoConnectionError connection;
    private final Map<String, String> headers;
    private final AuthFailureError listener;
    private final Object tag;
    private final List<Object> annotations;
    private final URL url;

    public ServerError(com.netflix.msl.client.d.NoConnectionError connection, AuthFailureError listener, URL url, Map<String, String> headers, Object tag, List<Object> list) {
        this.responses = new ArrayList();
        this.responsesById = new HashMap();
        if (url == null) {
            throw new IllegalArgumentException("URL is null!");
        }
        this.connection = connection;
        this.url = url;
        this.headers = headers;
        this.tag = tag;
        this.annotations = list;
        this.listener = listener;
    }

    public ServerError(com.netflix.msl.client.d.NoConnectionError networkConnection, AuthFailureError listener, URL url, Map<String, String> headers, List<Object> list) {
        this(networkConnection, listener, url, headers, null, list);
    }

    public ServerError(com.netflix.msl.client.d.NoConnectionError networkConnection, AuthFailureError listener, URL url, List<Object> list) {
        this(networkConnection, listener, url, null, list);
    }

    private static void values(Map<String, List<String>> map) {
        if (map == null)
        {
            return;
        }
        map.size();
        for (Map.Entry<String, List<String>> entry : map.entrySet()) {
            entry.getKey();
            List<String> values = entry.getValue();
            com.netflix.msl.client.i.NetworkError.values(values);
        }

    }

    @Override
    public final void JSONException(int i) {
        //do nothing
    }
    
    @Override
	public final removeExclusiveContext.NetworkError NetworkError() throws IOException
    {
        final JSONException httpResponse = connection.Request().NetworkError(url.toString(), headers, tag, annotations);
        synchronized (responses) {
        	responses.add(httpResponse);
        }
        return new removeExclusiveContext.NetworkError() {
            InputStream stream = null;

            public OutputStream NetworkError() throws IOException
            {
                return httpResponse.AuthFailureError();
            }

            public InputStream JSONException() throws IOException
            {
                if (stream == null) {
                    stream = new BufferedInputStream(httpResponse.NetworkError());
                    synchronized (responsesById) {
                    	responsesById.put(stream.hashCode(), httpResponse);
                    }
                }
                return stream;
            }

        };
    }

    public final Map<String, List<String>> NetworkError(int i) {
        Map<String, List<String>> map;
        JSONException apacheresponse;
        synchronized (responsesById) {
            apacheresponse = responsesById.get(i);
        }
        if (apacheresponse == null) {
            map = new HashMap<>();
        }
        else {
        	map = apacheresponse.values();
        	if (listener != null) {
        		listener.AuthFailureError(map);
        	}
        	values(map);
        }
        return map;

    }

    public final String toString()
    {
        return (new StringBuilder("MslUrlHttpURLConnectionImpl{mUrl=")).append(url).append(", mTag=").append(tag).append(", mAnnotations=").append(annotations).append('}').toString();
    }

    public final void values()
    {
        synchronized (responses) {
			for (JSONException apacheresponse : responses) {
				apacheresponse.JSONException();
			}
		}
    }
    
    private final List<JSONException> responses;
    private final Map<Integer, JSONException> responsesById;
}
