package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

class ProgressSnapshotChecksumError {
  companion object {
    /**
     * Implements NoConnectionError's type; the typename keeps the Progress_ prefix.
     */
    private val objectType: ObjectType = ObjectType("NGPProgress_SnapshotChecksumError", implements = listOf(NoConnectionError.type()))

    fun type(): ObjectType = objectType
  }
}
