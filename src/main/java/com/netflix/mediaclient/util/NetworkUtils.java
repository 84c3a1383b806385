/*
 * Carries the parameters of one request (uri, method, extra headers, query, payload) and renders
 * them as text, while its static members estimate server time and query the device's active
 * network. setServerTime anchors a server timestamp to the device clock at that moment and saves
 * both values in preferences. getCurrentTimeMs reloads that anchor when it is unset in memory and
 * adds the device time elapsed since it. The connectivity checks return false or null when the
 * context, the ConnectivityManager or the active network info is unavailable.
 */
package com.netflix.mediaclient.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.netflix.mediaclient.service.InitializationAgentResult;

import java.util.Map;

public final class NetworkUtils {
  public String uri;
  public String method;
  public Map<String, String> additionalHeaders;
  public String query;
  public String payload;

  public NetworkUtils() {
  }

  public NetworkUtils(String uri, String method, Map<String, String> additionalHeaders,
      String query, String payload) {
    this.uri = uri;
    this.method = method;
    this.additionalHeaders = additionalHeaders;
    this.query = query;
    this.payload = payload;
  }

  private static long deviceTimeMs;
  private static long serverTimeMs;

  /**
   * Saves both values so that getCurrentTimeMs can rebuild the same anchor after the process
   * restarts.
   */
  public static void setServerTime(Context context, long t) {
    serverTimeMs = t;
    deviceTimeMs = System.currentTimeMillis();
    PreferenceUtils.putLongPref(context, "netflix_server_time_ms", serverTimeMs);
    PreferenceUtils.putLongPref(context, "netflix_device_time_ms", deviceTimeMs);
  }

  public static long getCurrentTimeMs() {
    // A zero server time means no anchor is held in memory. The stored values are read back, and
    // both default to now, which makes the estimate follow the device clock. With no context, both
    // stay zero and the result equals System.currentTimeMillis().
    if (NetworkUtils.serverTimeMs == 0) {
      Context context = InitializationAgentResult.getClientContext().getAppContext();
      final long now = System.currentTimeMillis();
      if (null != context) {
        NetworkUtils.serverTimeMs = PreferenceUtils.getLongPref(context, "netflix_server_time_ms", now);
        NetworkUtils.deviceTimeMs = PreferenceUtils.getLongPref(context, "netflix_device_time_ms", now);
      }
    }
    long deltaMs;
    deltaMs = System.currentTimeMillis() - NetworkUtils.deviceTimeMs;
    // A negative gap means the device clock moved backwards after the anchor was taken. Elapsed
    // time is then measured from the client context's creation time instead.
    if (deltaMs < 0) {
      deltaMs = System.currentTimeMillis() - InitializationAgentResult.getClientContext().getCreationTimeMillis();
    }
    // Example: server time 1,000,000 recorded when the device read 400,000; at device time 405,000
    // this returns 1,005,000.
    return NetworkUtils.serverTimeMs + deltaMs;
  }

  /**
   * Requires a fully connected active network. A null context, a missing service or no active
   * network gives false.
   */
  public static boolean isNetworkConnected(Context context) {
    if (null == context) return false;
    final ConnectivityManager connectivityManager =
        (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
    if (null == connectivityManager) {
      return false;
    }
    NetworkInfo info = getActiveNetworkInfo(connectivityManager);
    if (null == info) return false;
    return info.isConnected();
  }

  /**
   * A SecurityException becomes null, so callers treat a missing permission the same as having no
   * network.
   */
  private static NetworkInfo getActiveNetworkInfo(final ConnectivityManager connectivityManager) {
    try {
      return connectivityManager.getActiveNetworkInfo();
    } catch (SecurityException e) {
      // Missing network state permission
      return null;
    }
  }

  public static NetworkInfo getNetworkInfo(Context context) {
    if (null == context) return null;
    final ConnectivityManager connectivityManager =
        (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
    if (null == connectivityManager) {
      return null;
    }
    return getActiveNetworkInfo(connectivityManager);
  }

  /**
   * Unlike isNetworkConnected, this also counts a network that is still connecting.
   */
  public static boolean isNetworkConnectedOrConnecting(Context context) {
    if (null == context) return false;
    final ConnectivityManager connectivityManager =
        (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
    if (null == connectivityManager) {
      return false;
    }
    NetworkInfo info = getActiveNetworkInfo(connectivityManager);
    if (null == info) return false;
    return info.isConnectedOrConnecting();
  }

  @Override
  public final String toString() {
    final StringBuilder sb = new StringBuilder();
    sb.append("MSLApiUnwrappedParams");
    sb.append("{ uri=").append(uri);
    sb.append(", method='").append(method);
    sb.append(", additional headers=");
    // Non-empty headers print as {k1=v1, k2=v2} in key-set order. A null or empty map prints the
    // word null.
    if (additionalHeaders != null && !additionalHeaders.isEmpty()) {
      sb.append("{");
      boolean firstTime = true;
      for (String key : additionalHeaders.keySet()) {
        if (firstTime) {
          firstTime = false;
        } else {
          sb.append(", ");
        }
        sb.append(key).append('=').append(additionalHeaders.get(key));
      }
      sb.append("}");
    } else {
      sb.append("null");
    }
    sb.append(", query='").append(query);
    sb.append(", payload='").append(payload);
    sb.append("}");
    return sb.toString();
  }

  public enum NetworkType {
    wifi, mobile, wired;
  }
}
