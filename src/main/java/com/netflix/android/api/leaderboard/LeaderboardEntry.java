/*
 * One read-only leaderboard row, returned inside a LeaderboardPage or an entry result.
 */
package com.netflix.android.api.leaderboard;

import com.netflix.android.api.player.PlayerIdentity;

public interface LeaderboardEntry {
   int getPosition();

   int getRank();

   long getScore();

   PlayerIdentity getPlayerIdentity();
}
