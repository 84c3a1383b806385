package com.netflix.mediaclient.service.e;

import com.netflix.mediaclient.service.Agent;

import java.util.Collection;

/**
 * The config agent.
 */
public interface ConfigAgent extends Agent {
    /** @return packages of the NGP apps the shared store does not talk to. */
    Collection<String> getSsoRevokedAppPackages();

    /** Device auth inits the ESN without reading the shared store first. */
    boolean isDeviceIdTokenDisabled();

    /** Sign-in skips SSO for the login password screen; SSO tokens are not stored. */
    boolean isSsoDisabled();

    /** Shared logout is off: its check answers false and requests are dropped. */
    boolean isSharedLogoutDisabled();
}
