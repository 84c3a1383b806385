/*
 * Sends each SDK event to every registered handler after doing its own work for it. A visible UI
 * starts a logging session and a hidden UI ends it. A user-state change is logged as a
 * PlayerStateEvent with the session id and both profile ids. Once the GameSession agent is ready,
 * it becomes a handler itself. Its heartbeat then starts and stops as the app's first activity
 * starts and its last activity stops. Visibility changes from UiVisibilityManager reach the same
 * entry points through onUiVisibilityChanged.
 */
package com.netflix.nfgsdk.internal;

import com.netflix.android.api.events.NetflixSdkEventHandler;
import com.netflix.android.api.netflixsdk.NetflixSdkState;
import com.netflix.cl.Logger;
import com.netflix.cl.model.AppView;
import com.netflix.cl.model.event.discrete.game.PlayerStateEvent;
import com.netflix.cl.model.event.session.NavigationLevel;
import com.netflix.mediaclient.NetflixLog;
import com.netflix.mediaclient.android.app.ActivityObserver;
import com.netflix.mediaclient.service.Agent;
import com.netflix.mediaclient.service.AgentReadyListener;
import com.netflix.mediaclient.service.NetflixPlatform;
import com.netflix.mediaclient.service.NetflixPlatformProvider;
import com.netflix.mediaclient.ui.UiVisibilityManager;
import com.netflix.mediaclient.util.ThreadUtils;
import com.netflix.nfgsdk.internal.f.GameSession;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * This eventManager is responsible to distribute interested events to GameSdk
 * eventHandlers. These interested events are handled internally as well as send
 * to handlers.
 *
 */
public final class SdkEventDispatcher implements NetflixSdkEventHandler {

  /**
   * The concurrent set allows adds while events iterate over it. Adding a handler twice keeps one
   * entry, so it gets each event once.
   */
  private final Set<NetflixSdkEventHandler> handlers = ConcurrentHashMap.newKeySet();

  // flag when ui goes visible, return ui session
  private Long sessionId = null;

  /**
   * Both listeners and onUserStateChange copy this field into a local before the null check, so
   * the check and the call use the same value.
   */
  private GameSession session;

  public SdkEventDispatcher(NetflixPlatform platform) {
    // The session, the app-state listener and the visibility listener are wired up only after the
    // agent reports ready. Until then, background events are logged as having no session.
    NetflixPlatformProvider.INSTANCE.registerAgentReadyListener(GameSession.class,
        new AgentReadyListener() {
          @Override
          public void onReady(Agent agent) {
            onSessionReady((GameSession) agent);
          }

          @Override
          public void onFailed() {
            // Clearing it makes later heartbeat and background events skip the session and makes
            // user-state events log a null session id. A session already added as a handler stays
            // in the set.
            session = null;
          }

          public void onSessionReady(GameSession e) {
            session = e;

            // The session becomes an event handler before visibility listening starts, so it sees
            // the first visibility change.
            SdkEventDispatcher.this.addEventHandler(session);

            // The app-state listener is registered only after the session is stored, so its first
            // callback can already find a session.
            platform.getServiceProvider().getActivityLifecycle().addListener(appStateListener);

            UiVisibilityManager.INSTANCE.registerUiVisibilityChangeListener(uiVisibilityListener);
          }
        });
  }

  /**
   * Field initializers run before the constructor body, so both listeners are non-null by the time
   * onReady registers them.
   */
  private final UiVisibilityManager.UiVisibilityListener uiVisibilityListener = uiVisible -> onUiVisibilityChanged(uiVisible);

  private final ActivityObserver.Listener appStateListener = new ActivityObserver.Listener() {
    @Override
    public void onFirstActivityStarted(ActivityObserver event) {
      // Session is read into a local because onFailed can clear it at any time.
      GameSession current = session;
      if (current != null) {
        // The heartbeat starts when the first activity starts and stops when the last activity
        // stops, in onLastActivityStopped below.
        current.startHeartbeat();
      }
    }

    @Override
    public void onLastActivityStopped(ActivityObserver event) {
      NetflixLog.debug("nf_eventMgr", "onBackground:: received");
      GameSession current = session;
      if (current != null) {
        NetflixLog.debug("nf_eventMgr", "onBackground:: received and passed to session!");
        current.stopHeartbeat();
      } else {
        NetflixLog.warn("nf_eventMgr", "onBackground:: received, session missing!");
      }
    }
  };

  /**
   * The concurrent set's iteration is weakly consistent, so a handler added while an event is
   * being sent may or may not get that event.
   */
  public void addEventHandler(NetflixSdkEventHandler handler) {
    handlers.add(handler);
  }

  @Override
  public void onNetflixUiHidden() {
    ThreadUtils.assertMainThread();

    // A session is ended only if one was started. Clearing it makes a repeated hide a no-op for
    // logging.
    if (sessionId != null) {
      Logger.INSTANCE.endSession(sessionId);
      sessionId = null;
    }

    // Handlers, including the session once it is ready, are notified after the logging session has
    // ended.
    for (NetflixSdkEventHandler handler : handlers) {
      handler.onNetflixUiHidden();
    }
  }

  @Override
  public void onNetflixUiVisible() {
    ThreadUtils.assertMainThread();

    // Each visible event starts a session under the ngdpUi view and keeps its id for the next
    // onNetflixUiHidden to end.
    sessionId = Logger.INSTANCE.startSession(new NavigationLevel(AppView.ngdpUi, null));

    for (NetflixSdkEventHandler handler : handlers) {
      handler.onNetflixUiVisible();
    }
  }

  @Override
  public void onUserStateChange(NetflixSdkState state) {
    ThreadUtils.assertMainThread();

    GameSession current = session;
    // The session id and profile ids are logged as null when the session or profile is absent.
    String sessionId = current != null ? current.getSessionId() : null;
    String newProfileId = state.currentProfile != null ? state.currentProfile.gamerProfileId : null;
    String oldProfileId = state.previousProfile != null ? state.previousProfile.gamerProfileId : null;

    Logger.INSTANCE.logEvent(new PlayerStateEvent(newProfileId, oldProfileId, sessionId));

    // Handlers are notified only after the event is logged.
    for (NetflixSdkEventHandler handler : handlers) {
      handler.onUserStateChange(state);
    }
  }

  /**
   * Called by uiVisibilityListener. True goes to onNetflixUiVisible and false goes to
   * onNetflixUiHidden, so the same main-thread assertions apply to both.
   */
  private void onUiVisibilityChanged(boolean visible) {

    if (visible) {
      onNetflixUiVisible();
    } else {
      onNetflixUiHidden();
    }
  }
}
