/* Stand-in for the game's servers: the synthetic test allocation operation of the local stand-in server. */
package standin.server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * AllocateSyntheticTests: each distinct payload (app version, state, OS and SDK version) is allocated to a
 * new test the first time it is seen, in a cell taken from the payload; the same payload gets the same
 * allocation again.
 */
public final class SyntheticAllocationHandler implements OperationHandler {
    private final Map<String, JSONObject> allocations = new HashMap<>();
    private final List<String> states = new ArrayList<>();

    /** @return the app version states sent so far, oldest first. */
    public synchronized List<String> states() {
        return new ArrayList<>(states);
    }

    @Override
    public synchronized JSONObject data(GraphQlCall call) throws JSONException, GraphQlError {
        JSONObject payload = call.variables.optJSONObject("appData");
        if (payload == null) {
            throw new GraphQlError("appData is required");
        }
        states.add(payload.optString("appVersionState"));
        String key = payload.optString("appVersion") + "|" + payload.optString("appVersionState") + "|"
                + payload.optString("osVersion") + "|" + payload.optString("sdkVersion");
        JSONObject allocation = allocations.get(key);
        if (allocation == null) {
            allocation = new JSONObject().put("testId", allocations.size() + 1).put("cell", Math.floorMod(key.hashCode(), 3) + 1);
            allocations.put(key, allocation);
        }
        return new JSONObject().put("allocateSyntheticTests", new JSONArray().put(allocation));
    }
}
