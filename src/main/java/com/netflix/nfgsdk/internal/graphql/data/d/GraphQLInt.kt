/*
 * Describes the Int scalar as a CustomScalarType created once per process; type() hands back that
 * instance, so every caller shares one descriptor.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.CustomScalarType

/**
 *
 *
 * The `Int` scalar type represents non-fractional signed whole numeric
 * values. Int can represent values between -(2^31) and 2^31 - 1.
 */
class GraphQLInt {
  companion object {
    /**
     * kotlin.Int covers the same 32-bit range stated above.
     */
    private val type: CustomScalarType = CustomScalarType("Int", "kotlin.Int")

    fun type(): CustomScalarType = type
  }
}
