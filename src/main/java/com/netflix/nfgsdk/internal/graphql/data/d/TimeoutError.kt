package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.CustomScalarType

/**
 *
 *
 * The `Boolean` scalar type represents `true` or `false`.
 */
class TimeoutError {
  companion object JSONException {
    /**
     * Maps the schema's Boolean onto kotlin.Boolean.
     */
    private val type: CustomScalarType = CustomScalarType("Boolean", "kotlin.Boolean")

    fun NetworkError(): CustomScalarType = type
  }
}
