/*
 * Defines the leaderboard lookup union, which is either a leaderboard or a not-found error; type()
 * returns the union built once from both members' descriptors.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.UnionType

class NGPLeaderboard_Outcome {
    companion object {
        /**
         * Building this union reads the member types from other companions, so those initialize
         * first.
         */
        private val outcomeType = UnionType("NGPLeaderboard_Outcome", NGPLeaderboard.type(), NGPLeaderboard_NotFoundError.type())

        fun type(): UnionType = outcomeType
    }
}
