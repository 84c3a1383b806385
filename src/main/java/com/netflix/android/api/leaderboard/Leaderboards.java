/*
 * Asynchronous leaderboard reads keyed by leaderboard name. Each call is paired with a callback
 * interface whose result object carries a LeaderboardStatus plus one payload: a LeaderboardInfo, a
 * single LeaderboardEntry or a LeaderboardPage. Paging goes through getMoreEntries, using a cursor
 * taken from a page received earlier and a FetchDirection.
 */
package com.netflix.android.api.leaderboard;

import com.netflix.android.api.common.FetchDirection;

/**
 * Operations return nothing; each outcome arrives on the main thread through the callback. The
 * payload of a result is null unless its status is OK.
 */
public interface Leaderboards {
   void getCurrentPlayerEntry(String leaderboardName, Leaderboards.LeaderboardEntryCallback callback);

   void getEntriesAroundCurrentPlayer(String leaderboardName, int count, Leaderboards.LeaderboardEntriesCallback callback);

   void getLeaderboardInfo(String leaderboardName, Leaderboards.LeaderboardInfoCallback callback);

   /**
    * Pass a page's end cursor with FORWARD to read on after it, or its start cursor with BACKWARD
    * to read back before it.
    */
   void getMoreEntries(String leaderboardName, String cursor, int maxEntries, FetchDirection direction,
                       Leaderboards.LeaderboardEntriesCallback callback);

   void getTopEntries(String leaderboardName, int count, Leaderboards.LeaderboardEntriesCallback callback);

   /**
    * Plain mutable holders with public fields; each one is the single argument of the matching
    * callback's onResult.
    */
   public static class LeaderboardInfoResult {
      public LeaderboardStatus status;
      public LeaderboardInfo info;
   }

   public static class LeaderboardEntryResult {
      public LeaderboardStatus status;
      public LeaderboardEntry leaderboardEntry;
   }

   public static class LeaderboardEntriesResult {
      public LeaderboardStatus status;
      public LeaderboardPage page;
   }

   public interface LeaderboardInfoCallback {
      void onResult(Leaderboards.LeaderboardInfoResult result);
   }

   public interface LeaderboardEntryCallback {
      void onResult(Leaderboards.LeaderboardEntryResult result);
   }

   public interface LeaderboardEntriesCallback {
      void onResult(Leaderboards.LeaderboardEntriesResult result);
   }
}
