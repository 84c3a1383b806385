/*
 * Base for sign-in checks. A subclass receives the context, game app context, platform, user agent
 * and game session at construction, reads them through the protected final getters, and implements
 * check to report through the callback. The fields are final and set only in the constructor, and
 * the getters are final, so subclasses can use this shared state but cannot replace it or change
 * how it is reached.
 */
package com.netflix.nfgsdk.internal;

import android.content.Context;

import com.netflix.mediaclient.StatusCode;
import com.netflix.mediaclient.service.NetflixPlatform;
import com.netflix.mediaclient.service.user.UserAgent;
import com.netflix.nfgsdk.internal.f.GameSession;

/**
 * A check of the user's sign-in when the game asks for it: online or offline, it ends in one
 * {@link Callback#onCheckUserAuth} or hands over to the SDK's screens.
 */
public abstract class AuthChecker {
    private final Context context;
    private final GameAppContext gameAppContext;
    private final NetflixPlatform netflixPlatform;
    private final UserAgent userAgent;
    private final GameSession gameSession;

    protected AuthChecker(Context context, GameAppContext gameAppContext, NetflixPlatform netflixPlatform,
            UserAgent userAgent, GameSession gameSession) {
        this.context = context;
        this.gameAppContext = gameAppContext;
        this.netflixPlatform = netflixPlatform;
        this.userAgent = userAgent;
        this.gameSession = gameSession;
    }

    /** Runs the check. */
    public abstract void check(Callback callback);

    protected final UserAgent getUserAgent() {
        return userAgent;
    }

    protected final GameSession getGameSession() {
        return gameSession;
    }

    protected final GameAppContext getGameAppContext() {
        return gameAppContext;
    }

    protected final Context getContext() {
        return context;
    }

    protected final NetflixPlatform getNetflixPlatform() {
        return netflixPlatform;
    }

    /** Receives the outcome of the check: its status code and a reason to log. */
    public abstract static class Callback {
        /**
         * Subclasses implement this to receive the status code and the reason string produced by
         * check.
         */
        public abstract void onCheckUserAuth(StatusCode statusCode, String reason);
    }
}
