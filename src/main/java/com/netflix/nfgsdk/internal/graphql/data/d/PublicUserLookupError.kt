package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

class PublicUserLookupError {
  companion object {
    /**
     * Implements NoConnectionError's type; the typename must match the schema.
     */
    private val objectType: ObjectType = ObjectType("NGPPublicUserLookupError", implements = listOf(NoConnectionError.type()))

    fun type(): ObjectType = objectType
  }
}
