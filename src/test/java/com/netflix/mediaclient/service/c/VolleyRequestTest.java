/*
 * Checks that a Volley request goes through CompositeErrorListener, which serves as the queue's
 * network over a HurlStack, to a real local HTTP server. It also checks that the parsed body
 * reaches deliverResponse. The server handler records the request path and answers with the query
 * string. The test then pumps the main looper until a result or an error is delivered.
 */
package com.netflix.mediaclient.service.c;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VolleyRequestTest {
    @Test
    public void requestReachesServerAndDeliversItsResponse() throws Exception {
        AtomicReference<String> seenPath = new AtomicReference<>();
        // Port 0 lets the system pick a free port, which is read back below through getAddress;
        // backlog 0 means the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            seenPath.set(exchange.getRequestURI().getPath());
            // For the URL below the query is "name=game", so the body becomes "hello name=game".
            byte[] body = ("hello " + exchange.getRequestURI().getQuery()).getBytes(StandardCharsets.UTF_8);
            // Passing the exact byte length sends a fixed-length body rather than a chunked one.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // NoCache sends every request to the network, and a single dispatcher thread handles it.
        RequestQueue queue = new RequestQueue(new com.android.volley.toolbox.NoCache(),
                new CompositeErrorListener(RuntimeEnvironment.getApplication(), new com.android.volley.toolbox.HurlStack()), 1);
        try {
            queue.start();
            AtomicReference<String> delivered = new AtomicReference<>();
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/ping?name=game";
            // The error listener writes an error text into the same reference, so a failure ends
            // the wait loop and shows up in the assertion message instead of a timeout.
            queue.add(new Request<String>(Request.Method.GET, url, error -> delivered.set("error " + error)) {
                @Override
                protected Response<String> parseNetworkResponse(NetworkResponse response) {
                    return Response.success(new String(response.data, StandardCharsets.UTF_8), HttpHeaderParser.parseCacheHeaders(response));
                }

                @Override
                protected void deliverResponse(String response) {
                    delivered.set(response);
                }
            });
            // Volley's default delivery posts to the main looper, and Robolectric runs that looper
            // only when idled, so the loop pumps it every 10 ms for up to 10 seconds.
            long deadline = System.currentTimeMillis() + 10000;
            while (delivered.get() == null && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            assertEquals("/ping", seenPath.get());
            assertEquals("hello name=game", delivered.get());
        } finally {
            queue.stop();
            server.stop(0);
        }
    }
}
