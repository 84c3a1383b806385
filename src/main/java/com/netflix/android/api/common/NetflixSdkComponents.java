/*
 * Handed out by NetflixSdkProvider, which returns one shared instance. A game gets every feature
 * object of the SDK from it, and registers here the NetflixSdkEventHandler that hears about UI
 * visibility and profile changes.
 */
package com.netflix.android.api.common;

import com.netflix.android.api.cloudsave.CloudSave;
import com.netflix.android.api.events.NetflixSdkEventHandler;
import com.netflix.android.api.leaderboard.Leaderboards;
import com.netflix.android.api.msg.NetflixMessaging;
import com.netflix.android.api.netflixsdk.NetflixSdk;
import com.netflix.android.api.player.NetflixPlayerIdentity;
import com.netflix.android.api.stats.Stats;

public interface NetflixSdkComponents {
   CloudSave getCloudSave();

   Leaderboards getLeaderboards();

   NetflixMessaging getNetflixMessaging();

   NetflixPlayerIdentity getNetflixPlayerIdentity();

   NetflixSdk getNetflixSdk();

   Stats getStats();

   void registerEventReceiver(NetflixSdkEventHandler eventReceiver);
}
