/*
 * An immutable pair handed to NetflixSdkEventHandler.onUserStateChange, holding the profile after
 * the change and the one before it.
 */
package com.netflix.android.api.netflixsdk;

/**
 * Either profile is null when no one was logged in at that point.
 */
public final class NetflixSdkState {
   public final NetflixProfile currentProfile;
   public final NetflixProfile previousProfile;

   public NetflixSdkState(NetflixProfile currentProfile, NetflixProfile previousProfile) {
      this.currentProfile = currentProfile;
      this.previousProfile = previousProfile;
   }
}
