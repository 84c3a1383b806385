/*
 * Builds its state from a `ServiceProvider` and registers a `Controller` listener whose
 * `onStart`/`onStop` calls end and start the server session. External callers drive
 * `onForeground`, `onBackground` and `refreshProfileState`. All paths share `serverNotified`,
 * `loadRequested` and `profileActive`, and they re-read the profile state from `UserAgent` before
 * acting. A heartbeat runnable on the provider's handler thread logs an `AppHeartbeat` and calls
 * `keepAlive` every 60 seconds while activities are started. It stops rescheduling itself once
 * none are started.
 */
package com.netflix.nfgsdk.internal.f;

import android.os.Handler;

import com.netflix.cl.Logger;
import com.netflix.cl.model.context.game.EngagementState;
import com.netflix.cl.model.event.discrete.AppHeartbeat;
import com.netflix.cl.model.event.discrete.game.AppStateChanged;
import com.netflix.cl.model.game.AppStateType;
import com.netflix.cl.model.game.EngagementType;
import com.netflix.mediaclient.android.app.ActivityObserver;
import com.netflix.mediaclient.service.ServiceProvider;
import com.netflix.mediaclient.service.user.UserAgent;
import com.netflix.nfgsdk.a.Controller;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Follows foreground, background and profile activation, and pairs notifier.start()
 * with a later notifier.end().
 */
public final class GameLifecycleTracker {
  /**
   * 60 seconds, or 60000 ms, between heartbeats.
   */
  private static long heartbeatIntervalMs = TimeUnit.SECONDS.toMillis(60L);
  /**
   * True from a notifier.start() until the next notifier.end(). Every path checks it
   * so neither call repeats.
   */
  private AtomicBoolean serverNotified;
  private Controller.Listener lifecycleListener;
  private boolean foregrounded;
  private Controller lifecycleSource;
  private final Handler handler;
  private boolean profileActive;
  private final com.netflix.msl.io.GameSessionNotifier notifier;
  private final Runnable heartbeatRunnable = () -> sendHeartbeat();
  /**
   * Set when a session start is requested, either by the constructor or by `onStop`. Cleared only
   * in `onStart`'s end path, and `onForeground` resumes the session only while it is set.
   */
  private AtomicBoolean loadRequested = new AtomicBoolean(false);
  private boolean listenerArmed;
  private ActivityObserver appState;
  private UserAgent userAgent;

  public GameLifecycleTracker(ServiceProvider services, com.netflix.msl.io.GameSessionNotifier sessionNotifier) {
    this.serverNotified = new AtomicBoolean(false);
    this.lifecycleListener = new Controller.Listener() {
      @Override
      public void onStart() {
        // Ends the session only when the profile is active. With an inactive profile, both
        // `serverNotified` and `loadRequested` keep their values.
        GameLifecycleTracker.this.profileActive = GameLifecycleTracker.this.userAgent.isCurrentProfileActivated();
        if (GameLifecycleTracker.this.serverNotified.get() && GameLifecycleTracker.this.profileActive) {
          GameLifecycleTracker.this.loadRequested.set(false);
          GameLifecycleTracker.this.notifier.end();
          GameLifecycleTracker.this.serverNotified.set(false);
        }
        // Arms onStop(): it acts only if onStart() ran after the previous onStop() call.
        GameLifecycleTracker.this.listenerArmed = true;
      }

      @Override
      public void onStop() {
        GameLifecycleTracker.this.profileActive = GameLifecycleTracker.this.userAgent.isCurrentProfileActivated();
        if (GameLifecycleTracker.this.listenerArmed) {
          // getAndSet lets this start happen at most once until onStart() clears
          // loadRequested.
          if (!GameLifecycleTracker.this.loadRequested.getAndSet(true) && GameLifecycleTracker.this.profileActive && !GameLifecycleTracker.this.serverNotified.get()) {
            GameLifecycleTracker.this.notifier.start();
            GameLifecycleTracker.this.serverNotified.set(true);
          }
        }
        // Always disarmed after `onStop`, so two `onStop` calls in a row start the session at most
        // once.
        GameLifecycleTracker.this.listenerArmed = false;
      }
    };
    this.notifier = sessionNotifier;
    // Heartbeat runs and their removal happen on the provider's handler thread.
    this.handler = new Handler(services.getHandlerThread().getLooper());
    this.appState = services.getActivityLifecycle();
    this.lifecycleSource = services.getNfgCallbacks();
    this.lifecycleSource.setListener(this.lifecycleListener);
    this.userAgent = services.getAgent(UserAgent.class);
    this.profileActive = this.userAgent.isCurrentProfileActivated();
    this.foregrounded = this.appState.hasStartedActivities();
    // Starts at once only if the profile is active, the app is foregrounded and
    // appState.getCreatedCount() is positive.
    boolean hasCreatedActivities = this.appState.getCreatedCount() > 0;
    if (this.profileActive && this.foregrounded && hasCreatedActivities) {
      this.loadRequested.set(true);
      this.notifier.start();
      this.serverNotified.set(true);
    }
    // The first heartbeat runs as soon as the thread gets to it, and each run then reschedules the
    // next.
    this.handler.post(this.heartbeatRunnable);
    // Reports the initial state, with `none` as the previous state.
    AppStateType type = this.appState.hasStartedActivities() ? AppStateType.foregrounded : AppStateType.backgrounded;
    Logger.INSTANCE.logEvent(new AppStateChanged(this.notifier.getSessionId(), type, AppStateType.none));
  }

