/* Stand-in for the game's servers: the operation map of the local stand-in server. */
package standin.server;

import java.util.Map;

/** The one map from GraphQL operation names to feature handlers: each feature adds its lines here. */
final class Operations {
    private Operations() {
    }

    static void register(Map<String, OperationHandler> map) {
        SyntheticAllocationHandler allocations = new SyntheticAllocationHandler();
        map.put("AllocateSyntheticTests", allocations);
        CloudSaveHandler cloudSave = new CloudSaveHandler();
        map.put("NgpProgressSaveSlot", cloudSave);
        map.put("NgpProgressGetSlot", cloudSave);
        map.put("NgpProgressDeleteSlot", cloudSave);
        map.put("NgpProgressGetSlotIds", cloudSave);
        StatsHandler stats = new StatsHandler();
        map.put("SubmitStatsBatch", stats);
        map.put("GetAggregatedStatValue", stats);
        SignInHandler.register(map);
    }
}
