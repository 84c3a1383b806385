/*
 * Provides the slot-limit-exceeded error type, which appears in the save-slot outcome union;
 * type() returns the descriptor built once.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

class NGPProgress_SlotLimitExceededError {
  companion object {
    /**
     * Implements ErrorOutcome's type, like the other Progress error objects.
     */
    private val objectType: ObjectType = ObjectType("NGPProgress_SlotLimitExceededError", implements = listOf(ErrorOutcome.type))

    fun type(): ObjectType = objectType
  }
}
