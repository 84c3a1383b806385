package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

class ProgressValidationError {
  companion object {
    /**
     * Implements NoConnectionError's type; the name includes the Progress_ underscore separator.
     */
    private val objectType: ObjectType = ObjectType("NGPProgress_ValidationError", implements = listOf(NoConnectionError.type()))

    fun type(): ObjectType = objectType
  }
}
