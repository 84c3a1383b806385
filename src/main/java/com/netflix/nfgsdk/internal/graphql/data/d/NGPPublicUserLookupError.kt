/*
 * Provides the public-user lookup error type, built once with ErrorOutcome.type as its interface
 * and returned by type().
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

class NGPPublicUserLookupError {
  companion object {
    /**
     * Implements ErrorOutcome's type; the typename must match the schema.
     */
    private val objectType: ObjectType = ObjectType("NGPPublicUserLookupError", implements = listOf(ErrorOutcome.type))

    fun type(): ObjectType = objectType
  }
}
