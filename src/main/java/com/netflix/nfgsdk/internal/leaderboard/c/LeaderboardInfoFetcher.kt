/*
 * Fetches a named leaderboard's name and total player entry count and maps them to a public
 * LeaderboardInfoResult. fetchInfo runs LeaderboardInfoQuery through the user agent's GraphQL
 * client, unwraps the data and passes the leaderboard field to toInfoResult, which picks a status
 * from that field's GraphQL type name.
 */
package com.netflix.nfgsdk.internal.leaderboard.c

import com.apollographql.apollo3.exception.ApolloException
import com.netflix.android.api.leaderboard.LeaderboardStatus
import com.netflix.android.api.leaderboard.Leaderboards
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.d.NGPLeaderboard_NotFoundError
import com.netflix.nfgsdk.internal.graphql.data.d.NGPLeaderboard
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardInfoQuery
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardInfoQuery.NgpLeaderboard
import com.netflix.nfgsdk.internal.leaderboard.b.LeaderboardInfoImpl

/**
 * Keeps no state beyond its name and user agent; each fetchInfo call queries anew.
 */
class LeaderboardInfoFetcher(
    private val leaderboardName: String,
    private val userAgent: UserAgent
) {

    /**
     * Maps the query result to a public result. A null receiver leaves typename null, which
     * matches no type name and falls through to ERROR_UNKNOWN.
     */
    private fun NgpLeaderboard?.toInfoResult(): Leaderboards.LeaderboardInfoResult {
        val typename = this?.get__typename()
        // The count is null when the receiver, the leaderboard fragment or the count itself is
        // absent. Both reads happen before the try, so the ApolloException handler covers only the
        // branches below.
        val totalPlayerEntries = this?.getOnNGPLeaderboard()?.getTotalPlayerEntries()
        try {
            // The result kind is told apart by its GraphQL type name
            if (typename == NGPLeaderboard.type().name) {
                // A found leaderboard with no entry count still yields ERROR_UNKNOWN, so an OK
                // result always carries both a name and a count.
                if (totalPlayerEntries == null) {
                    return Leaderboards.LeaderboardInfoResult().apply {
                        status = LeaderboardStatus.ERROR_UNKNOWN
                        info = null
                    }
                }
                // The non-null assertions hold here because typename matched a name, so the
                // receiver is not null.
                val info = LeaderboardInfoImpl(
                    this!!.getOnNGPLeaderboard()!!.getName(),
                    totalPlayerEntries
                )
                return Leaderboards.LeaderboardInfoResult().apply {
                    status = LeaderboardStatus.OK
                    this.info = info
                }
            } else if (typename == NGPLeaderboard_NotFoundError.type().name) {
                return Leaderboards.LeaderboardInfoResult().apply {
                    status = LeaderboardStatus.ERROR_UNKNOWN_LEADERBOARD
                    info = null
                }
            } else {
                return Leaderboards.LeaderboardInfoResult().apply {
                    status = LeaderboardStatus.ERROR_UNKNOWN
                    info = null
                }
            }
        } catch (ex: ApolloException) {
            return Leaderboards.LeaderboardInfoResult().apply {
                status = LeaderboardStatus.ERROR_INTERNAL
                info = null
            }
        }
    }

    /**
     * Must run in a coroutine. Exceptions from query or dataAssertNoErrors occur outside the try
     * in toInfoResult and reach the caller.
     */
    suspend fun fetchInfo(): Leaderboards.LeaderboardInfoResult =
       userAgent.graphQlClient.query(LeaderboardInfoQuery(leaderboardName)).dataAssertNoErrors.getNgpLeaderboard().toInfoResult()

}
