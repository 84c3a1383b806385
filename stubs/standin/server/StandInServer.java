/* Stand-in for the game's servers: a small HTTP server on this machine (JDK com.sun.net.httpserver) that
 * answers app boot, the MSL path (edge-wrapped requests in the MSL stand-in's plain-JSON messages) and plain
 * GraphQL posts. State is kept in memory; each answer is computed from the requests received. */
package standin.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The local server. A test starts it, points the SDK's base URLs at {@link #baseUrl()} and stops it:
 * <pre>
 *   StandInServer server = new StandInServer().start();
 *   System.setProperty("sdk.server", server.baseUrl());
 *   ...
 *   server.stop();
 * </pre>
 * Routes: POST /sharkboot/... (app boot over MSL), POST below /android/ (the MSL edge path), POST /graphql
 * (plain GraphQL). GraphQL calls are dispatched by operation name through the map built by
 * {@link Operations#register}. GET /avatars/N.png answers the placeholder avatar of an account's profile N.
 */
public final class StandInServer {
    private final Map<String, OperationHandler> operations = new HashMap<>();
    private final AppBoot appBoot = new AppBoot();
    private HttpServer http;
    private ExecutorService executor;

    public StandInServer() {
        Operations.register(operations);
    }

    /** Starts listening on 127.0.0.1 on a free port. */
    public synchronized StandInServer start() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::serve);
        executor = Executors.newCachedThreadPool();
        http.setExecutor(executor);
        http.start();
        return this;
    }

    /** Stops the server. */
    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            executor.shutdownNow();
            http = null;
        }
    }

    /** @return the port the server listens on. */
    public int port() {
        return http.getAddress().getPort();
    }

    /** @return the base URL of the server, scheme, host and port. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    /** @return the handler registered for the operation, or null. */
    public OperationHandler handler(String operationName) {
        return operations.get(operationName);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = read(exchange.getRequestBody());
        int status = 200;
        byte[] answer;
        Map<String, String> httpHeaders = new HashMap<>();
        try {
            if (path.startsWith("/sharkboot/")) {
                answer = Msl.answer(body, (payload, user, device) -> appBoot.answer(new JSONObject(text(payload))).toString().getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/android/")) {
                answer = Msl.answer(body, (payload, user, device) -> edge(text(payload), user, device, httpHeaders).getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/graphql")) {
                Answer result = graphQl(new JSONObject(text(body)), null, null, headers(exchange));
                status = result.status;
                answer = result.body.toString().getBytes(StandardCharsets.UTF_8);
            } else if (path.startsWith("/avatars/")) {
                answer = read(StandInServer.class.getResourceAsStream(path.substring(1)));
            } else {
                status = 404;
                answer = ("no route " + path).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            status = 400;
            answer = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        httpHeaders.forEach((name, value) -> exchange.getResponseHeaders().set(name, value));
        exchange.getResponseHeaders().set("Content-Type", path.startsWith("/avatars/") ? "image/png" : "application/json");
        exchange.sendResponseHeaders(status, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    /**
     * Answers an edge request [{}, {"path", "query", "headers", "payload": {key: body}, "method"}] with an
     * edge response [{"edgemsl-version"}, {"headers", "status", "payload": {"json": answer}}]. The payload's
     * key is opaque: its one member is read, whatever its name. The answer's headers are also sent as
     * headers of the HTTP response (where the client reads the tokens it keeps).
     */
    private String edge(String request, JSONObject user, JSONObject device, Map<String, String> httpHeaders) throws JSONException {
        JSONObject inner = new JSONArray(request).getJSONObject(1);
        JSONObject payload = inner.optJSONObject("payload");
        Iterator<String> keys = payload == null ? null : payload.keys();
        String body = keys != null && keys.hasNext() ? payload.getString(keys.next()) : null;
        Map<String, String> headers = new HashMap<>();
        JSONObject given = inner.optJSONObject("headers");
        if (given != null) {
            for (Iterator<String> it = given.keys(); it.hasNext(); ) {
                String name = it.next();
                headers.put(name.toLowerCase(), given.getString(name));
            }
        }
        Answer answer = body == null
                ? new Answer(400, errors("empty request to " + inner.optString("path")))
                : graphQl(new JSONObject(body), user, device, headers);
        httpHeaders.putAll(answer.headers);
        JSONObject response = new JSONObject()
                .put("headers", new JSONObject(answer.headers))
                .put("status", String.valueOf(answer.status))
                .put("payload", new JSONObject().put("json", answer.body));
        return new JSONArray().put(new JSONObject().put("edgemsl-version", "1")).put(response).toString();
    }

    /** Dispatches a GraphQL body {"operationName"?, "query", "variables"?} to its handler. */
    private Answer graphQl(JSONObject body, JSONObject user, JSONObject device, Map<String, String> headers) throws JSONException {
        GraphQlCall call = new GraphQlCall(this, body, user, device, headers);
        OperationHandler handler = operations.get(call.operationName);
        if (handler == null) {
            return new Answer(404, errors("unknown operation " + call.operationName));
        }
        try {
            JSONObject data = handler.data(call);
            Answer answer = new Answer(200, new JSONObject().put("data", data));
            answer.headers.putAll(call.responseHeaders);
            return answer;
        } catch (GraphQlError e) {
            return new Answer(200, errors(e.getMessage()));
        } catch (RuntimeException e) {
            return new Answer(500, errors(String.valueOf(e)));
        }
    }

    private static JSONObject errors(String message) throws JSONException {
        return new JSONObject().put("errors", new JSONArray().put(new JSONObject().put("message", message)));
    }

    private static Map<String, String> headers(HttpExchange exchange) {
        Map<String, String> headers = new HashMap<>();
        exchange.getRequestHeaders().forEach((name, values) -> headers.put(name.toLowerCase(), values.get(0)));
        return headers;
    }

    static String text(byte[] bytes) {
        return new String(bytes, StandardCharsets.UTF_8);
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static final class Answer {
        final int status;
        final JSONObject body;
        final Map<String, String> headers = new HashMap<>();

        Answer(int status, JSONObject body) {
            this.status = status;
            this.body = body;
        }
    }

    /** The MSL stand-in's messages: {"messageid", "entityauthdata", "userauthdata", "payload"} in, {"messageid", "payload"} out. */
    static final class Msl {
        interface Body {
            byte[] answer(byte[] payload, JSONObject user, JSONObject device) throws Exception;
        }

        static byte[] answer(byte[] message, Body body) throws Exception {
            JSONObject request = new JSONObject(text(message));
            JSONObject response = new JSONObject().put("messageid", request.getString("messageid"));
            byte[] payload = Base64.getDecoder().decode(request.optString("payload", ""));
            response.put("payload", Base64.getEncoder().encodeToString(body.answer(payload, request.optJSONObject("userauthdata"), request.optJSONObject("entityauthdata"))));
            return response.toString().getBytes(StandardCharsets.UTF_8);
        }
    }
}
