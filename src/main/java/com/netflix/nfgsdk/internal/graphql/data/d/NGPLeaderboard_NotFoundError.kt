/*
 * Supplies the leaderboard not-found error type, which NGPLeaderboard_Outcome lists as its second
 * union member.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

class NGPLeaderboard_NotFoundError {
  companion object {
    /**
     * Declares no interfaces, unlike the Progress error types.
     */
    private val objectType: ObjectType = ObjectType("NGPLeaderboard_NotFoundError")

    fun type(): ObjectType = objectType
  }
}
