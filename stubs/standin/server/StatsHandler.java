/* Stand-in for the game's servers: the stats operations of the local stand-in server. */
package standin.server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * SubmitStatsBatch and GetAggregatedStatValue: submitted values are summed per profile (the MSL user of
 * the call) and stat name; a value whose idempotent key was seen before is not counted again. Stat names
 * starting with "unknown" answer as unknown stat definitions.
 */
final class StatsHandler implements OperationHandler {
    private final Map<String, Long> aggregates = new HashMap<>();
    private final Set<String> seenKeys = new HashSet<>();

    @Override
    public synchronized JSONObject data(GraphQlCall call) throws JSONException, GraphQlError {
        String profile = PlayerIdentityHandler.profileOf(call);
        if (call.operationName.equals("GetAggregatedStatValue")) {
            String name = call.variables.optString("aggregatedStatName");
            Long aggregate = aggregates.get(profile + "|" + name);
            JSONObject outcome = name.startsWith("unknown") ? typed("NGPStat_UnknownStatDefinitionError")
                    : aggregate == null ? typed("NGPStat_StatValueNotFoundError")
                    : typed("NGPStat_StatValueSuccess").put("statDefinitionName", name).put("aggregatedStatValue", aggregate);
            return new JSONObject().put("ngpStat_aggregatedStatValue", outcome);
        }
        JSONArray stats = call.variables.optJSONArray("statsArray");
        if (stats == null) {
            throw new GraphQlError("statsArray is required");
        }
        JSONArray outcomes = new JSONArray();
        for (int i = 0; i < stats.length(); i++) {
            JSONObject stat = stats.getJSONObject(i);
            String name = stat.getString("statDefinitionName");
            if (name.startsWith("unknown")) {
                outcomes.put(typed("NGPStat_UnknownStatDefinitionError"));
                continue;
            }
            long value = stat.getLong("statValue");
            String key = profile + "|" + name;
            long aggregate = aggregates.getOrDefault(key, 0L);
            if (seenKeys.add(profile + "|" + stat.getString("idempotentKey"))) {
                aggregate += value;
                aggregates.put(key, aggregate);
            }
            outcomes.put(typed("NGPStat_SubmitStatValueSuccess").put("statDefinitionName", name)
                    .put("statValue", value).put("aggregatedStatValue", aggregate));
        }
        return new JSONObject().put("ngpStat_submitStatValues", outcomes);
    }

    private static JSONObject typed(String typename) throws JSONException {
        return new JSONObject().put("__typename", typename);
    }
}
