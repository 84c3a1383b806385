/*
 * A slice of leaderboard rows; hasMoreAfterEnd and hasMoreBeforeStart say whether paging past each
 * cursor can yield more.
 */
package com.netflix.android.api.leaderboard;

import java.util.List;

/**
 * The cursors are handed to Leaderboards.getMoreEntries to page on from either end.
 */
public interface LeaderboardPage {
   String getStartCursor();

   String getEndCursor();

   List<LeaderboardEntry> getLeaderboardEntries();

   boolean hasMoreAfterEnd();

   boolean hasMoreBeforeStart();
}
