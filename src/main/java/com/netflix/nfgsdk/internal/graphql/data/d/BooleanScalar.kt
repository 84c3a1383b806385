package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.CustomScalarType

/**
 *
 *
 * The `Boolean` scalar type represents `true` or `false`.
 */
internal object BooleanScalar {
  /**
   * Maps the schema's Boolean onto kotlin.Boolean.
   */
  public val type: CustomScalarType = CustomScalarType("Boolean", "kotlin.Boolean")
}
