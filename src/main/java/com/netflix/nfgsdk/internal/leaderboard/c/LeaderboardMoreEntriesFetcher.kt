/*
 * Loads one more page of leaderboard entries next to a cursor. It picks a forward or backward
 * GraphQL query by direction and maps either response into the SDK result type through
 * LeaderboardMapper.resolveEntries. Both branches produce the same mapped shape, so only the query
 * differs. Query failures are not caught here and reach the caller.
 */
package com.netflix.nfgsdk.internal.leaderboard.c

import com.netflix.android.api.common.FetchDirection
import com.netflix.android.api.leaderboard.Leaderboards
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesBackwardQuery
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesForwardQuery

/**
 * Fetches the page of entries after (FORWARD) or before (BACKWARD) a cursor.
 */
class LeaderboardMoreEntriesFetcher(
    private val leaderboardName: String,
    private val cursor: String,
    private val maxEntries: Int,
    private val direction: FetchDirection,
    private val userAgent: UserAgent
) {

    suspend fun fetchMore(): Leaderboards.LeaderboardEntriesResult {
        // The when is used as an expression, so it must cover every FetchDirection value, and a
        // new direction would need a branch here.
        val mapped = when (direction) {
            FetchDirection.FORWARD -> {
                val leaderboard = userAgent.graphQlClient
                    .query(LeaderboardMoreEntriesForwardQuery(leaderboardName, maxEntries, cursor))
                    .dataAssertNoErrors.ngpLeaderboard
                // A missing leaderboard, fragment or entry list hands nulls to the mapper, which
                // then decides the status and the page.
                LeaderboardMapper.resolveEntries(
                    leaderboard?.__typename,
                    leaderboard?.onNGPLeaderboard?.moreEntries?.leaderboardEntries
                )
            }
            FetchDirection.BACKWARD -> {
                val leaderboard = userAgent.graphQlClient
                    .query(LeaderboardMoreEntriesBackwardQuery(leaderboardName, maxEntries, cursor))
                    .dataAssertNoErrors.getNgpLeaderboard()
                LeaderboardMapper.resolveEntries(
                    leaderboard?.get__typename(),
                    leaderboard?.getOnNGPLeaderboard()?.getMoreEntries()?.getLeaderboardEntries()
                )
            }
        }
        return Leaderboards.LeaderboardEntriesResult().apply {
            status = mapped.status
            page = mapped.page
        }
    }
}
