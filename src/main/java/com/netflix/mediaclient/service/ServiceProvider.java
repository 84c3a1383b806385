package com.netflix.mediaclient.service;

import android.os.HandlerThread;

import com.netflix.nfgsdk.internal.storage.NgpStoreApi;

public interface ServiceProvider {

    com.netflix.mediaclient.android.app.values getActivityLifecycle();

    HandlerThread getHandlerThread();

    /**
     * May return null; ServiceProviderImpl does so for a null or unknown name.
     */
    Agent getAgentByName(String name);

    com.netflix.nfgsdk.a.valueOf getNfgCallbacks();

    <T extends Agent> void registerAgentReadyListener(Class<T> cls, AgentReadyListener agentReadyListener);

    <T extends Agent> T getAgent(Class<T> cls);

    NgpStoreApi getStoreApi();
}
