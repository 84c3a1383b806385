/*
 * Exposes the Apollo descriptor for the NGPLeaderboard_EntryNotFoundError object type through a
 * companion type() accessor, which NGPLeaderboard_EntriesOutcome reads.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

/**
 * The leaderboard entry was not found.
 */
class NGPLeaderboard_EntryNotFoundError {
  companion object {
    private val type: ObjectType = ObjectType("NGPLeaderboard_EntryNotFoundError")

    fun type(): ObjectType = type
  }
}
