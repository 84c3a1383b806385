package com.netflix.mediaclient.service.user;

import android.content.Context;
import android.os.Handler;

import com.netflix.mediaclient.android.app.Status;

/**
 * Base class for user agent workflows.
 */
abstract class BaseWorkflow {
  protected final Handler handler;
  protected final UserAgentImpl userAgent;
  protected final UserStore userStore;
  protected final String logTag;
  protected final com.netflix.mediaclient.service.msl.MslAgent mslAgent;
  protected final Context context;
  protected final LogoutRequestReporter logoutReporter;

  /**
   * Create a base workflow object.
   *
   * @param handler The handler to run the workflow on.
   * @param userAgent The user agent.
   * @param mslAgent The MSL agent.
   */
  BaseWorkflow(Handler handler, UserAgentImpl userAgent, com.netflix.mediaclient.service.msl.MslAgent mslAgent) {
    // Reads userStore and logoutReporter from the agent, so a workflow must be built after the
    // agent's setServiceProvider and onInit have run. Before that both are null, and
    // userStore.getPackageName() throws.
    this.handler = handler;
    this.userAgent = userAgent;
    this.mslAgent = mslAgent;
    context = userAgent.appContext;
    userStore = userAgent.getUserStore();
    logTag = userStore.getPackageName();
    logoutReporter = userAgent.getLogoutReporter();
  }

  /**
   * Fetches account data through the MSL agent and replaces the stored profile list on success.
   * The callback runs once, with the status received or INIT_FAILURE when none came back.
   */
  final void refreshProfiles(UserAgentCallback refreshCallback) {
    com.netflix.mediaclient.service.user.e.FetchAccountDataRequest.FetchAccountCallback profileListCallback = new com.netflix.mediaclient.service.user.e.FetchAccountDataRequest.FetchAccountCallback() {

      @Override
      public void onResult(com.netflix.mediaclient.service.deviceauth.e.AccountData accountData, Status status) {
        // A null status counts as failure, and accountData is read only on success.
        if (null != status && status.isSuccess()) {
          if (com.netflix.mediaclient.NetflixLog.loggingEnabled()) {
            com.netflix.mediaclient.NetflixLog.debug("nf_userAgent_baseWorkflow", "Account data fetched for profile list refresh: " + accountData);
          }
          userStore.setProfiles(accountData.userProfiles(), false);
          com.netflix.mediaclient.NetflixLog.warn("nf_userAgent_baseWorkflow", "%s Profile list refreshed...", logTag);
        } else {
          com.netflix.mediaclient.NetflixLog.error("nf_userAgent_baseWorkflow", "%s Profile list refreshed failed...", logTag);
        }
        // regardless of the outcome, callback is invoked
        if (refreshCallback != null) {
          refreshCallback.onRefreshProfilesComplete(status != null ? status : com.netflix.mediaclient.android.app.CommonStatus.INIT_FAILURE);
        }
      }
    };

    ProfileHelper credentials = userStore.getProfileHelper();
    com.netflix.mediaclient.service.msl.c.MslRequest request =
        new com.netflix.mediaclient.service.user.e.FetchAccountDataRequest(profileListCallback);
    // Credentials are attached to the request before it is handed to the MSL agent.
    request.setCredentials(credentials);
    mslAgent.sendRequest(request);
  }

  /**
   * Signs the account in on the user store: its user, its profiles and its primary profile as the
   * current one, which still has to be selected for its gamer ids and token.
   */
  final void signIn(com.netflix.mediaclient.service.deviceauth.e.AccountData account) {
    userStore.setCurrentUser(account.user());
    userStore.setProfiles(account.userProfiles());
    com.netflix.mediaclient.servicemgr.interface_.user.UserProfile primary = account.primaryProfile();
    if (primary != null) {
      userStore.getProfileHelper().setUserGuid(primary.getProfileGuid());
      userStore.switchProfile(primary.getProfileGuid(), ProfileSwitchReason.login);
    }
  }

  /** Reports a profile selection's outcome to the callback, if any. */
  final void complete(Status status, com.netflix.mediaclient.servicemgr.interface_.user.UserProfile profile,
      UserAgentCallback callback) {
    if (callback != null) {
      callback.onProfileSelectionResult(status, profile);
    }
  }

  /**
   * Makes the profile the user's current one after a switch: the events logged for the previous
   * profile are flushed first, then the callback and the listeners hear of the change.
   */
  final void becomeCurrent(String userId, com.netflix.mediaclient.servicemgr.interface_.user.UserProfile profile,
      com.netflix.mediaclient.service.d.LoggingAgent loggingAgent, UserAgentCallback callback) {
    if (loggingAgent != null) {
      loggingAgent.flush();
    }
    userStore.setCurrentProfile(userId, profile);
    complete(com.netflix.mediaclient.android.app.CommonStatus.OK, profile, callback);
    for (UserStatusListener listener : userAgent.getListeners()) {
      listener.onProfileChange(true);
    }
  }
}
