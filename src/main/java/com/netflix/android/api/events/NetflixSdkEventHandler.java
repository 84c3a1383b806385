/*
 * Receives SDK UI show and hide events, and profile changes carried in a NetflixSdkState.
 */
package com.netflix.android.api.events;

import com.netflix.android.api.netflixsdk.NetflixSdkState;

public interface NetflixSdkEventHandler {
   void onNetflixUiHidden();

   void onNetflixUiVisible();

   void onUserStateChange(NetflixSdkState state);
}
