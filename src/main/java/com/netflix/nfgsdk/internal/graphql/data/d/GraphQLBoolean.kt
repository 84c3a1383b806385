/*
 * Registers the schema's Boolean scalar as a CustomScalarType that is built once and returned by
 * type(), so adapters can look it up.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.CustomScalarType

/**
 *
 *
 * The `Boolean` scalar type represents `true` or `false`.
 */
class GraphQLBoolean {
  companion object {
    /**
     * Maps the schema's Boolean onto kotlin.Boolean.
     */
    private val type: CustomScalarType = CustomScalarType("Boolean", "kotlin.Boolean")

    fun type(): CustomScalarType = type
  }
}
