package com.netflix.mediaclient.service;

import com.netflix.mediaclient.android.app.Status;

/**
 * Handler used to notify when calling {@link BaseAgent#init(InitCallback)}.
 *
 */
public interface InitCallback {
  /**
   * Notifies result for {@link BaseAgent#init(InitCallback)} call.
   *
   * @param agent Service agent that just finished init process.
   * @param status Status of operation.
   */
  void onInitComplete(Agent agent, Status status);
}
