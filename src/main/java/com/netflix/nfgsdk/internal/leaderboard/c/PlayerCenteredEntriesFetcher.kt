/*
 * Fetches the entries around the current player for one leaderboard with a single GraphQL query,
 * and converts the result into the SDK entries result.
 */
package com.netflix.nfgsdk.internal.leaderboard.c

import com.netflix.android.api.leaderboard.Leaderboards
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardPlayerCenteredEntriesQuery

/**
 * Fetches leaderboard entries using GraphQL and transforms them into an
 * SDK model.
 */
class PlayerCenteredEntriesFetcher(
    private val leaderboardName: String,
    private val maxEntries: Int,
    private val userAgent: UserAgent
) {
    /**
     * Fetches leaderboard entries using GraphQL.
     */
    suspend fun fetch(): Leaderboards.LeaderboardEntriesResult {
        // maxEntries limits how many rows the query asks for. No bound is applied to it here.
        val query = LeaderboardPlayerCenteredEntriesQuery(leaderboardName, maxEntries)
        val graphQLResponse = userAgent.graphQlClient.query(query)
        // Both values are read from the same response data. If it is null, typename is null and
        // the mapper returns ERROR_UNKNOWN.
        val playerCentricEntries = graphQLResponse.dataAssertNoErrors.getNgpLeaderboard()?.getOnNGPLeaderboard()?.getPlayerCentricEntries()
        val typename = graphQLResponse.dataAssertNoErrors.getNgpLeaderboard()?.get__typename()
        // Only an ApolloException raised inside the mapper becomes a status. Anything thrown by
        // the request above reaches the caller.
        return LeaderboardMapper.resolveNode(typename, playerCentricEntries).let {
            // The mapper's status and page are copied into a fresh result, so a null page paired
            // with an error status passes through unchanged.
            Leaderboards.LeaderboardEntriesResult().apply {
                status = it.status
                page = it.page
            }
        }
    }
}
