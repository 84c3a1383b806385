package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.UnionType

class setEventSender {
    companion object values {
        /**
         * Building this union reads the member types from other companions, so those initialize
         * first.
         */
        private val outcomeType = UnionType("NGPLeaderboard_Outcome", shouldSample.valueOf.valueOf(), handleExclusiveSession.NetworkError.values())

        fun valueOf(): UnionType = outcomeType
    }
}
