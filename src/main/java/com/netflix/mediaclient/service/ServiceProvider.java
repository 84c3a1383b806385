/*
 * Gives agents one place to look up other agents by name or by class. It also exposes shared
 * services: the activity observer, a handler thread, a controller and the store API.
 */
package com.netflix.mediaclient.service;

import android.os.HandlerThread;

import com.netflix.mediaclient.android.app.ActivityObserver;
import com.netflix.nfgsdk.a.Controller;
import com.netflix.nfgsdk.internal.storage.NgpStoreApi;

public interface ServiceProvider {

    ActivityObserver getActivityLifecycle();

    HandlerThread getHandlerThread();

    Agent getAgentByName(String name);

    Controller getNfgCallbacks();

    <T extends Agent> void registerAgentReadyListener(Class<T> cls, AgentReadyListener agentReadyListener);

    <T extends Agent> T getAgent(Class<T> cls);

    NgpStoreApi getStoreApi();
}
