package com.netflix.mediaclient.service.e;

import com.netflix.mediaclient.service.Agent;

import java.util.Collection;

/**
 * The config agent.
 */
public interface JSONException extends Agent {
    /** @return packages of the NGP apps the shared store does not talk to. */
    Collection<String> eventAdded();

    /** Device auth inits the ESN without reading the shared store first. */
    boolean ParseError();

    /** Sign-in skips SSO for the login password screen; SSO tokens are not stored. */
    boolean Request();

    /** Shared logout is off: its check answers false and requests are dropped. */
    boolean NoConnectionError();
}
