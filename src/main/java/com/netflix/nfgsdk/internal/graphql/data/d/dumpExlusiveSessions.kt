package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

/**
 * The leaderboard entry was not found.
 */
class dumpExlusiveSessions {
  companion object JSONException {
    /**
     * This type declares no interfaces, so ErrorOutcome selections never match it.
     */
    private val type: ObjectType = ObjectType("NGPLeaderboard_EntryNotFoundError")

    fun values(): ObjectType = type
  }
}
