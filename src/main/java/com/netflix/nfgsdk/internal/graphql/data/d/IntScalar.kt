package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.CustomScalarType

/**
 *
 *
 * The `Int` scalar type represents non-fractional signed whole numeric
 * values. Int can represent values between -(2^31) and 2^31 - 1.
 */
internal object IntScalar {
  /**
   * kotlin.Int covers the same 32-bit range stated above.
   */
  public val type: CustomScalarType = CustomScalarType("Int", "kotlin.Int")
}
