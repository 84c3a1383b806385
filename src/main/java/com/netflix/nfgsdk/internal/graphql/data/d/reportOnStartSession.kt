package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

class reportOnStartSession {
    companion object JSONException {
        /**
         * This is a member type of the NGPLeaderboard_EntryOutcome union built in startSession.
         */
        private val leaderboardEntryType = ObjectType("NGPLeaderboard_Entry")

        fun valueOf(): ObjectType = leaderboardEntryType
    }
}
