/*
 * Supplies the NGPLeaderboard object type; NGPLeaderboard_Outcome calls type() to include it as a
 * union member.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

class NGPLeaderboard {
    companion object {
        /**
         * Also a member of the NGPLeaderboard_Outcome union.
         */
        private val leaderboardType = ObjectType("NGPLeaderboard")

        fun type(): ObjectType = leaderboardType
    }
}
