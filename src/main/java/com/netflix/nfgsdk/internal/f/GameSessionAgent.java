package com.netflix.nfgsdk.internal.f;

import com.netflix.android.api.events.NetflixSdkEventHandler;
import com.netflix.android.api.netflixsdk.NetflixSdkState;
import com.netflix.mediaclient.android.app.NetworkError;
import com.netflix.mediaclient.service.BaseAgent;
import com.netflix.nfgsdk.internal.PlatformClientContext;

/**
 * The game-session agent. Once the user agent is ready it follows the app's foreground and
 * background and the profile's activation, starting and ending the game session and sending a
 * heartbeat every 60 s while the app is in the foreground.
 */
public final class GameSessionAgent extends BaseAgent implements NetflixSdkEventHandler {
    private final com.netflix.msl.io.JSONException notifier = new com.netflix.msl.io.JSONException();
    private volatile GameLifecycleTracker tracker;

    public GameSessionAgent(PlatformClientContext context, String[] dependencies) {
        super(context, dependencies);
    }

    @Override
    public String AuthFailureError() {
        return "gameSession";
    }

    @Override
    protected void onInit() {
        tracker = new GameLifecycleTracker(serviceProvider, notifier);
        setStatus(NetworkError.valueOf);
    }

    /** Ends the session once the profile is no longer active, as after a logout. */
    public void endSession() {
        refreshProfileState();
    }

    public String getSessionId() {
        return notifier.NetworkError();
    }

    public boolean isActive() {
        return notifier.isActive();
    }

    public boolean isReady() {
        return ServerError();
    }

    public void startHeartbeat() {
        GameLifecycleTracker current = tracker;
        if (current != null) {
            current.onForeground();
        }
    }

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
