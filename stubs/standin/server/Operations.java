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
        map.put("NgpSdkConfig", new SdkConfigHandler());
        CloudSaveHandler cloudSave = new CloudSaveHandler();
        map.put("NgpProgressSaveSlot", cloudSave);
        map.put("NgpProgressGetSlot", cloudSave);
        map.put("NgpProgressDeleteSlot", cloudSave);
        map.put("NgpProgressGetSlotIds", cloudSave);
        StatsHandler stats = new StatsHandler();
        map.put("SubmitStatsBatch", stats);
        map.put("GetAggregatedStatValue", stats);
        SignInHandler.register(map);
        LeaderboardHandler leaderboards = new LeaderboardHandler();
        for (String name : LeaderboardHandler.OPERATIONS) {
            map.put(name, leaderboards);
        }
        // After the stats handler is put: the leaderboards read the stat submissions on their way to it.
        map.put("SubmitStatsBatch", leaderboards.observing(map.get("SubmitStatsBatch")));
        PlayerIdentityHandler identities = new PlayerIdentityHandler();
        for (String name : PlayerIdentityHandler.OPERATIONS) {
            map.put(name, identities);
        }
        PushConsentHandler pushConsents = new PushConsentHandler();
        for (String name : PushConsentHandler.OPERATIONS) {
            map.put(name, pushConsents);
        }
    }
}
