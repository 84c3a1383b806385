/*
 * Groups UserAgentCallback entries under a DataRequest key in one shared instance, next to a flat
 * callback map; register creates a key's group and unregister drops it and removes each of its
 * callbacks from the flat map.
 */
package com.netflix.mediaclient.c;

import com.netflix.mediaclient.service.user.UserAgentCallback;

import java.util.HashMap;
import java.util.Map;

public final class CallbackRegistry {
    public static CallbackRegistry INSTANCE = new CallbackRegistry();
    private final Map<UserAgentCallback, UserAgentCallback> callbacks;
    private final Map<DataRequest, Map<UserAgentCallback, UserAgentCallback>> callbacksByKey;

    private CallbackRegistry() {
        this.callbacks = new HashMap<>();
        this.callbacksByKey = new HashMap<>();
    }

    public final void register(DataRequest key) {
        // A second register for the same key keeps the existing group, so callbacks already in it
        // stay.
        if (this.callbacksByKey.get(key) == null) {
            this.callbacksByKey.put(key, new HashMap<>());
        }
    }

    public final void unregister(DataRequest key) {
        Map<UserAgentCallback, UserAgentCallback> map = this.callbacksByKey.remove(key);
        // A key that was never registered makes remove return null, so unregistering it does
        // nothing.
        if (map != null) {
            for (UserAgentCallback callback : map.keySet()) {
                this.callbacks.remove(callback);
            }
        }
    }
}
