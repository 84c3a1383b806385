/*
 * Fetches the top entries of one leaderboard with a GraphQL query and maps the response into the
 * SDK entries result through LeaderboardMapper.
 */
package com.netflix.nfgsdk.internal.leaderboard.c

import com.netflix.android.api.leaderboard.Leaderboards
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardTopEntriesQuery

/**
 * Each instance serves one request. LeaderboardsImpl builds a new one per call with the current
 * userAgent.
 */
class TopEntriesFetcher(
    private val leaderboardName: String,
    private val maxEntries: Int,
    private val userAgent: UserAgent
) {

    /**
     * Requests at most maxEntries rows. A missing page hands nulls to the mapper, which decides
     * both the status and the page.
     */
    suspend fun fetchPage(): Leaderboards.LeaderboardEntriesResult {
        // dataAssertNoErrors throws on a response that carries GraphQL errors, and that exception
        // is not caught here.
        val data =
            userAgent.graphQlClient.query(LeaderboardTopEntriesQuery(leaderboardName, maxEntries))
                .dataAssertNoErrors
        val leaderboard = data.getNgpLeaderboard()
        // A null anywhere along the safe-call chain becomes a null argument, not an exception.
        val mapped = LeaderboardMapper.resolveEntries(
            leaderboard?.get__typename(),
            leaderboard?.getOnNGPLeaderboard()?.getTopEntries()?.getLeaderboardEntries()
        )
        return Leaderboards.LeaderboardEntriesResult().apply {
            status = mapped.status
            this.page = mapped.page
        }
    }


}
