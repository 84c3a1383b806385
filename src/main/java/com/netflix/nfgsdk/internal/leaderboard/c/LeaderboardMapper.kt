/*
 * Turns Apollo GraphQL leaderboard results into LeaderboardEntriesResponse values. Both public
 * resolvers hand a block to resolve, which logs the outcome and converts an ApolloException into
 * ERROR_INTERNAL. byTypename runs that block only when the outer typename is NGPLeaderboard.
 * Inside the block, fromEntries copies the page info and toEntries turns the edges into
 * LeaderboardEntryImpl rows.
 */
package com.netflix.nfgsdk.internal.leaderboard.c

import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.android.api.leaderboard.LeaderboardEntry
import com.netflix.android.api.leaderboard.LeaderboardStatus
import com.netflix.mediaclient.NetflixLog
import com.netflix.nfgsdk.internal.graphql.data.d.NGPLeaderboard_EntryNotFoundError
import com.netflix.nfgsdk.internal.graphql.data.d.NGPLeaderboard_EntriesConnection
import com.netflix.nfgsdk.internal.graphql.data.d.NGPLeaderboard_NotFoundError
import com.netflix.nfgsdk.internal.graphql.data.d.NGPLeaderboard_Entry
import com.netflix.nfgsdk.internal.graphql.data.d.NGPLeaderboard
import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntries
import com.netflix.nfgsdk.internal.leaderboard.b.LeaderboardEntriesResponse
import com.netflix.nfgsdk.internal.leaderboard.b.LeaderboardEntryImpl
import com.netflix.nfgsdk.internal.leaderboard.b.LeaderboardPageImpl
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardPlayerCenteredEntriesQuery

/**
 * Maps between the internal GraphQL leaderboard response/types and the SDK
 * [LeaderboardStatus] and [LeaderboardPage] equivalents.
 */
class LeaderboardMapper {

