/*
 * Gives the contract callers use to start the platform once and learn its outcome, either through
 * listeners or by polling isInitialized. Per-agent readiness is watched through
 * registerAgentReadyListener.
 */
package com.netflix.mediaclient.service;

/**
 * The platform: its service agents, their initialisation and who is told about it.
 */
public interface NetflixPlatform {
    ServiceProvider getServiceProvider();

    /** Registers a listener told once the platform initialised or failed. */
    void addInitListener(PlatformInitListener listener);

    /** Starts initialisation; later calls do nothing. */
    void startInit();

    /** True once every agent is ready. */
    boolean isInitialized();

    <T extends Agent> void registerAgentReadyListener(Class<T> agentClass, AgentReadyListener<T> listener);
}
