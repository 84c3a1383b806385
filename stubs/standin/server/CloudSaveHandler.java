/* Stand-in for the game's servers: the cloud save (progress slot) operations of the local stand-in server. */
package standin.server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.CRC32;

/**
 * NgpProgressSaveSlot, NgpProgressGetSlot, NgpProgressDeleteSlot, NgpProgressGetSlotIds: slots kept per
 * profile (the MSL user of the call), each holding its current snapshot. A save or delete must name the
 * slot's current snapshot id, else it gets the conflict answer with the current snapshot; a save's crc32
 * must match its base64 data; blank slot names, unknown slots, too many slots and too large data get
 * their error answers.
 */
final class CloudSaveHandler implements OperationHandler {
    static final int SLOT_LIMIT = 10;
    static final int SIZE_LIMIT = 1 << 20;

    private final Map<String, Map<String, JSONObject>> slotsByProfile = new HashMap<>();
    private int snapshots;

    @Override
    public synchronized JSONObject data(GraphQlCall call) throws JSONException, GraphQlError {
        Map<String, JSONObject> slots = slotsByProfile.computeIfAbsent(PlayerIdentityHandler.profileOf(call), k -> new LinkedHashMap<>());
        if (call.operationName.equals("NgpProgressGetSlotIds")) {
            JSONArray ids = new JSONArray();
            for (Map.Entry<String, JSONObject> slot : slots.entrySet()) {
                ids.put(new JSONObject().put("slotClientId", slot.getKey())
                        .put("currentSnapshot", new JSONObject().put("id", slot.getValue().getString("id"))));
            }
            return new JSONObject().put("ngpProgress_slots", ids);
        }
        String slotName = call.variables.optString("slotName", "");
        JSONObject current = slots.get(slotName);
        String given = call.variables.isNull("snapShotId") ? null : call.variables.optString("snapShotId");
        JSONObject outcome;
        if (slotName.trim().isEmpty()) {
            outcome = typed("NGPProgress_ValidationError").put("description", "slotClientId must not be blank");
        } else if (call.operationName.equals("NgpProgressGetSlot")) {
            outcome = current == null ? typed("NGPProgress_SlotNotFoundError")
                    : typed("NGPProgress_Slot").put("slotClientId", slotName).put("currentSnapshot", current);
        } else if (call.operationName.equals("NgpProgressDeleteSlot")) {
            if (current == null) {
                outcome = typed("NGPProgress_SlotNotFoundError");
            } else if (!current.getString("id").equals(given)) {
                outcome = typed("NGPProgress_SlotConflictError").put("currentSnapshot", current);
            } else {
                slots.remove(slotName);
                outcome = typed("NGPProgress_DeleteSlotSuccess").put("slotClientId", slotName).put("lastSnapshotId", given);
            }
        } else if (call.operationName.equals("NgpProgressSaveSlot")) {
            outcome = save(slots, slotName, current, given, call.variables);
        } else {
            throw new GraphQlError("unknown operation " + call.operationName);
        }
        String field = call.operationName.equals("NgpProgressGetSlot") ? "ngpProgress_slot"
                : call.operationName.equals("NgpProgressDeleteSlot") ? "ngpProgress_deleteSlot" : "ngpProgress_saveSlot";
        return new JSONObject().put(field, outcome);
    }

    private JSONObject save(Map<String, JSONObject> slots, String slotName, JSONObject current, String given, JSONObject variables)
            throws JSONException {
        String data = variables.optString("base64Data", "");
        CRC32 crc = new CRC32();
        crc.update(data.getBytes(StandardCharsets.UTF_8));
        if (variables.optLong("crc", -1) != crc.getValue()) {
            return typed("NGPProgress_SnapshotChecksumError");
        }
        if (data.length() > SIZE_LIMIT) {
            return typed("NGPProgress_SizeLimitExceededError");
        }
        if (current != null && !current.getString("id").equals(given)) {
            return typed("NGPProgress_SlotConflictError").put("currentSnapshot", current);
        }
        if (current == null && slots.size() >= SLOT_LIMIT) {
            return typed("NGPProgress_SlotLimitExceededError");
        }
        JSONObject snapshot = typed("NGPProgress_Snapshot").put("id", "snapshot-" + (++snapshots))
                .put("createTimestamp", Instant.now().toString())
                .put("directDownload", new JSONObject().put("base64Data", data));
        slots.put(slotName, snapshot);
        return typed("NGPProgress_SaveSlotSuccess")
                .put("slot", new JSONObject().put("slotClientId", slotName).put("currentSnapshot", snapshot));
    }

    private static JSONObject typed(String typename) throws JSONException {
        return new JSONObject().put("__typename", typename);
    }
}
