/*
 * Supplies the delete-slot success object type, the first member of the
 * NGPProgress_DeleteSlotOutcome union.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

class NGPProgress_DeleteSlotSuccess {
  companion object {
    /**
     * The typename must match the server's spelling exactly.
     */
    private val objectType: ObjectType = ObjectType("NGPProgress_DeleteSlotSuccess")

    fun type(): ObjectType = objectType
  }
}
