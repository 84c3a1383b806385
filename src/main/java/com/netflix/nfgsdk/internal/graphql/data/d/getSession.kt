package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

class getSession {
  companion object values {
    /**
     * The typename must match the server's Leaderboard_ name exactly.
     */
    private val objectType: ObjectType = ObjectType("NGPLeaderboard_EntriesConnection")

    fun values(): ObjectType = objectType
  }
}
