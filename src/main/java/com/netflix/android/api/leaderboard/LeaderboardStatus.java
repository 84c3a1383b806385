/*
 * Outcome code in every leaderboard result; OK is 0, and the eight errors are numbered 1 to 8 in
 * declaration order.
 */
package com.netflix.android.api.leaderboard;

public enum LeaderboardStatus {
   OK(0),
   ERROR_UNKNOWN(1),
   ERROR_INTERNAL(2),
   ERROR_NETWORK(3),
   ERROR_PLATFORM_NOT_INITIALIZED(4),
   ERROR_USER_PROFILE_NOT_SELECTED(5),
   ERROR_VALIDATION(6),
   ERROR_UNKNOWN_LEADERBOARD(7),
   ERROR_ENTRY_NOT_FOUND(8);

   public final int value;

   LeaderboardStatus(int value) {
      this.value = value;
   }
}
