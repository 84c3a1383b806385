/*
 * Fetches the current player's entry in one named leaderboard and maps it to a public
 * LeaderboardEntryResult. fetchEntry sends LeaderboardCurrentPlayerEntryQuery through the user
 * agent's GraphQL client, unwraps the response data and hands the leaderboard field to
 * toEntryResult. The mapping checks two levels of GraphQL type names, first the leaderboard and
 * then the player's entry, and picks a status for each case. Only a found leaderboard with entry
 * data gives OK with an entry; every other path gives a null entry.
 */
package com.netflix.nfgsdk.internal.leaderboard.c

import com.apollographql.apollo3.exception.ApolloException
import com.netflix.android.api.leaderboard.LeaderboardStatus
import com.netflix.android.api.leaderboard.Leaderboards
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.d.NGPLeaderboard_EntryNotFoundError
import com.netflix.nfgsdk.internal.graphql.data.d.NGPLeaderboard_NotFoundError
import com.netflix.nfgsdk.internal.graphql.data.d.NGPLeaderboard_Entry
import com.netflix.nfgsdk.internal.graphql.data.d.NGPLeaderboard
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardCurrentPlayerEntryQuery
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardCurrentPlayerEntryQuery.NgpLeaderboard
import com.netflix.nfgsdk.internal.leaderboard.b.LeaderboardEntryImpl

/**
 * Holds only a leaderboard name and a user agent; each fetchEntry call issues a fresh query and
 * caches nothing.
 */
class LeaderboardEntryFetcher(private val leaderboardName: String, private val userAgent: UserAgent) {


    /**
     * At the outer level, NGPLeaderboard goes on to the entry check, NGPLeaderboard_NotFoundError
     * gives ERROR_UNKNOWN_LEADERBOARD, and a null receiver or any other type name gives
     * ERROR_UNKNOWN. An ApolloException thrown while mapping becomes ERROR_INTERNAL.
     */
    private fun NgpLeaderboard?.toEntryResult(): Leaderboards.LeaderboardEntryResult {
        try {
            val typename = this?.get__typename()

            // The result kind is told apart by its GraphQL type name
            if (typename == NGPLeaderboard.type().name) {

                // The receiver is not null here because typename matched a type name.
                val detail = this!!.getOnNGPLeaderboard()?.getCurrentPlayerEntry()
                val entryTypename = detail?.get__typename()

                if (entryTypename == NGPLeaderboard_Entry.type().name) {
                    // detail is not null here because entryTypename matched a name. A matched entry type
                    // with no entry data still yields ERROR_UNKNOWN rather than OK.
                    return detail!!.getLeaderboardEntry()?.let {
                        Leaderboards.LeaderboardEntryResult().apply {
                            status = LeaderboardStatus.OK
                            // Position and rank are passed through unchanged, and
                            // LeaderboardMapper.asLong turns the stat value into a Long. The
                            // handle is null when the public identity or its handle is absent.
                            leaderboardEntry = LeaderboardEntryImpl(
                                it.getPosition(),
                                it.getRank(),
                                LeaderboardMapper.asLong(it.getStatValue()),
                                it.getPlayer().getPublicUser().getId(),
                                it.getPlayer().getPublicUser().getPublicIdentity()?.getHandle()?.getFullHandle()
                            )
                        }
                    } ?: Leaderboards.LeaderboardEntryResult().apply {
                        status = LeaderboardStatus.ERROR_UNKNOWN
                        leaderboardEntry = null
                    }
                } else if (entryTypename == NGPLeaderboard_EntryNotFoundError.type().name) {
                    // The leaderboard exists but holds no entry for the current player.
                    return Leaderboards.LeaderboardEntryResult().apply {
                        status = LeaderboardStatus.ERROR_ENTRY_NOT_FOUND
                        leaderboardEntry = null
                    }
                } else {
                    return Leaderboards.LeaderboardEntryResult().apply {
                        status = LeaderboardStatus.ERROR_UNKNOWN
                        leaderboardEntry = null
                    }
                }

            } else if (typename == NGPLeaderboard_NotFoundError.type().name) {
                return Leaderboards.LeaderboardEntryResult().apply {
                    status = LeaderboardStatus.ERROR_UNKNOWN_LEADERBOARD
                    leaderboardEntry = null
                }
            } else {
                return Leaderboards.LeaderboardEntryResult().apply {
                    status = LeaderboardStatus.ERROR_UNKNOWN
                    leaderboardEntry = null
                }
            }
        } catch (ex: ApolloException) {
            return Leaderboards.LeaderboardEntryResult().apply {
                status = LeaderboardStatus.ERROR_INTERNAL
                leaderboardEntry = null
            }
        }
    }

    /**
     * Must be called from a coroutine. Only the mapping sits inside the try, so an ApolloException
     * raised by query or dataAssertNoErrors reaches the caller instead of becoming ERROR_INTERNAL.
     */
    suspend fun fetchEntry(): Leaderboards.LeaderboardEntryResult =

        userAgent.graphQlClient.query(
                    LeaderboardCurrentPlayerEntryQuery(leaderboardName)
                )
                .dataAssertNoErrors
            .getNgpLeaderboard().toEntryResult()

}
