/* Stand-in for the game's servers: the public player identity and handle operations of the local stand-in server. */
package standin.server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Public users by id and game handles. Every profile of the accounts is known from the start, any other once
 * it called the server (its id is the player id); set-handle gives the calling profile a handle; a handle held
 * by another profile is taken, one outside the handle rules (3-16 letters, digits or underscores) is malformed,
 * and both are refused with their error type. The profiles carry the same rules ({@link #configuration}).
 */
final class PlayerIdentityHandler implements OperationHandler {
    static final String[] OPERATIONS = {"NgpPublicUsers", "upiHandleAvailability", "upiSetHandle"};
    private static final int MIN_LENGTH = 3;
    private static final int MAX_LENGTH = 16;
    private static final String PATTERN = "[A-Za-z0-9_]+";

    /** Player (profile) id -> handle, null until one is set. */
    private final Map<String, String> handles = new HashMap<>();

    PlayerIdentityHandler() {
        for (Accounts.Account account : Accounts.ALL) {
            for (Accounts.Profile profile : account.profiles) {
                handles.put(profile.gamerProfileId, null);
            }
        }
    }

    /**
     * @return the profile that made the call: the profile header of a plain GraphQL post, else the player id of
     * the profile the MSL user authentication data names (as the other feature handlers key it); null for neither. The profile becomes known to the server.
     */
    static String profileOf(GraphQlCall call) {
        String profile = call.headers.get("x-netflix-profile");
        if (profile == null && call.user != null && call.user.optJSONObject("authdata") != null) {
            profile = Accounts.playerId(call.user.optJSONObject("authdata").optString("id", null));
        }
        PlayerIdentityHandler identities = (PlayerIdentityHandler) call.server.handler("NgpPublicUsers");
        if (profile != null && identities != null) {
            synchronized (identities) {
                identities.handles.putIfAbsent(profile, null);
            }
        }
        return profile;
    }

    /** @return the NGPPlayer object of a player, with its handle when it has one. */
    static JSONObject player(GraphQlCall call, String id) throws JSONException {
        return new JSONObject().put("__typename", "NGPPlayer").put("id", id).put("publicIdentity", identity(call, id));
    }

    /** @return the public identity of a player with its handle, or JSON null while it has none. */
    static Object identity(GraphQlCall call, String id) throws JSONException {
        PlayerIdentityHandler identities = (PlayerIdentityHandler) call.server.handler("NgpPublicUsers");
        synchronized (identities) {
            return identity(identities.handles.get(id));
        }
    }

    /** @return a profile's public identity configuration: the handle rules that set-handle applies. */
    static JSONObject configuration() throws JSONException {
        return new JSONObject().put("__typename", "UPIConfiguration").put("handleConfiguration", new JSONObject()
                .put("__typename", "UPIHandleConfiguration").put("handleMinLength", MIN_LENGTH)
                .put("handleMaxLength", MAX_LENGTH).put("handlePattern", PATTERN).put("isHandleRequired", false));
    }

    private static Object identity(String handle) throws JSONException {
        return handle == null ? JSONObject.NULL : new JSONObject().put("__typename", "UPIPublicIdentity")
                .put("handle", new JSONObject().put("fullHandle", handle));
    }

    @Override
    public synchronized JSONObject data(GraphQlCall call) throws JSONException, GraphQlError {
        String profile = profileOf(call);
        switch (call.operationName) {
            case "NgpPublicUsers": {
                JSONArray ids = call.variables.optJSONArray("userIds");
                JSONArray users = new JSONArray();
                for (int i = 0; ids != null && i < ids.length(); i++) {
                    String id = ids.getString(i);
                    users.put(handles.containsKey(id)
                            ? new JSONObject().put("__typename", "NGPPublicUser").put("id", id).put("publicIdentity", identity(handles.get(id)))
                            : new JSONObject().put("__typename", "NGPPublicUserNotFoundError").put("userId", id)
                                    .put("localizedDescription", new JSONObject().put("value", "No player " + id)));
                }
                return new JSONObject().put("ngpPublicUsers", users);
            }
            case "upiHandleAvailability": {
                String handle = call.variables.optString("handle");
                JSONObject outcome = refusal(profile, handle) == null
                        ? new JSONObject().put("__typename", "UPIHandleAvailable")
                                .put("localizedDescription", text(handle + " is available"))
                        : new JSONObject().put("__typename", "UPIHandleUnavailable");
                return new JSONObject().put("upiHandleAvailability", outcome);
            }
            default: {
                if (profile == null) {
                    throw new GraphQlError("no profile");
                }
                String handle = call.variables.optString("handle");
                String refusal = refusal(profile, handle);
                JSONObject outcome;
                if (refusal == null) {
                    handles.put(profile, handle);
                    outcome = new JSONObject().put("__typename", "UPISetHandleSuccess")
                            .put("handle", new JSONObject().put("fullHandle", handle));
                } else {
                    // No alert: the SDK's alert adapter cannot start (its message key is a hidden literal).
                    outcome = new JSONObject().put("__typename", refusal).put("alert", JSONObject.NULL);
                }
                return new JSONObject().put("upiSetHandle", outcome);
            }
        }
    }

    /** @return the error type refusing the handle for the profile, or null when it may have it. */
    private String refusal(String profile, String handle) {
        if (handle.length() < MIN_LENGTH || handle.length() > MAX_LENGTH || !handle.matches(PATTERN)) {
            return "UPIHandleValidationError";
        }
        for (Map.Entry<String, String> held : handles.entrySet()) {
            if (held.getValue() != null && !held.getKey().equals(profile)
                    && held.getValue().toLowerCase(Locale.ROOT).equals(handle.toLowerCase(Locale.ROOT))) {
                return "UPIHandleUnavailableError";
            }
        }
        return null;
    }

    private static JSONObject text(String value) throws JSONException {
        return new JSONObject().put("__typename", "LocalizedString").put("value", value);
    }
}
