/*
 * Exposes the leaderboard entry edge object type; type() always returns the instance built once
 * when the companion loads.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

class NGPLeaderboard_EntryEdge {
  companion object {
    /**
     * The string must equal the schema typename exactly.
     */
    private val objectType: ObjectType = ObjectType("NGPLeaderboard_EntryEdge")

    fun type(): ObjectType = objectType
  }
}
