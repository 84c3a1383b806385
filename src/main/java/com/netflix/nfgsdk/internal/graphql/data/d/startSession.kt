package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.UnionType

class startSession {
    companion object AuthFailureError {
        /**
         * The union combines the leaderboard entry type with one other member type.
         */
        private val entryOutcomeType = UnionType("NGPLeaderboard_EntryOutcome", reportOnStartSession.JSONException.valueOf(), dumpExlusiveSessions.JSONException.values())

        fun AuthFailureError(): UnionType = entryOutcomeType
    }
}
