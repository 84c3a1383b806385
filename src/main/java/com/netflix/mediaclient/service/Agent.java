/*
 * Defines the contract that NetflixPlatformImpl drives during startup. An agent names itself and
 * its dependencies, is told as each dependency becomes ready, and has init called once
 * markDependencyReady reports that all of them are. Its ready or failed outcome then goes to ready
 * listeners and to the platform. The platform's dependency graph is built from getAgentName and
 * getDependencies.
 */
package com.netflix.mediaclient.service;

import com.netflix.nfgsdk.internal.PlatformClientContext;

/**
 * A service agent of the platform: named, with the names of the agents it depends on, initialised
 * once and then ready or failed.
 */
public interface Agent {
    /** The agent's name, unique in the platform. */
    String getAgentName();

    /** Names of the agents this one depends on; null or empty when none. */
    String[] getDependencies();

    /** Marks the named dependency ready; true once all dependencies are. */
    boolean markDependencyReady(String dependencyName);

    /** Notifies the listener once the agent is ready or failed. */
    void addReadyListener(AgentReadyListener listener);

    /** True once init was called. */
    boolean isInitCalled();

    /** True when init finished without error. */
    boolean isAgentReady();

    PlatformClientContext getClientContext();

    /** The GraphQL client of the network agent. */
    com.netflix.nfgsdk.internal.graphql.a.GraphQLClient getGraphQlClient();
}
