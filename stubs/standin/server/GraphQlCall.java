/* Stand-in for the game's servers: one GraphQL call received by the local stand-in server. */
package standin.server;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** A GraphQL call: its operation name, query text, variables, the MSL user and device, and the request headers. */
public final class GraphQlCall {
    private static final Pattern NAMED = Pattern.compile("^\\s*(?:query|mutation|subscription)\\s+(\\w+)");
    private static final Pattern FIRST_FIELD = Pattern.compile("\\{\\s*(\\w+)");

    public final StandInServer server;
    /** The operationName of the body, else the name in the query text, else the query's first field. */
    public final String operationName;
    public final String query;
    public final JSONObject variables;
    /** The MSL user authentication data {"scheme", "authdata"}, or null. */
    public final JSONObject user;
    /** The MSL entity authentication data of the device {"scheme", "authdata"}, or null. */
    public final JSONObject device;
    /** Request headers, names in lower case. */
    public final Map<String, String> headers;
    /** Headers to send back with the answer. */
    public final Map<String, String> responseHeaders = new HashMap<>();

    GraphQlCall(StandInServer server, JSONObject body, JSONObject user, JSONObject device, Map<String, String> headers) {
        this.server = server;
        this.query = body.optString("query", "");
        JSONObject variables = body.optJSONObject("variables");
        this.variables = variables != null ? variables : new JSONObject();
        this.user = user;
        this.device = device;
        this.headers = headers;
        String name = body.optString("operationName", "");
        if (name.isEmpty()) {
            Matcher named = NAMED.matcher(query);
            Matcher field = FIRST_FIELD.matcher(query);
            name = named.find() ? named.group(1) : field.find() ? field.group(1) : "";
        }
        this.operationName = name;
    }
}
