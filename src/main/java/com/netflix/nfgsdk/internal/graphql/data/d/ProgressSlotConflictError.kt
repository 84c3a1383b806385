package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

class ProgressSlotConflictError {
  companion object {
    /**
     * Implements NoConnectionError's type; the typename is case-sensitive.
     */
    private val objectType: ObjectType = ObjectType("NGPProgress_SlotConflictError", implements = listOf(NoConnectionError.type()))

    fun type(): ObjectType = objectType
  }
}
