package com.netflix.mediaclient.service.user;

import com.netflix.mediaclient.android.app.Status;
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile;

/**
 * Receives the outcome of a user agent request (login, profile selection, profile refresh,
 * logout); each caller overrides the completions it waits for.
 */
public interface UserAgentCallback {
  default void onLoginComplete(Status status) {
  }

  default void onProfileSelectionResult(Status status, UserProfile profile) {
  }

  default void onRefreshProfilesComplete(Status status) {
  }

  default void onLogoutComplete(Status status, String message) {
  }
}
