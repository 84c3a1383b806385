package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

class ProgressSizeLimitExceededError {
  companion object {
    /**
     * Lists NoConnectionError's type as an implemented interface; the typename must match the
     * schema.
     */
    private val objectType: ObjectType = ObjectType("NGPProgress_SizeLimitExceededError", implements = listOf(NoConnectionError.type()))

    fun type(): ObjectType = objectType
  }
}