  private void sendHeartbeat() {
    // `onForeground` posts a delayed run without removing pending ones, so two runs could be
    // queued. Removing all of them first keeps a single 60-second chain.
    this.handler.removeCallbacks(this.heartbeatRunnable);
    // With no started activities, no run is rescheduled, so the chain stops until `onForeground`
    // posts again.
    if (this.appState.hasStartedActivities()) {
      Logger.INSTANCE.logEvent(new AppHeartbeat());
      this.notifier.keepAlive();
      this.handler.postDelayed(this.heartbeatRunnable, heartbeatIntervalMs);
    }
  }

  public final void onBackground() {
    this.profileActive = this.userAgent.isCurrentProfileActivated();
    this.foregrounded = false;
    // The session is left open when the profile is inactive.
    if (this.profileActive && this.serverNotified.get()) {
      this.notifier.end();
      this.serverNotified.set(false);
    }
    Logger.INSTANCE.addContext(new EngagementState(EngagementType.inactive));
    Logger.INSTANCE.logEvent(new AppStateChanged(this.notifier.getSessionId(), AppStateType.backgrounded, AppStateType.foregrounded));
  }

  public final void onForeground() {
    this.profileActive = this.userAgent.isCurrentProfileActivated();
    this.foregrounded = true;
    Logger.INSTANCE.addContext(new EngagementState(EngagementType.active));
    Logger.INSTANCE.logEvent(new AppStateChanged(this.notifier.getSessionId(), AppStateType.foregrounded, AppStateType.backgrounded));
    // Restarts the heartbeat chain 60 seconds from now.
    this.handler.postDelayed(this.heartbeatRunnable, heartbeatIntervalMs);
    // Resumes only when a load was requested earlier and no start() is outstanding.
    if (this.loadRequested.get() && this.profileActive && !this.serverNotified.get()) {
      this.notifier.start();
      this.serverNotified.set(true);
    }
  }

  /**
   * Acts only on a change of activation. Active to inactive ends any open session and returns.
   * Inactive to active starts one when none is open, regardless of `loadRequested` or foreground
   * state. No change does nothing.
   */
  public final void refreshProfileState() {
    boolean wasActive = this.profileActive;
    this.profileActive = this.userAgent.isCurrentProfileActivated();
    if (wasActive && !this.profileActive) {
      if (this.serverNotified.get()) {
        this.notifier.end();
        this.serverNotified.set(false);
      }
      return;
    }
    if (!wasActive && this.profileActive && !this.serverNotified.get()) {
      this.notifier.start();
      this.serverNotified.set(true);
    }
  }

  public final String getSessionId() {
    return this.notifier.getSessionId();
  }
}
