package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

class getLoggingSource {
  companion object valueOf {
    /**
     * Implements ErrorOutcome's type; the typename must match the schema exactly.
     */
    private val objectType: ObjectType = ObjectType("NGPProgress_SlotNotFoundError", implements = listOf(ErrorOutcome.type))

    fun AuthFailureError(): ObjectType = objectType
  }
}
