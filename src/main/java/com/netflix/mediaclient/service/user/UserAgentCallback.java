package com.netflix.mediaclient.service.user;

import com.netflix.mediaclient.android.app.Status;

/**
 * User agent creation callback.
 *
 * Notified when a {@link UserAgent} is created or when its creation failed.
 */
public interface UserAgentCallback {
  /**
   * Called when UserAgent is created.
   *
   * @param userAgent Implementation of {@link UserAgent} interface that will represent service agent in {@link ServiceProvider}
   */
  void onSuccess(UserAgent userAgent);

  /**
   * Call when UserAgent creation failed.
   */
  void onFailure(Status status);
}
