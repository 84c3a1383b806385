/*
 * Bridges MSL response callbacks to an MslDevice. onResponse accepts only HttpMslUrl responses
 * with a body, fetches their headers and passes them to onResponseHeaders. That method joins each
 * header's values and forwards the device id token and SSO token headers to the handler. readFully
 * is a standalone helper that drains a stream into a byte array.
 */
package com.netflix.mediaclient.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

public final class MslResponseHeaderListener implements com.netflix.msl.client.c.ResponseHeaderListener, com.netflix.msl.client.c.ResponseListener {
    /**
     * Null when built with the no-argument constructor, yet onResponseHeaders calls it whenever
     * either token header arrives.
     */
    private com.netflix.msl.client.d.MslDevice handler;

    public MslResponseHeaderListener() {
        handler = null;
    }

    public MslResponseHeaderListener(com.netflix.msl.client.d.MslDevice responseHandler) {
        handler = responseHandler;
    }

    /**
     * Reads in 16 KiB chunks until read returns -1 and does not close the stream, which stays with
     * the caller; an empty stream yields an empty array.
     */
    public static byte[] readFully(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[16384];
        while (true) {
            int bytesRead = in.read(buffer);
            if (bytesRead == -1) {
                break;
            } else {
                out.write(buffer, 0, bytesRead);
            }
        }
        return out.toByteArray();
    }

    @Override
    public final void onResponseHeaders(Map<String, List<String>> headers) {
        if (headers == null) {
            return;
        }
        // Names match case-insensitively, and a null key is tolerated because
        // equalsIgnoreCase(null) returns false.
        for (String name : headers.keySet()) {
            final List<String> values = headers.get(name);
            final String joined = joinWithComma(values);
            if ("x-netflix-deviceidtoken".equalsIgnoreCase(name)) {
                // Only a null value list is skipped; an empty list joins to "" and is still
                // forwarded.
                if (joined != null) {
                    handler.setDeviceId(joined);
                }
            }
            if ("x-netflix-ssotoken".equalsIgnoreCase(name)) {
                if (joined != null) {
                    handler.setSsoToken(joined);
                }
            }
        }
    }

    /**
     * Joins with comma and space, e.g. ["a","b"] gives "a, b"; null gives null.
     */
    private String joinWithComma(List<String> values) {
        if (values == null) return null;
        final StringBuilder sb = new StringBuilder();
        boolean first = true;
        for (String val : values) {
            if (first) {
                first = false;
            } else {
                sb.append(", ");
            }
            sb.append(val);
        }
        return sb.toString();
    }

    @Override
    public final void onResponse(com.netflix.msl.io.MslUrl response, InputStream body) {
        // Only HttpMslUrl responses with a body are handled; everything else is ignored.
        if (response != null && body != null) {
            if (!(response instanceof com.netflix.msl.client.c.HttpMslUrl)) {
                return;
            }
            // Headers are looked up by the identity hash of the response body stream.
            onResponseHeaders(((com.netflix.msl.client.c.HttpMslUrl) response).getResponseHeaders(body.hashCode()));
        }
    }
}
