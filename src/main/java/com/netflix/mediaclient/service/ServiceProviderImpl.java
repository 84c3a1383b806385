/*
 * Builds a name-keyed registry from the agents passed in, then starts a background handler thread.
 * It also creates an activity tracker that is registered for the application's activity lifecycle,
 * and a store API built with this provider. Lookups by name use the map directly. Lookups by class
 * and listener registration scan every agent and stop at the first one that is an instance of the
 * class. The one tracker answers both getActivityLifecycle() and getNfgCallbacks().
 */
package com.netflix.mediaclient.service;

import android.app.Application;
import android.content.Context;
import android.os.HandlerThread;

import com.netflix.mediaclient.android.app.ActivityObserver;
import com.netflix.mediaclient.android.app.ActivityTracker;
import com.netflix.nfgsdk.a.Controller;
import com.netflix.nfgsdk.internal.PlatformClientContext;
import com.netflix.nfgsdk.internal.storage.NgpStoreApi;

import java.util.HashMap;
import java.util.Map;

public final class ServiceProviderImpl implements ServiceProvider {

    /**
     * Keyed by each agent's getAgentName(). A later agent with the same key replaces the
     * earlier one.
     */
    private final Map<String, Agent> agentsByName = new HashMap();
    private final ActivityTracker activityTracker;
    private HandlerThread handlerThread;
    private final Context appContext;
    private final NgpStoreApi storeApi;

    public ServiceProviderImpl(PlatformClientContext context, Agent[] agents) {
        // The thread is created before the argument checks, but start() runs only after all of
        // them pass.
        this.handlerThread = new HandlerThread("nfagent");
        if (agents == null) {
            throw new IllegalArgumentException("Agent list can not be null!");
        } else if (context == null) {
            throw new IllegalArgumentException("Game context can not be null!");
        } else if (context.getAppContext() == null) {
            throw new IllegalArgumentException("Android application context can not be null!");
        } else {
            this.handlerThread.start();
            this.appContext = context.getAppContext();

            for (Agent agent : agents) {
                this.agentsByName.put(agent.getAgentName(), agent);
            }

            this.activityTracker = new ActivityTracker(context);
            this.storeApi = NgpStoreApi.createNgpStoreApi(context, this);
            ((Application) this.appContext.getApplicationContext()).registerActivityLifecycleCallbacks(this.activityTracker);
        }
    }

    public final ActivityObserver getActivityLifecycle() {
        return this.activityTracker;
    }

    public final HandlerThread getHandlerThread() {
        return this.handlerThread;
    }

    /**
     * A null name returns null without touching the map.
     */
    public final Agent getAgentByName(String agentName) {
        return agentName == null ? null : this.agentsByName.get(agentName);
    }

    public final Controller getNfgCallbacks() {
        return this.activityTracker;
    }

    public final void registerAgentReadyListener(Class clazz, AgentReadyListener listener) {
        if (clazz == null) {
            throw new IllegalStateException(" registerAgentReadyListener - clazz is null");
        } else if (listener == null) {
            throw new IllegalStateException(" registerAgentReadyListener - listener is null");
        } else {
            // HashMap order is unspecified, so when several agents are instances of clazz, which
            // one gets the listener is not defined.
            for (Agent agent : this.agentsByName.values()) {
                if (clazz.isInstance(agent)) {
                    agent.addReadyListener(listener);
                    return;
                }
            }

            // Reached only when no registered agent is an instance of clazz.
            throw new IllegalStateException("Agent is not supported: " + clazz.getSimpleName());
        }
    }

    /**
     * Unlike registerAgentReadyListener, a missing match returns null rather than throwing, and a
     * null clazz throws NullPointerException from isInstance.
     */
    public final Agent getAgent(Class clazz) {
        for (Agent agent : this.agentsByName.values()) {
            if (clazz.isInstance(agent)) {
                return agent;
            }
        }

        return null;
    }

    public final NgpStoreApi getStoreApi() {
        return this.storeApi;
    }
}
