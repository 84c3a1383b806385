/*
 * Describes the ID scalar for Apollo; type() returns the same CustomScalarType instance, which is
 * created once when the companion object initializes.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLID {
  companion object {
    /**
     * Maps the schema ID scalar to kotlin.String; the second argument names that class.
     */
    private val customScalarType: CustomScalarType = CustomScalarType("ID", "kotlin.String")

    fun type(): CustomScalarType = customScalarType
  }
}
