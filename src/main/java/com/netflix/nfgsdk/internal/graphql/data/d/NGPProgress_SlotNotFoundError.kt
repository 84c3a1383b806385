/*
 * Supplies the slot-not-found error type, which the fetch, save and delete slot outcome unions all
 * share as a member.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

class NGPProgress_SlotNotFoundError {
  companion object {
    /**
     * Implements ErrorOutcome's type; the typename must match the schema exactly.
     */
    private val objectType: ObjectType = ObjectType("NGPProgress_SlotNotFoundError", implements = listOf(ErrorOutcome.type))

    fun type(): ObjectType = objectType
  }
}
