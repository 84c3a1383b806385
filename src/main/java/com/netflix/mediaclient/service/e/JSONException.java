package com.netflix.mediaclient.service.e;

import com.netflix.mediaclient.service.Agent;

import java.util.Collection;

/**
 * The config agent.
 */
public interface JSONException extends Agent {
    /** @return packages of the NGP apps the shared store does not talk to. */
    Collection<String> eventAdded();
}
