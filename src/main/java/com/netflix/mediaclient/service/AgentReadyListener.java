/*
 * Callback typed to one agent class, so onReady hands over the agent without a cast.
 */
package com.netflix.mediaclient.service;

/**
 * Told once an agent is ready, or that it failed.
 */
public interface AgentReadyListener<T extends Agent> {
    void onReady(T agent);

    void onFailed();
}