    companion object {

        /**
         * Checks the outer typename first, then lets the node's own typename choose between the
         * entries, ERROR_ENTRY_NOT_FOUND and ERROR_UNKNOWN. A null node has a null typename, so it
         * ends up as ERROR_UNKNOWN.
         */
        fun resolveNode(
            typename: String?,
            node: LeaderboardPlayerCenteredEntriesQuery.PlayerCentricEntries?
        ) = resolve(typename) {
            val innerTypename = node?.get__typename()
            when (innerTypename) {
                NGPLeaderboard_EntriesConnection.type().name -> fromEntries(node?.getLeaderboardEntries())
                NGPLeaderboard_EntryNotFoundError.type().name ->
                    LeaderboardEntriesResponse(LeaderboardStatus.ERROR_ENTRY_NOT_FOUND)
                else -> {
                    NetflixLog.error(
                        "nf_leaderboard_utils", "Unknown typename: $innerTypename"
                    )
                    LeaderboardEntriesResponse(LeaderboardStatus.ERROR_UNKNOWN)
                }
            }
        }

        /**
         * Applies the same outer typename check as resolveNode but has no inner dispatch, so a
         * matching leaderboard always yields OK, even when entries is null.
         */
        fun resolveEntries(
            typename: String?,
            entries: LeaderboardEntries?
        ) = resolve(typename) {
            fromEntries(entries)
        }

        private fun resolve(
            typename: String?,
            block: () -> LeaderboardEntriesResponse
        ): LeaderboardEntriesResponse {
            try {
                // Logs each response that byTypename returns, including error statuses.
                return byTypename(typename, block = block).also {
                    NetflixLog.warn(
                        "nf_leaderboard_utils",
                        "result %s",
                        it
                    )
                }
            } catch (exception: ApolloException) {
                // Only ApolloException is caught here. Other exceptions pass to the caller, such
                // as the plain Exception that asLong throws for a non-numeric score.
                NetflixLog.error(
                    "nf_leaderboard_utils",
                    "ApolloException ${exception.localizedMessage}"
                )
                return LeaderboardEntriesResponse(LeaderboardStatus.ERROR_INTERNAL)
            }
        }

        /**
         * Calls block lazily, so the inner mapping and its exceptions happen only for
         * NGPLeaderboard. NGPLeaderboard_NotFoundError gives ERROR_UNKNOWN_LEADERBOARD, and any
         * other typename, null included, gives ERROR_UNKNOWN.
         */
        private fun byTypename(typename: String?, block: () -> LeaderboardEntriesResponse):
            LeaderboardEntriesResponse = when (typename) {
            NGPLeaderboard.type().name -> {
                block()
            }
            NGPLeaderboard_NotFoundError.type().name -> {
                LeaderboardEntriesResponse(LeaderboardStatus.ERROR_UNKNOWN_LEADERBOARD)
            }
            else -> {
                NetflixLog.error(
                    "nf_leaderboard_utils",
                    "Unknown typename: $typename"
                )
                LeaderboardEntriesResponse(LeaderboardStatus.ERROR_UNKNOWN)
            }
        }

        /**
         * Always returns OK, even when entries or its page info is null. Missing cursors stay null
         * and both flags default to false.
         */
        private fun fromEntries(entries: LeaderboardEntries?): LeaderboardEntriesResponse {
            // A null at either page-info level leaves both cursors null and both flags false.
            val pageInfo = entries?.getPageInfo()?.getPageInfo()
            return LeaderboardEntriesResponse(
                status = LeaderboardStatus.OK,
                page = LeaderboardPageImpl(
                    startCursor = pageInfo?.getStartCursor(),
                    endCursor = pageInfo?.getEndCursor(),
                    hasNextPage = pageInfo?.getHasNextPage() ?: false,
                    hasPreviousPage = pageInfo?.getHasPreviousPage() ?: false,
                    entries = toEntries(entries?.getEdges())
                )
            )
        }

        private fun toEntries(edges: List<LeaderboardEntries.Edge>?): List<LeaderboardEntry> {
            // Keeps only nodes of type NGPLeaderboard_Entry and preserves edge order, so three
            // edges with one non-entry node give two entries. A null edge list gives an empty
            // list.
            return edges?.fold(mutableListOf<LeaderboardEntry>()) { list, edge ->
                if (edge.getNode().get__typename() == NGPLeaderboard_Entry.type().name) {
                    val entry = edge.getNode().getLeaderboardEntry()
                    // The handle is null when the public identity or its handle is missing. The
                    // score comes from asLong, so a Double stat of 12.9 becomes 12.
                    list.add(
                        LeaderboardEntryImpl(
                            entry.getPosition(),
                            entry.getRank(),
                            asLong(entry.getStatValue()),
                            entry.getPlayer().getPublicUser().getId(),
                            entry.getPlayer().getPublicUser().getPublicIdentity()?.getHandle()?.getFullHandle()
                        )
                    )
                }
                // Returns the same list on each step, so the fold accumulates in place.
                list
            } ?: emptyList()
        }

        /**
         * Logs the exception, then maps ApolloNetworkException to ERROR_NETWORK and every other
         * Throwable, other ApolloException subtypes included, to ERROR_INTERNAL.
         */
        fun errorStatus(exception: Throwable): LeaderboardStatus {
            NetflixLog.error(
                "nf_leaderboard_utils",
                "ApolloException ${exception.localizedMessage}"
            )
            return when (exception) {
                is ApolloNetworkException -> LeaderboardStatus.ERROR_NETWORK
                else -> LeaderboardStatus.ERROR_INTERNAL
            }
        }

        /**
         * Returns the first argument as a long; throws if it is not a number.
         */
        fun asLong(vararg any: Any?): Long {
            // Only the first vararg is read, so asLong(5, "x") returns 5. With no arguments,
            // first() throws NoSuchElementException instead of the not-a-number error.
            return when (val v = any.first()) {
                is Number -> v.toLong()
                else -> throw Exception("not a number")
            }
        }
    }
}
