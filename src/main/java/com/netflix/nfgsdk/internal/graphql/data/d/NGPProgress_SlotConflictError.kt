/*
 * Provides the slot conflict error type, which both the delete-slot and save-slot outcome unions
 * list as a member.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

class NGPProgress_SlotConflictError {
  companion object {
    /**
     * Implements ErrorOutcome's type; the typename is case-sensitive.
     */
    private val objectType: ObjectType = ObjectType("NGPProgress_SlotConflictError", implements = listOf(ErrorOutcome.type))

    fun type(): ObjectType = objectType
  }
}
