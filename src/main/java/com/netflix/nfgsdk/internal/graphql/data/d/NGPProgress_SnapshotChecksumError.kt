/*
 * Provides the snapshot checksum error type, which the save-slot outcome union includes among its
 * possible results.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

class NGPProgress_SnapshotChecksumError {
  companion object {
    /**
     * Implements ErrorOutcome's type; the typename keeps the Progress_ prefix.
     */
    private val objectType: ObjectType = ObjectType("NGPProgress_SnapshotChecksumError", implements = listOf(ErrorOutcome.type))

    fun type(): ObjectType = objectType
  }
}
