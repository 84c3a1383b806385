/*
 * Provides the leaderboard entry object type, which NGPLeaderboard_EntryOutcome reads through
 * type() when it builds its union.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

class NGPLeaderboard_Entry {
    companion object {
        /**
         * This is a member type of the NGPLeaderboard_EntryOutcome union.
         */
        private val leaderboardEntryType = ObjectType("NGPLeaderboard_Entry")

        fun type(): ObjectType = leaderboardEntryType
    }
}
