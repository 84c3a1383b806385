/*
 * Exposes the NGPProgress_Snapshot object type, with no declared interfaces, through a single
 * cached descriptor.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

class NGPProgress_Snapshot {
  companion object {
    /**
     * The typename "NGPProgress_Snapshot" must match the server exactly.
     */
    private val objectType: ObjectType = ObjectType("NGPProgress_Snapshot")

    fun type(): ObjectType = objectType
  }
}
