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
        SignInHandler.register(map);
    }
}
