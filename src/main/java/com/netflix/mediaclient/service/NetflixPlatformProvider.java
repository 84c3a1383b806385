/*
 * Holds the platform under a single enum instance: createNetflixPlatform replaces any earlier
 * platform, and registerAgentReadyListener passes listeners to whichever platform is current. A
 * listener registered before any platform exists gets onFailed() at once.
 */
package com.netflix.mediaclient.service;

import com.netflix.nfgsdk.internal.PlatformClientContext;

public enum NetflixPlatformProvider {
  INSTANCE;

  private NetflixPlatformImpl netflixPlatform;

  public final synchronized NetflixPlatform createNetflixPlatform(PlatformClientContext context) {
    netflixPlatform = NetflixPlatformFactory.create(context);
    return netflixPlatform;
  }

  public final NetflixPlatform getNetflixPlatform() {
    return netflixPlatform;
  }

  public final synchronized <T extends Agent> void registerAgentReadyListener(Class<T> clazz, AgentReadyListener<T> listener) {
    if (netflixPlatform != null) {
      netflixPlatform.registerAgentReadyListener(clazz, listener);
    }
    else {
      // No platform yet, so the listener fails right away instead of waiting for a later
      // createNetflixPlatform call.
      listener.onFailed();
    }
  }

}
