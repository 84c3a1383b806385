/*
 * Contract for a game session agent that also handles SDK events: access checks, session lifetime,
 * heartbeat control, readiness and offline-token validity.
 */
package com.netflix.nfgsdk.internal.f;

import com.netflix.android.api.events.NetflixSdkEventHandler;
import com.netflix.mediaclient.service.Agent;

public interface GameSession extends NetflixSdkEventHandler, Agent {
    void checkGameAccess(GameAccessCallback gameAccessCallback);

    void endSession();

    String getSessionId();

    boolean isActive();

    /** False once the stored offline token has expired. */
    boolean isOfflineTokenValid();

    boolean isReady();

    void startHeartbeat();

    void stopHeartbeat();
}
