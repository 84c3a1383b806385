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
  protected final Logger userStore;
  protected final String logTag;
  protected final com.netflix.mediaclient.service.msl.valueOf mslAgent;
  protected final Context context;
  protected final canSendEvent logoutSender;

  /**
   * Create a base workflow object.
   *
   * @param handler The handler to run the workflow on.
   * @param userAgent The user agent.
   * @param mslAgent The MSL agent.
   */
  BaseWorkflow(Handler handler, UserAgentImpl userAgent, com.netflix.mediaclient.service.msl.valueOf mslAgent) {
    // Reads userStore and logoutSender from the agent, so a workflow must be built after the
    // agent's values(...) and Request$ResourceLocationType have run. Before that both are null,
    // and userStore.Request() throws.
    this.handler = handler;
    this.userAgent = userAgent;
    this.mslAgent = mslAgent;
    context = userAgent.values_3;
    userStore = userAgent.getUserStore();
    logTag = userStore.Request();
    logoutSender = userAgent.getLogoutSender();
  }

  /**
   * Fetches account data through the MSL agent and replaces the stored profile list on success.
   * The callback runs once, with the status received or NetworkError.init when none came back.
   */
  final void refreshProfiles(UserAgentCallback refreshCallback) {
    com.netflix.mediaclient.service.user.e.ParseError.values profileListCallback = new com.netflix.mediaclient.service.user.e.ParseError.values() {

      @Override
      public void values(com.netflix.mediaclient.service.deviceauth.e.send accountData, Status status) {
        // A null status counts as failure, and accountData is read only on success.
        if (null != status && status.AuthFailureError()) {
          if (com.netflix.mediaclient.NetworkError.valueOf()) {
            com.netflix.mediaclient.NetworkError.NetworkError("nf_userAgent_baseWorkflow", "Account data fetched for profile list refresh: " + accountData);
          }
          userStore.JSONException(accountData.valueOf(), false);
          com.netflix.mediaclient.NetworkError.JSONException("nf_userAgent_baseWorkflow", "%s Profile list refreshed...", logTag);
        } else {
          com.netflix.mediaclient.NetworkError.AuthFailureError("nf_userAgent_baseWorkflow", "%s Profile list refreshed failed...", logTag);
        }
        // regardless of the outcome, callback is invoked
        if (refreshCallback != null) {
          refreshCallback.onRefreshProfilesComplete(status != null ? status : com.netflix.mediaclient.android.app.NetworkError.init);
        }
      }
    };

    com.netflix.mediaclient.service.msl.valueOf msl = mslAgent;
    userAgent.getClientState();
    NoConnectionError credentials = userStore.JSONException();
    com.netflix.mediaclient.service.msl.c.NetworkError<com.netflix.mediaclient.service.deviceauth.e.send> requestCallback =
        new com.netflix.mediaclient.service.user.e.ParseError(profileListCallback);
    // Credentials are attached to the request before it is handed to the MSL agent.
    requestCallback.NetworkError(credentials);
    msl.AuthFailureError(requestCallback);
  }
}
