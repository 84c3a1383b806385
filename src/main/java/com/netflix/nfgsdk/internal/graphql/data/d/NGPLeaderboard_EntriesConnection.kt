/*
 * Exposes the leaderboard entries connection object type through type(), which returns one
 * instance shared by every caller.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

class NGPLeaderboard_EntriesConnection {
  companion object {
    /**
     * The typename must match the server's Leaderboard_ name exactly.
     */
    private val objectType: ObjectType = ObjectType("NGPLeaderboard_EntriesConnection")

    fun type(): ObjectType = objectType
  }
}
