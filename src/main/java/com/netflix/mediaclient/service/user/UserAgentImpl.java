package com.netflix.mediaclient.service.user;

import android.os.Handler;
import android.util.Log;

import com.netflix.cl.model.ErrorDetails;
import com.netflix.cl.model.event.discrete.game.ErrorOccurred;
import com.netflix.cl.model.event.discrete.game.SignedOut;
import com.netflix.cl.model.game.ErrorType;
import com.netflix.mediaclient.StatusCode;
import com.netflix.mediaclient.android.app.Status;
import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent;
import com.netflix.mediaclient.service.msl.MSLUserCredentialRegistry;
import com.netflix.mediaclient.service.webclient.UserCredentialRegistry;
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile;
import com.netflix.mediaclient.ui.api.ProfileGateReason;
import com.netflix.mediaclient.ui.game.GamesMenuPopupWindow;
import com.netflix.mediaclient.util.ThreadUtils;
import com.netflix.mediaclient.util.StringUtils;
import com.netflix.nfgsdk.internal.PlatformClientContext;
import com.netflix.nfgsdk.internal.storage.NgpStoreApi;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * User agent: login, logout and profile handling.
 */
public class UserAgentImpl extends com.netflix.mediaclient.service.BaseAgent implements UserAgent,
    com.netflix.mediaclient.service.user.d.StatusCallback {
  private DeviceAuthWorkflow deviceAuthWorkflow;

  /**
   * Logs user in/out, and keeps list of user profiles for active user.
   */
  private UserStore userStore;

  private boolean deleteUserDataPending;

  private LogoutRequestReporter logoutReporter;

  private LoginConfigManager ngpConfigFetcher;

  /**
   * List of listeners.
   */
  private final Set<UserStatusListener> listeners = ConcurrentHashMap.newKeySet();

  /** Set while a logout is being performed. */
  private final AtomicBoolean logoutInProgress = new AtomicBoolean(false);

  /**
   * @param context Android context.
   * @param clientConfig Client configuration data.
   */
  public UserAgentImpl(PlatformClientContext context, String[] clientConfig) {
    super(context, clientConfig);
  }

  /**
   * Tears down local state for a logout. The SignedOut event is logged before anything is cleared.
   * Listeners are told last, after the user store and the games menu have been reset.
   */
  private void clearLocalSession(UserAgent.LogoutReason reason) {
    com.netflix.cl.Logger.INSTANCE.logEvent(new SignedOut());

    // This may run the request at once or defer it through getHandler(), so it can finish after the rest
    // of this method.
    scheduleLogout();
    com.netflix.mediaclient.d.LanguageManager.getInstance(appContext).clearProfileLanguage();
    userStore.onLogout(reason);
    serviceProvider.getAgent(com.netflix.mediaclient.service.msl.MslAgent.class).forgetUsers();

    com.netflix.nfgsdk.internal.f.GameSession sdkAgent =
        serviceProvider.getAgent(com.netflix.nfgsdk.internal.f.GameSession.class);
    // The SDK agent may be absent, and then its teardown is skipped.
    if (sdkAgent != null) {
      sdkAgent.endSession();
    }

    userStore.clearStoredData();
    GamesMenuPopupWindow.Companion.reset();

    DeviceAuthWorkflow.notifyLogout(getHandler(), listeners, reason);
  }

  /**
   * Returns true when the caller must stop, and in each such case the callback, if given, has
   * already been completed. Returns false only when this call set logoutInProgress from false to
   * true.
   */
  private synchronized boolean checkLogoutPrecondition(UserAgentCallback callback) {
    // A not yet initialized agent is logged as an identity error and reported with the
    // USER_AGENT_NOT_READY status.
    if (!isAgentReady()) {
      Status notReady = com.netflix.mediaclient.android.app.CommonStatus.USER_AGENT_NOT_READY;
      com.netflix.cl.Logger.INSTANCE
              .logEvent(new ErrorOccurred(ErrorType.identity, new ErrorDetails(String.valueOf(notReady.getStatusCode().getValue()), notReady.getStatusCode().name(), null, null, null)));
      if (callback != null) {
        callback.onLogoutComplete(notReady, null);
      }
      return true;
    }

    // Logging out while signed out is not an error: the callback gets the same status as a
    // completed logout.
    if (!isUserLoggedIn()) {
      com.netflix.mediaclient.android.app.NetflixImmutableStatus done = com.netflix.mediaclient.android.app.CommonStatus.OK;
      if (callback != null) {
        callback.onLogoutComplete(done, null);
      }
      return true;
    }

    // handle duplicate calls
    if (logoutInProgress.getAndSet(true)) {
      com.netflix.mediaclient.android.app.NetflixImmutableStatus done = com.netflix.mediaclient.android.app.CommonStatus.OK;
      if (callback != null) {
        callback.onLogoutComplete(done, null);
      }
      return true;
    }

    return false;
  }

  /**
   * Shared logouts skip the logoutReporter report. All other logouts are reported before the
   * precondition check, so calls that are then rejected are reported too.
   */
  private synchronized void performLogout(final UserAgent.LogoutReason logoutReason,
      final UserAgentCallback callback) {
    boolean showServiceLossDialog = logoutReason != UserAgent.LogoutReason.SharedLogout;
    if (showServiceLossDialog) {
      logoutReporter.report("performClientLogout");
    }
    if (checkLogoutPrecondition(callback)) {
      return;
    }

    com.netflix.mediaclient.service.DebugReporter.logAuthFailure(logoutReason.getReportName());
    String userId = getMSLUserCredentialRegistry().getUserId();

    // The backend request is asynchronous. Local data is cleared in its callback whether or not
    // the backend accepted the logout.
    sendToNetworkAgent(com.netflix.mediaclient.service.user.e.LogoutRequestFactory.create(
        () -> userId, new com.netflix.mediaclient.service.user.e.LogoutRequest.LogoutCallback() {
          @Override
          public void onLogoutRequestDone(String logoutId, Status res) {
            // Cleared on success and on failure, so a later logout is not refused as a duplicate.
            logoutInProgress.set(false);
            if (res.isSuccess()) {//SUCCESS
              com.netflix.mediaclient.NetflixLog.debug("nf_userAgent", "Logout was user initiated and it was successfully registered with backend, clear user data...");
            } else {
              com.netflix.mediaclient.NetflixLog.warn("nf_userAgent", "Logout was user initiated and it was NOT successfully registered with backend, clear user data...");
            }
            clearLocalSession(logoutReason);

            if (callback != null) {
              // The same completion status is sent whatever the backend result.
              callback.onLogoutComplete(com.netflix.mediaclient.android.app.CommonStatus.OK, null);
            }
          }
        }));
  }

  /**
   * When ThreadUtils.isMainThread() is true the request runs now on the calling thread; otherwise it is
   * posted through getHandler() and runs later.
   */
  private void scheduleLogout() {
    if (ThreadUtils.isMainThread()) {
      serviceProvider.getAgent(com.netflix.mediaclient.service.d.LoggingAgent.class).flush();
      return;
    }

    getHandler().post(this::requestClientLogout);
  }

  /**
   * Any Throwable is swallowed, so a failure in the posted task does not escape onto the handler
   * thread.
   */
  private void requestClientLogout() {
    try {
      serviceProvider.getAgent(com.netflix.mediaclient.service.d.LoggingAgent.class).flush();
    } catch (Throwable ignored) {
    }
  }

  @Override
  public String getAgentName() {
    return "user";
  }

  /**
   * userStore and ngpConfigFetcher stay null until this runs, and most methods below dereference
   * userStore without a check.
   */
  @Override
  public final void setServiceProvider(com.netflix.mediaclient.service.ServiceProvider agentContext) {
    super.setServiceProvider(agentContext);

    userStore = new UserStore(getClientContext(), getHandler(), agentContext);
    ngpConfigFetcher = new LoginConfigManager(appContext, serviceProvider.getAgent(com.netflix.mediaclient.service.msl.MslAgent.class));
  }

  /**
   * Returns the live concurrent set, not a copy. Listeners may be added or removed from any thread
   * while a notification iterates it, and the same listener added twice is kept once.
   */
  public final Set<UserStatusListener> getListeners() {
    return listeners;
  }

  @Override
  public final void onStatus(Status status) {
    setStatus(status);
    // Notify the NGP config fetcher unless MSL reports the current profile
    if (!serviceProvider.getAgent(com.netflix.mediaclient.service.msl.MslAgent.class)
        .isKnownUser(getCurrentProfileGuid())) {
      ngpConfigFetcher.refresh();
    }
  }

  final void setDeleteUserDataPending(boolean pending) {
    deleteUserDataPending = pending;
  }

  /**
   * Startup order is logoutReporter first, then the device-auth workflow, then the
   * user store. A workflow failure is logged and passed to setStatus(status) without stopping the
   * rest, which leaves deviceAuthWorkflow null.
   */
  @Override
  protected void onInit() {
    logoutReporter = new LogoutRequestReporter(appContext, serviceProvider);

    try {
      deviceAuthWorkflow = new DeviceAuthWorkflow(appContext,
          ((DeviceAuthAgent) serviceProvider.getAgentByName("deviceAuth")).getEsnProvider());
      deviceAuthWorkflow.bindToCurrentEsn();
    } catch (Throwable t) {
      Status initFailure = com.netflix.mediaclient.android.app.CommonStatus.USER_AGENT_INIT_FAILURE;
      com.netflix.cl.Logger.INSTANCE.logEvent(new ErrorOccurred(ErrorType.identity,
          new ErrorDetails(String.valueOf(initFailure.getStatusCode().getValue()), initFailure.getStatusCode().name(), null,
              Log.getStackTraceString(t), null)));
      setStatus(initFailure);
    }

    userStore.loadStoredData();
    com.netflix.mediaclient.service.user.d.HkdfGenerator.createAuthStep(serviceProvider, userStore).setCallback(this);
  }
  public final UserStore getUserStore() {
    return userStore;
  }

  @Override
  public void addListener(UserStatusListener listener) {
    listeners.add(listener);
  }

  @Override
  public void clearAllCookies() {
    // Null when the device-auth workflow failed to start.
    if (deviceAuthWorkflow != null) {
      deviceAuthWorkflow.unbind();
    }
  }

  public final void refreshUserStore() {
    userStore.clearStoredData();
  }

  @Override
  public UserProfile[] getAllProfiles() {
    // Returns null, not an empty array, when the store holds no profile list.
    if (userStore.getProfiles() != null) {
      return userStore.getProfiles().toArray(new UserProfile[0]);
    }
    return null;
  }

  @Override
  public String getCurrentAppLanguage() {
    UserProfile userProfile = userStore.getCurrentProfile();
    // can be null until user is logged in
    if (userProfile != null && StringUtils.isNotEmpty(userProfile.getPrimaryLanguage())) {
      return userProfile.getPrimaryLanguage();
    }

    // Used when no profile is selected or its primary language is empty.
    return com.netflix.mediaclient.d.LanguageManager.getInstance(appContext).getLanguage().getTag();
  }

  @Override
  public UserProfile getCurrentProfile() {
    return userStore.getCurrentProfile();
  }

  @Override
  public String getCurrentProfileGuid() {
    // Null until a profile is selected.
    return userStore.getCurrentProfile() == null ? null : userStore.getCurrentProfile().getProfileGuid();
  }

  @Override
  public MSLUserCredentialRegistry getMSLUserCredentialRegistry() {
    return userStore.getProfileHelper();
  }

  @Override
  public MSLUserCredentialRegistry getMSLUserCredentialRegistry(String userId) {
    com.netflix.mediaclient.service.msl.MslAgent mslAgent = serviceProvider.getAgent(com.netflix.mediaclient.service.msl.MslAgent.class);

    // Null when the id is empty or the MSL agent does not know it; otherwise a new registry object
    // is built on each call.
    return StringUtils.isEmpty(userId)
        ? null
        : !mslAgent.isKnownUser(userId) ? null : () -> userId;
  }

  @Override
  public void getNgpLoginConfiguration(NgpLoginConfigCallback callback) {
    ngpConfigFetcher.requestLoginConfig(callback);
  }

  @Override
  @Deprecated
  public UserCredentialRegistry getUserCredentialRegistry() {
    return userStore.getProfileHelper();
  }

  @Override
  public synchronized UserCredentialRegistry getUserCredentialRegistry(String esn) {
    // Null when the device-auth workflow failed to start or the credentials are not tied to this ESN.
    boolean boundToEsn = deviceAuthWorkflow != null && deviceAuthWorkflow.isBoundTo(esn);
    return boundToEsn ? new com.netflix.mediaclient.service.webclient.CachedUserCredentialRegistry(userStore.getProfileHelper()) : null;
  }

  @Override
  public UserState getUserState() {
    return userStore.getUserState();
  }

  @Override
  public boolean isCurrentProfileActivated() {
    return userStore.isSessionStarted();
  }

  @Override
  public boolean isUserLoggedIn() {
    // Every state other than NotSignedIn counts as logged in.
    return userStore.getUserState() != UserAgent.UserState.NotSignedIn;
  }

  @Override
  public void loginUser(LoginParams loginParams, UserAgentCallback callback) {
    // Records when a login started, under the same preference key startSsoFlow uses. Also clears
    // logoutInProgress, so an unfinished earlier logout cannot block one after this login.
    com.netflix.mediaclient.util.PreferenceUtils.putLongPref(appContext, "pref_ngp_logout_serviced_time", System.currentTimeMillis());
    logoutInProgress.set(false);
    PasswordLoginWorkflow.Callback loginCallback = new PasswordLoginWorkflow.Callback() {
      @Override
      public void onPasswordLoginComplete(Status res) {
        com.netflix.mediaclient.NetflixLog.warn("nf_userAgent", "onPasswordLoginComplete status=%s", res);
        UserAgentHelper.postLoginResult(UserAgentImpl.this.getHandler(), res,
            userStore.getCurrentProfile(), callback);

        // Listeners are notified after the callback path runs, on success and on failure alike.
        DeviceAuthWorkflow.notifyLogin(UserAgentImpl.this.getHandler(), listeners);
      }
    };
    new PasswordLoginWorkflow(getHandler(), this, serviceProvider.getAgent(com.netflix.mediaclient.service.msl.MslAgent.class))
        .login(loginParams, loginCallback);
  }

  @Override
  public synchronized void logoutUser(UserAgentCallback callback) {
    // User initiated logout
    performLogout(LogoutReason.UserInitiated, callback);
  }

  @Override
  public void onGamerAccessTokenRenewed(String gamerAccessToken) {
    if (StringUtils.isNotEmpty(gamerAccessToken)) {
      UserProfile user = getCurrentProfile();
      if (user != null) {
        user.setGamerAccessToken(gamerAccessToken);
        userStore.updateProfile(user);
      }
    }
  }

  /**
   * Return true once, then always returns false.
   */
  @Override
  public boolean oneTimeDeleteUserData() {
    // The flag is cleared once it is read as true, so later calls return false until
    // setDeleteUserDataPending(true) is called again.
    boolean rv = deleteUserDataPending;
    if (rv) {
      deleteUserDataPending = false;
    }
    return rv;
  }

  @Override
  public void performSharedLogoutCheck(SharedLogoutCheckCallback callback) {
    // When this check is true, the callback gets false and the store is never read.
    if (serviceProvider.getAgent(com.netflix.mediaclient.service.e.ConfigAgent.class).isSharedLogoutDisabled()) {
      callback.onSharedLogoutCheckDone(false);
      return;
    }

    serviceProvider.getStoreApi().readLogoutStore(new NgpStoreApi.ReadCallback<NgpStoreApi.LogoutStoreBlob>() {
      @Override
      public boolean isResponseValid(NgpStoreApi.LogoutStoreBlob logoutStore) {
        boolean isValid = false;
        if (logoutStore != null) {
          // Only a blob written by another package counts; a null blob, or one this app wrote
          // itself, is rejected.
          isValid = !UserAgentImpl.this.getAppContext().getPackageName().equals(logoutStore.writer);
        }
        return isValid;
      }

      @Override
      public void onNgpStoreReadDone(NgpStoreApi.LogoutStoreBlob logoutStore) {
        boolean loggedOutElsewhere = UserAgentHelper.isNewSharedLogout(UserAgentImpl.this.getAppContext(), logoutStore);
        if (!loggedOutElsewhere) {
          com.netflix.mediaclient.NetflixLog.info("nf_userAgent",
              "%s onNgpStoreReadDone logoutStore is null",
              UserAgentImpl.this.getAppContext().getPackageName());
        }

        UserAgentHelper.postSharedLogoutCheckResult(UserAgentImpl.this.getHandler(), loggedOutElsewhere, callback);
      }
    });
  }

  @Override
  public void refreshProfiles(UserAgentCallback callback) {
    new RefreshProfilesWorkflow(getHandler(), this, serviceProvider.getAgent(com.netflix.mediaclient.service.msl.MslAgent.class)).refreshProfiles(callback);
  }

  @Override
  public void removeListener(UserStatusListener listener) {
    listeners.remove(listener);
  }

  /**
   * Request destroy the connection with MSL
   */
  @Override
  public void requestMslLogout() {
    // Reported before the precondition check, so rejected calls are reported too. No completion
    // callback is passed on, and local data is cleared right away without waiting for the backend.
    logoutReporter.report("requestMslLogout");
    if (checkLogoutPrecondition(null)) {
      return;
    }
    com.netflix.mediaclient.service.DebugReporter.logAuthFailure(UserAgent.LogoutReason.MSL.getReportName());
    String userId = getMSLUserCredentialRegistry().getUserId();
    sendToNetworkAgent(com.netflix.mediaclient.service.user.e.LogoutRequestFactory.create(() -> userId, null));
    clearLocalSession(LogoutReason.MSL);
    // Local data is already cleared, so a later logout is not refused as a duplicate.
    logoutInProgress.set(false);
  }

  /**
   * Logs out for the given reason.
   */
  @Override
  public synchronized void requestNgpAccessLogout(LogoutReason logoutReason, UserAgentCallback callback) {
    performLogout(logoutReason, callback);
  }

  /**
   * Shared logout, performed without a callback.
   */
  @Override
  public synchronized void requestSharedLogout() {
    // Same gate as performSharedLogoutCheck; when it is true the shared logout is dropped.
    if (serviceProvider.getAgent(com.netflix.mediaclient.service.e.ConfigAgent.class).isSharedLogoutDisabled()) {
      return;
    }

    // With no callback, the outcome of a shared logout is reported to no one. SharedLogout also
    // skips the logoutReporter report.
    performLogout(LogoutReason.SharedLogout, null);
  }

  @Override
  public void selectProfile(String profileGuid, String password, final UserAgentCallback callback) {
    Handler handler = getHandler();
    com.netflix.mediaclient.service.msl.MslAgent mslAgent = serviceProvider.getAgent(com.netflix.mediaclient.service.msl.MslAgent.class);
    // The choice of workflow depends only on NetworkUtils.isNetworkConnected(appContext);
    // both take the same arguments.
    if (com.netflix.mediaclient.util.NetworkUtils.isNetworkConnected(appContext)) {
      new ProfileSwitchWorkflow(handler, this,  mslAgent, serviceProvider.getAgent(com.netflix.mediaclient.service.d.LoggingAgent.class)).selectProfile(profileGuid, password, callback);
    } else {
      new OfflineProfileSwitchWorkflow(handler, this, mslAgent, serviceProvider.getAgent(com.netflix.mediaclient.service.d.LoggingAgent.class)).selectProfile(profileGuid, password, callback);
    }
  }

  public final LogoutRequestReporter getLogoutReporter() {
    return logoutReporter;
  }

  @Override
  public void startSsoFlow() {
    // Same login-start timestamp that loginUser records.
    com.netflix.mediaclient.util.PreferenceUtils.putLongPref(appContext, "pref_ngp_logout_serviced_time", System.currentTimeMillis());

    // When true, the SSO attempt is skipped and the password UI is shown instead.
    final boolean useLoginPassword = serviceProvider.getAgent(com.netflix.mediaclient.service.e.ConfigAgent.class).isSsoDisabled();
    if (useLoginPassword) {
      getClientContext().getSdkUi().showLoginPasswordUi();
      return;
    }

    SsoLoginWorkflow ssoFlow
        = new SsoLoginWorkflow(getHandler(), this,
        serviceProvider.getAgent(com.netflix.mediaclient.service.msl.MslAgent.class), serviceProvider.getStoreApi());
    ssoFlow.login(new SsoLoginWorkflow.Callback() {
      @Override
      public void onSsoLoginComplete(Status res) {
        com.netflix.mediaclient.NetflixLog.warn("nf_userAgent", "onSsoLoginComplete %s", res);
        // Show the profile gate with reason ssoTokenSignIn
        if (res.isSuccess()) {
          UserAgentImpl.this.getClientContext().getSdkUi().showProfileGate(
              ProfileGateReason.ssoTokenSignIn);
        } else {
          // SSO token missing or unusable: let the user sign in with email and password
          if (res.getStatusCode() == StatusCode.SIGNIN_NO_SSO_TOKEN
              || res.getStatusCode() == StatusCode.CONSUME_SSO_TOKEN_FAILURE
              || res.getStatusCode() == StatusCode.CONSUME_SSO_TOKEN_INVALID) {
            UserAgentImpl.this.getClientContext().getSdkUi().showLoginPasswordUi();
          } else {
            // Any other failure status goes to the error screen.
            UserAgentImpl.this.getClientContext().getSdkUi().launchErrorActivityForStatus(res);
          }
        }
      }
    });
  }

  /**
   * Renews the SSO token kept in the shared store for the other apps; the renewed token replaces
   * it. Without a stored token nothing is sent.
   */
  public final void renewSsoToken() {
    final NgpStoreApi storeApi = serviceProvider.getStoreApi();
    storeApi.readSsoStore(new NgpStoreApi.ReadCallback<NgpStoreApi.NgpSsoStoreBlob>() {
      @Override
      public boolean isResponseValid(NgpStoreApi.NgpSsoStoreBlob response) {
        return response != null && StringUtils.isNotEmpty(response.ssoToken);
      }

      @Override
      public void onNgpStoreReadDone(NgpStoreApi.NgpSsoStoreBlob response) {
        if (!isResponseValid(response)) {
          return;
        }
        com.netflix.mediaclient.service.user.e.RenewSsoTokenRequest request = new com.netflix.mediaclient.service.user.e.RenewSsoTokenRequest(
            response.ssoToken, new com.netflix.mediaclient.service.user.e.RenewSsoTokenRequest.RenewSsoTokenCallback() {
              @Override
              public void onRenewed(String ssoToken) {
                NgpStoreApi.NgpSsoStoreBlob blob = new NgpStoreApi.NgpSsoStoreBlob();
                blob.ssoToken = ssoToken;
                blob.creationTimeInMs = System.currentTimeMillis();
                blob.writer = appContext.getPackageName();
                storeApi.writeSsoStore(blob);
              }

              @Override
              public void onError(Status status) {
                com.netflix.mediaclient.NetflixLog.error("nf_userAgent", "SSO token renewal failed: %s", status);
              }
            });
        request.setCredentials(userStore.getProfileHelper());
        serviceProvider.getAgent(com.netflix.mediaclient.service.msl.MslAgent.class).sendRequest(request);
      }
    });
  }

  /**
   * Drops the stored user that MSL cannot vouch for: the user, its profiles and the current
   * profile are forgotten, on this device only.
   */
  public final void dropUnknownUser() {
    // Forgotten in memory as by a logout; a shared logout leaves no logout record for the other apps.
    userStore.onLogout(LogoutReason.SharedLogout);
    userStore.clearStoredData();
  }
}
