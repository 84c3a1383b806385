package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

class isDisabled {
  companion object valueOf {
    /**
     * The typename must match the server's spelling exactly.
     */
    private val objectType: ObjectType = ObjectType("NGPProgress_DeleteSlotSuccess")

    fun valueOf(): ObjectType = objectType
  }
}
