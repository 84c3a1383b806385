package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

class getSequence {
  companion object values {
    /**
     * Implements ErrorOutcome's type; the typename keeps the Progress_ prefix.
     */
    private val objectType: ObjectType = ObjectType("NGPProgress_SnapshotChecksumError", implements = listOf(ErrorOutcome.type))

    fun valueOf(): ObjectType = objectType
  }
}
