package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

class ProgressSlotLimitExceededError {
  companion object {
    /**
     * Implements NoConnectionError's type, like the other Progress error objects.
     */
    private val objectType: ObjectType = ObjectType("NGPProgress_SlotLimitExceededError", implements = listOf(NoConnectionError.type()))

    fun type(): ObjectType = objectType
  }
}
