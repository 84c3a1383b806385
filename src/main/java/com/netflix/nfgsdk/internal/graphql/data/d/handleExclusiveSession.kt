package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

class handleExclusiveSession {
  companion object NetworkError {
    /**
     * Declares no interfaces, unlike the Progress error types.
     */
    private val objectType: ObjectType = ObjectType("NGPLeaderboard_NotFoundError")

    fun values(): ObjectType = objectType
  }
}
