/*
 * Declares the size-limit-exceeded error object type, one of the save-slot outcome members;
 * building it reads ErrorOutcome.type first.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

class NGPProgress_SizeLimitExceededError {
  companion object {
    /**
     * Lists ErrorOutcome's type as an implemented interface; the typename must match the
     * schema.
     */
    private val objectType: ObjectType = ObjectType("NGPProgress_SizeLimitExceededError", implements = listOf(ErrorOutcome.type))

    fun type(): ObjectType = objectType
  }
}
