/*
 * Holds one page of leaderboard entries, the cursors that bound it, and flags that tell whether
 * more rows exist after its end or before its start. LeaderboardMapper fills these fields from
 * GraphQL page info.
 */
package com.netflix.nfgsdk.internal.leaderboard.b

import com.netflix.android.api.leaderboard.LeaderboardEntry
import com.netflix.android.api.leaderboard.LeaderboardPage

data class LeaderboardPageImpl(
    private val startCursor: String?,
    private val endCursor: String?,
    private val hasNextPage: Boolean,
    private val hasPreviousPage: Boolean,
    private val entries: List<LeaderboardEntry>
) : LeaderboardPage {

    override fun getStartCursor(): String? = startCursor

    override fun getEndCursor(): String? = endCursor

    override fun getLeaderboardEntries(): List<LeaderboardEntry> = entries

    /**
     * The next-page flag is reported as more entries after the end cursor, and the previous-page
     * flag as more entries before the start cursor.
     */
    override fun hasMoreAfterEnd() = hasNextPage

    override fun hasMoreBeforeStart() = hasPreviousPage
}
