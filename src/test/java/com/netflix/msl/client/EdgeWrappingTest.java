/*
 * Checks the pair that carries requests over the edge format. EdgeUtils.buildEdgeRequest wraps a
 * request as a two-element JSON array: a header object, then an object with path, method, headers,
 * query and payload. EdgeRequester.readEdgeResponse unwraps the reply array into an EdgeResponse
 * of status, headers and body bytes.
 */
package com.netflix.msl.client;

import static org.junit.Assert.assertEquals;

import java.nio.charset.StandardCharsets;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EdgeWrappingTest {
    @Test
    public void requestIsWrappedAsEdgeRequest() throws Exception {
        String body = "{\"query\":\"query Q { a }\"}";
        // The fourth argument is null, and the assertions below expect an empty query object
        // rather than a missing one.
        JSONArray edge = new JSONArray(com.netflix.msl.client.i.EdgeUtils.buildEdgeRequest("/graphql", "POST",
                Collections.singletonMap("x-h", "v"), null, body));
        // On requests the first element is empty, while the responses read below carry a version
        // entry there.
        assertEquals(0, edge.getJSONObject(0).length());
        JSONObject request = edge.getJSONObject(1);
        assertEquals("/graphql", request.getString("path"));
        assertEquals("POST", request.getString("method"));
        assertEquals("v", request.getJSONObject("headers").getString("x-h"));
        assertEquals(0, request.getJSONObject("query").length());
        JSONObject payload = request.getJSONObject("payload");
        assertEquals(1, payload.length());
        // Only the payload's single value is checked, not its key, so the body must travel as the
        // unchanged string.
        assertEquals(body, payload.getString(payload.keys().next()));
    }

    @Test
    public void edgeResponseIsUnwrappedWithItsStatus() throws Exception {
        // The status arrives as the string "200" and is read as the int 200, and an object under
        // "json" comes back as its serialized bytes.
        EdgeResponse ok = com.netflix.msl.client.c.EdgeRequester.readEdgeResponse(
                "[{\"edgemsl-version\":\"1\"},{\"headers\":{\"h\":\"v\"},\"status\":\"200\",\"payload\":{\"json\":{\"data\":{\"a\":1}}}}]"
                        .getBytes(StandardCharsets.UTF_8));
        assertEquals(200, ok.status());
        assertEquals("v", ok.headers().get("h"));
        assertEquals(1, new JSONObject(new String(ok.body(), StandardCharsets.UTF_8)).getJSONObject("data").getInt("a"));

        EdgeResponse failed = com.netflix.msl.client.c.EdgeRequester.readEdgeResponse(
                "[{\"edgemsl-version\":\"1\"},{\"status\":\"503\",\"payload\":{\"json\":\"busy\"}}]".getBytes(StandardCharsets.UTF_8));
        assertEquals(503, failed.status());
        assertEquals("busy", new String(failed.body(), StandardCharsets.UTF_8));

        // Input that is not an edge array passes through whole with status 200.
        EdgeResponse raw = com.netflix.msl.client.c.EdgeRequester.readEdgeResponse("plain text".getBytes(StandardCharsets.UTF_8));
        assertEquals(200, raw.status());
        assertEquals("plain text", new String(raw.body(), StandardCharsets.UTF_8));
    }
}
