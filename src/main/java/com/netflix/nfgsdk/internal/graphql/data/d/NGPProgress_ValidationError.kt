/*
 * Supplies the validation error type used by the fetch, save and delete slot outcome unions;
 * type() returns the cached descriptor.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

class NGPProgress_ValidationError {
  companion object {
    /**
     * Implements ErrorOutcome's type; the name includes the Progress_ underscore separator.
     */
    private val objectType: ObjectType = ObjectType("NGPProgress_ValidationError", implements = listOf(ErrorOutcome.type))

    fun type(): ObjectType = objectType
  }
}
