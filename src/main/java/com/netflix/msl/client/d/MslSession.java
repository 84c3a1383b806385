/*
 * Gives the HTTP client and user id to MSL code and receives error logs and session error reports.
 */
package com.netflix.msl.client.d;

public interface MslSession {
  MslHttpClient getHttpClient();
  String getUserId();
  String JSONException(String key);
  void logError(String message);
  void onSessionError();
}
