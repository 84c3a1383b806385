/*
 * Builds the entry-outcome union from the entry type and NGPLeaderboard_EntryNotFoundError; both
 * are read through type() when this companion first initializes, and the union is then cached.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.UnionType

class NGPLeaderboard_EntryOutcome {
    companion object {
        /**
         * The union combines the leaderboard entry type with one other member type.
         */
        private val entryOutcomeType = UnionType("NGPLeaderboard_EntryOutcome", NGPLeaderboard_Entry.type(), NGPLeaderboard_EntryNotFoundError.type())

        fun type(): UnionType = entryOutcomeType
    }
}
