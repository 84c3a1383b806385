/* Stand-in for the game's servers: one feature's GraphQL operations on the local stand-in server. */
package standin.server;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answers the GraphQL operations of one feature. One implementation per feature, each registered
 * under its operation names in {@link Operations#register}; its state lives in its own fields, in memory.
 */
public interface OperationHandler {
    /** @return the "data" object of the answer; a {@link GraphQlError} answers with "errors" instead. */
    JSONObject data(GraphQlCall call) throws JSONException, GraphQlError;
}
