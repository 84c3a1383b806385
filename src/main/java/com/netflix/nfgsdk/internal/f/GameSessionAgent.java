/*
 * Connects the SDK's game session interface to the agent framework. A notifier created with the
 * agent holds the session id and the active flag. In onInit a lifecycle tracker is built from the
 * service provider and that same notifier; heartbeat, logout and user-state calls are forwarded to
 * it and do nothing until it exists. Access checks send a request through the client agent with
 * the offline token loaded from app storage, and a ChainedGameAccessCallback given both the
 * caller's callback and this agent receives the answer.
 */
package com.netflix.nfgsdk.internal.f;

import com.netflix.android.api.events.NetflixSdkEventHandler;
import com.netflix.android.api.netflixsdk.NetflixSdkState;
import com.netflix.mediaclient.StatusCode;
import com.netflix.mediaclient.android.app.NetflixStatus;
import com.netflix.mediaclient.android.app.CommonStatus;
import com.netflix.mediaclient.service.BaseAgent;
import com.netflix.mediaclient.service.c.ClientAgentApi;
import com.netflix.mediaclient.service.user.UserAgent;
import com.netflix.mediaclient.service.user.e.b.CheckGamingAccessRequest;
import com.netflix.mediaclient.service.webclient.model.leafs.game.GamingAccessResponse;
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile;
import com.netflix.nfgsdk.internal.PlatformClientContext;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * The game-session agent. Once the user agent is ready it follows the app's foreground and
 * background and the profile's activation, starting and ending the game session and sending a
 * heartbeat every 60 s while the app is in the foreground.
 */
public final class GameSessionAgent extends BaseAgent implements GameSession {
    private final com.netflix.msl.io.GameSessionNotifier notifier = new com.netflix.msl.io.GameSessionNotifier();
    /**
     * Declared volatile so that the write in onInit is seen by readers on other threads. Each
     * reader copies it to a local once, so the null check and the call use the same instance.
     */
    private volatile GameLifecycleTracker tracker;
    /**
     * One holder is reused by every access check and validity check, and it is reloaded from
     * appContext before each use.
     */
    private final OfflineToken offlineToken = new OfflineToken();

    public GameSessionAgent(PlatformClientContext context, String[] dependencies) {
        super(context, dependencies);
    }

    @Override
    public String getAgentName() {
        return "gameSession";
    }

    @Override
    protected void onInit() {
        tracker = new GameLifecycleTracker(serviceProvider, notifier);
        setStatus(CommonStatus.OK);
    }

    /**
     * Asks the server whether the current profile may play, with the stored offline token and the
     * profile's gamer access token. The answer is taken in by {@link #JSONException} before the
     * callback gets it.
     */
    @Override
    public void checkGameAccess(GameAccessCallback gameAccessCallback) {
        offlineToken.load(appContext);
        UserAgent userAgent = serviceProvider.getAgent(UserAgent.class);
        // Without a user agent or profile, the request still goes out, with a null gamer access
        // token and a null language.
        UserProfile profile = userAgent != null ? userAgent.getCurrentProfile() : null;
        ClientAgentApi network = serviceProvider.getAgent(ClientAgentApi.class);
        CheckGamingAccessRequest request = new CheckGamingAccessRequest(
                new ChainedGameAccessCallback(gameAccessCallback, this), offlineToken.token,
                profile != null ? profile.getGamerAccessToken() : null,
                userAgent != null ? userAgent.getCurrentAppLanguage() : null, clientContext);
        // With no client agent, sendRequest is never called. Either failure reports NETWORK_ERROR
        // straight to the caller's callback, not through the chained one.
        if (network == null || !network.sendRequest(request)) {
            gameAccessCallback.onCheckGameAccessError(new NetflixStatus(StatusCode.NETWORK_ERROR));
        }
    }

    /** Takes in a game access answer: keeps its offline token and passes on a renewed gamer access token. */
    public void JSONException(GamingAccessResponse response) {
        // The offline token is saved even when the gamer token is null. The gamer token is passed
        // on only when it is present and a user agent exists.
        offlineToken.save(appContext, response.getNgpToken());
        UserAgent userAgent = serviceProvider.getAgent(UserAgent.class);
        if (response.getToken() != null && userAgent != null) {
            userAgent.onGamerAccessTokenRenewed(response.getToken());
        }
    }

    /**
     * @return the expiry in ms of an offline token, three dot-separated Base64url parts whose middle
     *     one is a JSON object with "exp" in seconds; a token without one is refused with an exception
     */
    public static Long values(String offlineToken) {
        // split drops trailing empty strings, so "a.b." gives two parts and is refused. A null
        // token throws NullPointerException here, outside the try.
        String[] parts = offlineToken.split("\\.");
        if (parts.length != 3) {
            throw new IllegalArgumentException("Malformed offline token");
        }
        try {
            String claims = new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8);
            // Example: the claims {"exp":120} give 120000. A missing exp or undecodable Base64
            // throws inside the try and is rethrown as IllegalArgumentException.
            return new JSONObject(claims).getLong("exp") * 1000L;
        } catch (Exception e) {
            throw new IllegalArgumentException("Malformed offline token", e);
        }
    }

    /** @return false once the stored offline token has expired. */
    @Override
    public boolean isOfflineTokenValid() {
        // Reloads from appContext before checking, rather than relying on the copy held in memory.
        offlineToken.load(appContext);
        return offlineToken.isValid();
    }

    /** Ends the session once the profile is no longer active, as after a logout. */
    @Override
    public void endSession() {
        refreshProfileState();
    }

    @Override
    public String getSessionId() {
        return notifier.getSessionId();
    }

    @Override
    public boolean isActive() {
        return notifier.isActive();
    }

    @Override
    public boolean isReady() {
        return isAgentReady();
    }

    @Override
    public void startHeartbeat() {
        GameLifecycleTracker current = tracker;
        if (current != null) {
            current.onForeground();
        }
    }

    @Override
    public void stopHeartbeat() {
        GameLifecycleTracker current = tracker;
        if (current != null) {
            current.onBackground();
        }
    }

    @Override
    public void onNetflixUiHidden() {
    }

    @Override
    public void onNetflixUiVisible() {
    }

    /** A profile switch, login or logout can start or end the session. */
    @Override
    public void onUserStateChange(NetflixSdkState state) {
        refreshProfileState();
    }

    private void refreshProfileState() {
        GameLifecycleTracker current = tracker;
        if (current != null) {
            current.refreshProfileState();
        }
    }
}
