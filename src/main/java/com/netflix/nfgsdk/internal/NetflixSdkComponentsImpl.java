/*
 * Builds one NetflixSdkImpl from a GameAppContext at construction and hands out components built
 * on top of it. Each getter uses double-checked locking on a volatile field. An unlocked read
 * returns an existing component; otherwise the method locks this object, rechecks, and creates the
 * component. All five getters share one lock, so a slow construction in one blocks the first calls
 * of the others. Event receivers go straight to the SDK instance.
 */
package com.netflix.nfgsdk.internal;

import android.content.Context;

import com.netflix.android.api.cloudsave.CloudSave;
import com.netflix.android.api.common.NetflixSdkComponents;
import com.netflix.android.api.events.NetflixSdkEventHandler;
import com.netflix.android.api.leaderboard.Leaderboards;
import com.netflix.android.api.msg.NetflixMessaging;
import com.netflix.android.api.netflixsdk.NetflixSdk;
import com.netflix.android.api.player.NetflixPlayerIdentity;
import com.netflix.android.api.stats.Stats;
import com.netflix.nfgsdk.internal.leaderboard.LeaderboardsImpl;

/**
 * Holds one SDK instance, created in the constructor. Each component is built lazily on first
 * request and at most once.
 */
public final class NetflixSdkComponentsImpl implements NetflixSdkComponents {

  private final NetflixSdkImpl netflixSdk;

  /**
   * volatile makes a component built under the lock visible to threads that read the field without
   * locking, which the double-checked getters rely on.
   */
  private volatile CloudSave cloudSave;
  private volatile Leaderboards leaderboards;
  private volatile NetflixMessaging netflixMessaging;
  private volatile NetflixPlayerIdentity playerIdentity;
  private volatile Stats stats;

  public NetflixSdkComponentsImpl(Context applicationContext) {

    // A null context fails here, before GameAppContext is built from it.
    if (applicationContext == null) {
      throw new RuntimeException("applicationContext can't be null");
    }

    // Create the Netflix SDK
    GameAppContext clientContext = new GameAppContext(applicationContext, com.netflix.mediaclient.util.GsonHolder.getGson());

    // This single instance is shared by every component the getters create.
    netflixSdk = new NetflixSdkImpl(clientContext);
  }

  @Override
  public CloudSave getCloudSave() {

    // The field is read once into a local, so the null check and the return see the same value.
    CloudSave current = cloudSave;
    if (current != null) {

      return current;
    }

    synchronized (this) {

      // The field is rechecked under the lock, so threads that both passed the first check create
      // only one instance.
      if (cloudSave == null) {
        NetflixSdkImpl gameAppSdk = this.netflixSdk;
        // Each component is given the same shared SDK instance, along with its own logger or log
        // companion where it takes one.
        cloudSave = new com.netflix.nfgsdk.internal.cloudsave.CloudSaveImpl(com.netflix.nfgsdk.internal.cloudsave.a.CloudSaveLog.Companion, gameAppSdk);
      }
    }

    // Read after the lock, so it returns the instance that this thread or another one created.
    return cloudSave;
  }

  @Override
  public Leaderboards getLeaderboards() {

    Leaderboards current = leaderboards;
    if (current != null) {

      return current;
    }

    synchronized (this) {

      if (leaderboards == null) {
        NetflixSdkImpl gameAppSdk = this.netflixSdk;
        // Same check, lock and recheck as getCloudSave.
        leaderboards = new LeaderboardsImpl(com.netflix.nfgsdk.internal.leaderboard.a.LeaderboardLogger.Companion, gameAppSdk);
      }
    }

    return leaderboards;
  }

  @Override
  public NetflixMessaging getNetflixMessaging() {

    NetflixMessaging current = netflixMessaging;
    if (current != null) {

      return current;
    }

    synchronized (this) {

      if (netflixMessaging == null) {
        NetflixSdkImpl gameAppSdk = this.netflixSdk;
        // Same check, lock and recheck as getCloudSave.
        netflixMessaging = new com.netflix.nfgsdk.internal.b.NetflixMessagingImpl(gameAppSdk);
      }
    }

    return netflixMessaging;
  }

  @Override
  public NetflixPlayerIdentity getNetflixPlayerIdentity() {

    NetflixPlayerIdentity current = playerIdentity;
    if (current != null) {

      return current;
    }

    synchronized (this) {

      if (playerIdentity == null) {
        NetflixSdkImpl gameAppSdk = this.netflixSdk;
        // Same check, lock and recheck as getCloudSave.
        playerIdentity = new com.netflix.nfgsdk.internal.playeridentity.NetflixPlayerIdentityImpl(gameAppSdk);
      }
    }

    return playerIdentity;
  }

  @Override
  public NetflixSdk getNetflixSdk() {
    // Created in the constructor, so this needs no lazy pattern and is never null.
    return netflixSdk;
  }

  @Override
  public Stats getStats() {

    Stats current = stats;
    if (current != null) {

      return current;
    }

    synchronized (this) {

      if (stats == null) {
        NetflixSdkImpl gameAppSdk = this.netflixSdk;
        // Same check, lock and recheck as getCloudSave.
        stats = new com.netflix.nfgsdk.internal.stats.StatsImpl(com.netflix.nfgsdk.internal.stats.e.StatLoggers.DefaultStatLogger, gameAppSdk);
      }
    }

    return stats;
  }

  @Override
  public void registerEventReceiver(NetflixSdkEventHandler eventReceiver) {

    // Receivers are handed to the SDK instance rather than stored here.
    netflixSdk.setEventHandler(eventReceiver);
  }
}
