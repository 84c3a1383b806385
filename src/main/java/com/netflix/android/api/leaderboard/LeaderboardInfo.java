/*
 * Read-only summary of a named leaderboard, delivered by getLeaderboardInfo.
 */
package com.netflix.android.api.leaderboard;

public interface LeaderboardInfo {
   String getLeaderboardName();

   int getCount();
}
