/*
 * Static factory that builds NetflixSdkComponentsImpl lazily on the first call and caches it in a
 * static field, which no code here ever clears.
 */
package com.netflix.android.api.netflixsdk;

import android.content.Context;

import com.netflix.android.api.common.NetflixSdkComponents;
import com.netflix.nfgsdk.internal.NetflixSdkComponentsImpl;

/**
 * The SDK's start. Every call hands back the same components, so the game and the SDK's own
 * screens share one SDK instance.
 */
public final class NetflixSdkProvider {
   private static NetflixSdkComponents components;

   private NetflixSdkProvider() {
   }

   public static synchronized NetflixSdkComponents createNetflixSdkComponentProvider(Context context) {
      // This check runs under the class lock, so racing first calls still build only one instance;
      // any context passed after that is ignored.
      if (components == null) {
         // The instance outlives any activity passed in, so it keeps the application context.
         components = new NetflixSdkComponentsImpl(context != null ? context.getApplicationContext() : null);
      }

      return components;
   }
}
