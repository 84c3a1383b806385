package com.netflix.mediaclient.service;

/**
 * The platform: its service agents, their initialisation and who is told about it.
 */
public interface NetflixPlatform {
    ServiceProvider AuthFailureError();

    /** Registers a listener told once the platform initialised or failed. */
    void valueOf(NoConnectionError listener);

    /** Starts initialisation; later calls do nothing. */
    void valueOf();

    /** True once every agent is ready. */
    boolean values();

    <T extends Agent> void JSONException(Class<T> agentClass, AgentReadyListener<T> listener);
}
