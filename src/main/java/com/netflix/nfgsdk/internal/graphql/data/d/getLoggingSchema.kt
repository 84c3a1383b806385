package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

class getLoggingSchema {
  companion object valueOf {
    /**
     * The typename "NGPProgress_Snapshot" must match the server exactly.
     */
    private val objectType: ObjectType = ObjectType("NGPProgress_Snapshot")

    fun valueOf(): ObjectType = objectType
  }
}
