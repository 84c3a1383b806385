/* Stand-in for the game's servers: the leaderboard operations of the local stand-in server. */
package standin.server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Leaderboards ranked from the stat values profiles submitted: a leaderboard exists once a stat of its name
 * was submitted; a player's score is the sum of its submitted values, ranked from the highest (equal scores
 * share a rank). Pages are cut by cursors that name a position; unknown names answer not-found, and a player
 * without a score entry-not-found for its own entry and the entries around it.
 * The submissions are read as the server receives them, through {@link #observing}.
 */
final class LeaderboardHandler implements OperationHandler {
    static final String[] OPERATIONS = {"LeaderboardInfo", "LeaderboardTopEntries", "LeaderboardPlayerCenteredEntries",
            "LeaderboardMoreEntriesForward", "LeaderboardMoreEntriesBackward", "LeaderboardCurrentPlayerEntry"};

    /** Leaderboard (stat) name -> player id -> score. */
    private final Map<String, Map<String, Long>> scores = new HashMap<>();
    /** Player and idempotent key of each submission counted, so a resent one counts once. */
    private final Set<String> counted = new HashSet<>();

    /** @return a handler for the stat submissions that records them, then hands the call on. */
    OperationHandler observing(OperationHandler statsHandler) {
        return call -> {
            record(call);
            if (statsHandler == null) {
                throw new GraphQlError("no stats handler");
            }
            return statsHandler.data(call);
        };
    }

    private synchronized void record(GraphQlCall call) {
        String player = PlayerIdentityHandler.profileOf(call);
        JSONArray stats = call.variables.optJSONArray("statsArray");
        if (player == null || stats == null) {
            return;
        }
        for (int i = 0; i < stats.length(); i++) {
            JSONObject stat = stats.optJSONObject(i);
            if (stat != null && stat.has("statDefinitionName") && stat.has("statValue")
                    && counted.add(player + "|" + stat.optString("idempotentKey"))) {
                scores.computeIfAbsent(stat.optString("statDefinitionName"), name -> new HashMap<>())
                        .merge(player, stat.optLong("statValue"), Long::sum);
            }
        }
    }

    @Override
    public synchronized JSONObject data(GraphQlCall call) throws JSONException, GraphQlError {
        String name = call.variables.optString("leaderboardName");
        Map<String, Long> board = scores.get(name);
        if (board == null) {
            return answer(new JSONObject().put("__typename", "NGPLeaderboard_NotFoundError"));
        }
        List<String> ranked = new ArrayList<>(board.keySet());
        ranked.sort((a, b) -> Long.compare(board.get(b), board.get(a)));
        JSONObject leaderboard = new JSONObject().put("__typename", "NGPLeaderboard").put("name", name);
        String player = PlayerIdentityHandler.profileOf(call);
        int mine = ranked.indexOf(player);
        switch (call.operationName) {
            case "LeaderboardInfo":
                return answer(leaderboard.put("totalPlayerEntries", ranked.size()));
            case "LeaderboardTopEntries":
                return answer(leaderboard.put("topEntries", page(call, board, ranked, 0, call.variables.optInt("maxEntries"))));
            case "LeaderboardPlayerCenteredEntries": {
                int count = call.variables.optInt("maxEntries");
                int from = Math.max(0, Math.min(mine - count / 2, ranked.size() - count));
                return answer(leaderboard.put("playerCentricEntries", mine < 0
                        ? new JSONObject().put("__typename", "NGPLeaderboard_EntryNotFoundError")
                        : page(call, board, ranked, from, count)));
            }
            case "LeaderboardMoreEntriesForward": {
                int from = position(call.variables.optString("after")) + 1;
                return answer(leaderboard.put("moreEntries", page(call, board, ranked, from, call.variables.optInt("first"))));
            }
            case "LeaderboardMoreEntriesBackward": {
                int before = position(call.variables.optString("before"));
                int count = call.variables.optInt("last");
                int from = Math.max(0, before - count);
                return answer(leaderboard.put("moreEntries", page(call, board, ranked, from, before - from)));
            }
            default:
                return answer(leaderboard.put("currentPlayerEntry", mine < 0
                        ? new JSONObject().put("__typename", "NGPLeaderboard_EntryNotFoundError")
                        : entry(call, board, ranked, mine)));
        }
    }

    private static JSONObject answer(JSONObject leaderboard) throws JSONException {
        return new JSONObject().put("ngpLeaderboard", leaderboard);
    }

    private static int position(String cursor) throws GraphQlError {
        try {
            return Integer.parseInt(cursor.substring("pos:".length()));
        } catch (RuntimeException e) {
            throw new GraphQlError("bad cursor " + cursor);
        }
    }

    private static JSONObject page(GraphQlCall call, Map<String, Long> board, List<String> ranked, int from, int count)
            throws JSONException {
        int start = Math.min(Math.max(from, 0), ranked.size());
        int end = Math.min(start + Math.max(count, 0), ranked.size());
        JSONArray edges = new JSONArray();
        for (int i = start; i < end; i++) {
            edges.put(new JSONObject().put("node", entry(call, board, ranked, i)));
        }
        JSONObject pageInfo = new JSONObject().put("__typename", "PageInfo")
                .put("hasNextPage", end < ranked.size())
                .put("hasPreviousPage", start > 0)
                .put("startCursor", end > start ? "pos:" + start : JSONObject.NULL)
                .put("endCursor", end > start ? "pos:" + (end - 1) : JSONObject.NULL);
        return new JSONObject().put("__typename", "NGPLeaderboard_EntriesConnection").put("pageInfo", pageInfo).put("edges", edges);
    }

    private static JSONObject entry(GraphQlCall call, Map<String, Long> board, List<String> ranked, int index)
            throws JSONException {
        String player = ranked.get(index);
        long score = board.get(player);
        int rank = 1;
        while (rank - 1 < index && board.get(ranked.get(rank - 1)) > score) {
            rank++;
        }
        return new JSONObject().put("__typename", "NGPLeaderboard_Entry")
                .put("position", index + 1)
                .put("rank", rank)
                .put("statValue", score)
                .put("player", PlayerIdentityHandler.player(call, player));
    }
}
