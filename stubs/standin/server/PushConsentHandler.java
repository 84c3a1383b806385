/* Stand-in for the game's servers: the push consent operations of the local stand-in server. */
package standin.server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * registerPushConsent / revokePushConsent: records, per profile, each device token's consent (true once
 * registered, false once revoked). The token is read from the mutation's text, where the SDK writes it.
 */
public final class PushConsentHandler implements OperationHandler {
    static final String[] OPERATIONS = {"registerPushConsent", "revokePushConsent"};
    private static final Pattern TOKEN = Pattern.compile("(?:deviceToken|token)\\s*:\\s*\"([^\"]*)\"");

    /** Profile -> device token -> consent. */
    private final Map<String, Map<String, Boolean>> consents = new HashMap<>();

    /** @return the profile's consent for the token: true registered, false revoked, null never sent. */
    public synchronized Boolean consent(String profile, String token) {
        return consents.getOrDefault(profile, new HashMap<>()).get(token);
    }

    @Override
    public synchronized JSONObject data(GraphQlCall call) throws JSONException, GraphQlError {
        String profile = PlayerIdentityHandler.profileOf(call);
        Matcher token = TOKEN.matcher(call.query);
        if (profile == null || !token.find()) {
            throw new GraphQlError(profile == null ? "no profile" : "no device token");
        }
        boolean register = call.operationName.equals("registerPushConsent");
        consents.computeIfAbsent(profile, p -> new HashMap<>()).put(token.group(1), register);
        JSONObject infos = new JSONObject().put("infos", new JSONArray().put(new JSONObject().put("success", true)));
        return new JSONObject().put(call.operationName, infos);
    }
}
