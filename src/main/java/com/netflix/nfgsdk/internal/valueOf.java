package com.netflix.nfgsdk.internal;

import com.netflix.android.api.events.NetflixSdkEventHandler;
import com.netflix.android.api.netflixsdk.NetflixSdkState;
import com.netflix.cl.Logger;
import com.netflix.cl.model.AppView;
import com.netflix.cl.model.event.discrete.game.PlayerStateEvent;
import com.netflix.cl.model.event.session.NavigationLevel;
import com.netflix.mediaclient.NetworkError;
import com.netflix.mediaclient.service.Agent;
import com.netflix.mediaclient.service.AgentReadyListener;
import com.netflix.mediaclient.service.NetflixPlatform;
import com.netflix.mediaclient.service.NetflixPlatformProvider;
import com.netflix.mediaclient.ui.UiVisibilityManager;
import com.netflix.mediaclient.util.init;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * This eventManager is responsible to distribute interested events to GameSdk
 * eventHandlers. These interested events are handled internally as well as send
 * to handlers.
 *
 */
public final class valueOf implements NetflixSdkEventHandler {

  /**
   * The concurrent set allows adds while events iterate over it. Adding a handler twice keeps one
   * entry, so it gets each event once.
   */
  private final Set<NetflixSdkEventHandler> handlers = ConcurrentHashMap.newKeySet();

  // flag when ui goes visible, return ui session
  private Long sessionId = null;

  private com.netflix.nfgsdk.internal.f.AuthFailureError session;

  public valueOf(NetflixPlatform platform) {
    // The session, the app-state listener and the visibility listener are wired up only after the
    // agent reports ready. Until then, background events are logged as having no session.
    NetflixPlatformProvider.INSTANCE.registerAgentReadyListener(com.netflix.nfgsdk.internal.f.AuthFailureError.class,
        new AgentReadyListener() {
          @Override
          public void onReady(Agent agent) {
            onSessionReady((com.netflix.nfgsdk.internal.f.AuthFailureError) agent);
          }

          @Override
          public void onFailed() {
            session = null;
          }

          public void onSessionReady(com.netflix.nfgsdk.internal.f.AuthFailureError e) {
            session = e;

            // The session becomes an event handler before visibility listening starts, so it sees
            // the first visibility change.
            valueOf.this.JSONException(session);

            platform.AuthFailureError().AuthFailureError().AuthFailureError(appStateListener);

            UiVisibilityManager.INSTANCE.registerUiVisibilityChangeListener(uiVisibilityListener);
          }
        });
  }

  /**
   * Field initializers run before the constructor body, so both listeners are non-null by the time
   * onReady registers them.
   */
  private final UiVisibilityManager.UiVisibilityListener uiVisibilityListener = uiVisible -> onUiVisibilityChanged(uiVisible);

  private final com.netflix.mediaclient.android.app.values.JSONException appStateListener = new com.netflix.mediaclient.android.app.values.JSONException() {
    @Override
    public void NetworkError(com.netflix.mediaclient.android.app.values event) {
      // Session is read into a local because onFailed can clear it at any time.
      com.netflix.nfgsdk.internal.f.AuthFailureError current = session;
      if (current != null) {
        current.NoConnectionError();
      }
    }

    @Override
    public void values(com.netflix.mediaclient.android.app.values event) {
      NetworkError.NetworkError("nf_eventMgr", "onBackground:: received");
      com.netflix.nfgsdk.internal.f.AuthFailureError current = session;
      if (current != null) {
        NetworkError.NetworkError("nf_eventMgr", "onBackground:: received and passed to session!");
        current.ParseError();
      } else {
        NetworkError.JSONException("nf_eventMgr", "onBackground:: received, session missing!");
      }
    }
  };

  public void JSONException(NetflixSdkEventHandler handler) {
    handlers.add(handler);
  }

  @Override
  public void onNetflixUiHidden() {
    init.AuthFailureError();

    // A session is ended only if one was started. Clearing it makes a repeated hide a no-op for
    // logging.
    if (sessionId != null) {
      Logger.INSTANCE.endSession(sessionId);
      sessionId = null;
    }

    for (NetflixSdkEventHandler handler : handlers) {
      handler.onNetflixUiHidden();
    }
  }

  @Override
  public void onNetflixUiVisible() {
    init.AuthFailureError();

    sessionId = Logger.INSTANCE.startSession(new NavigationLevel(AppView.ngdpUi, null));

    for (NetflixSdkEventHandler handler : handlers) {
      handler.onNetflixUiVisible();
    }
  }

  @Override
  public void onUserStateChange(NetflixSdkState state) {
    init.AuthFailureError();

    com.netflix.nfgsdk.internal.f.AuthFailureError current = session;
    // The session id and profile ids are logged as null when the session or profile is absent.
    String sessionId = current != null ? current.eventAdded() : null;
    String newProfileId = state.currentProfile != null ? state.currentProfile.gamerProfileId : null;
    String oldProfileId = state.previousProfile != null ? state.previousProfile.gamerProfileId : null;

    Logger.INSTANCE.logEvent(new PlayerStateEvent(newProfileId, oldProfileId, sessionId));

    // Handlers are notified only after the event is logged.
    for (NetflixSdkEventHandler handler : handlers) {
      handler.onUserStateChange(state);
    }
  }

  private void onUiVisibilityChanged(boolean visible) {

    Boolean.valueOf(visible);

    if (visible) {
      onNetflixUiVisible();
    } else {
      onNetflixUiHidden();
    }
  }
}
