/*
 * Lists the fields read for a typed value: its __typename and a string value.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.a

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection

/**
 * Selections for a typed value.
 */
object LocalizedStringFieldsSelections {
  /**
   * __typename is declared non-null and value nullable, so a response may carry value as null but
   * not __typename.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename", 
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.d.GraphQLString.type())
    ).build(),
    CompiledField.Builder(
      name = "value", 
      type = com.netflix.nfgsdk.internal.graphql.data.d.GraphQLString.type()
    ).build()
  )
}
