package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

class ProgressSlotNotFoundError {
  companion object {
    /**
     * Implements NoConnectionError's type; the typename must match the schema exactly.
     */
    private val objectType: ObjectType = ObjectType("NGPProgress_SlotNotFoundError", implements = listOf(NoConnectionError.type()))

    fun type(): ObjectType = objectType
  }
}
