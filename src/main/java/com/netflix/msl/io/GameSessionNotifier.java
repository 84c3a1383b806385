/*
 * Tracks at most one open event-log session for a fixed session id. start opens a session only
 * when none is open, end closes it and clears the handle, and keepAlive only logs while a session
 * is open. The methods that change state are synchronized on the instance, so calls from different
 * threads cannot open two sessions or close one twice.
 */
package com.netflix.msl.io;

import com.netflix.cl.Logger;
import com.netflix.cl.model.event.session.GameSession;
import com.netflix.mediaclient.NetflixLog;

import java.util.UUID;

/**
 * Tells the event log when the game session starts and ends. The session id is made once, so
 * every start of this notifier reports the same id.
 */
public final class GameSessionNotifier {
    private final String sessionId = UUID.randomUUID().toString();
    /** The log's id for the open session, null while none is open. */
    private Long openSession;

    /** Starts the session unless it is open. */
    public synchronized void start() {
        if (openSession == null) {
            openSession = Logger.INSTANCE.startSession(new GameSession(sessionId));
        }
    }

    /** Ends the open session, if any. */
    public synchronized void end() {
        if (openSession != null) {
            Logger.INSTANCE.endSession(openSession);
            // Clearing the handle lets a later start open a new session under the same id.
            openSession = null;
        }
    }

    /** Keeps the open session alive. */
    public synchronized void keepAlive() {
        if (openSession != null) {
            NetflixLog.debug("nf_gameSession", "keepalive %s", sessionId);
        }
    }

    public String getSessionId() {
        return sessionId;
    }

    public synchronized boolean isActive() {
        return openSession != null;
    }

    /** Holds the Jackson factory the MSL JSON readers parse with. */
    public static final class JsonFactoryHolder {
        public static final com.fasterxml.jackson.core.JsonFactory FACTORY = new com.fasterxml.jackson.core.JsonFactory();
    }
}
