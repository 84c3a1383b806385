/*
 * Holds a parsed edge reply, built by EdgeRequester either from its JSON envelope or from a raw
 * body. The accessors return the stored headers map and body array themselves, so callers share
 * and can change them.
 */
package com.netflix.msl.client;

import java.util.Map;

/** An edge response: edge version, headers, HTTP status and body. */
public final class EdgeResponse {
    private final String version;
    private final Map<String, String> headers;
    private final int status;
    private final byte[] body;

    public EdgeResponse(final String version, final Map<String, String> headers, final int status, final byte[] body) {
        this.version = version;
        this.headers = headers;
        this.status = status;
        this.body = body;
    }

    /** @return the HTTP status of the answer. */
    public int status() {
        return status;
    }

    /** @return the headers of the answer. */
    public Map<String, String> headers() {
        return headers;
    }

    /** @return the body. */
    public byte[] body() {
        return body;
    }

    @Override
    public String toString() {
        // Leaves out the body, so logging a response never prints payload bytes. The version is
        // null for raw replies.
        return "EdgeResponse{version=" + version + ", status=" + status + ", headers=" + headers + "}";
    }
}
