package com.netflix.mediaclient.service;

import com.netflix.nfgsdk.internal.PlatformClientContext;

/**
 * Enum singleton holding one platform per process. createNetflixPlatform replaces any earlier
 * instance.
 */
public enum NetflixPlatformProvider {
  INSTANCE;

  private Request$ResourceLocationType netflixPlatform;

  public final synchronized NetflixPlatform createNetflixPlatform(PlatformClientContext context) {
    netflixPlatform = NetflixPlatformFactory.NetworkError(context);
    return netflixPlatform;
  }

  public final NetflixPlatform getNetflixPlatform() {
    return netflixPlatform;
  }

  /**
   * Before createNetflixPlatform has run, the listener fails immediately on the calling thread,
   * not posted.
   */
  public final synchronized <T extends Agent> void registerAgentReadyListener(Class<T> clazz, AgentReadyListener<T> listener) {
    if (netflixPlatform != null) {
      netflixPlatform.JSONException(clazz, listener);
    }
    else {
      listener.onFailed();
    }
  }

}
