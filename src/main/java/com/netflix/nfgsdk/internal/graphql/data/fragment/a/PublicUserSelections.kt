/*
 * Lists the fields read for a player: a non-null id and a nullable public identity with its
 * handle. LeaderboardEntrySelections nests this __root under its NGPPlayer fragment.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.a

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import com.netflix.nfgsdk.internal.graphql.data.d.UPIHandle
import com.netflix.nfgsdk.internal.graphql.data.d.PublicIdentity
import com.netflix.nfgsdk.internal.graphql.data.d.GraphQLID

/**
 * Selections for a player and its public handle.
 */
object PublicUserSelections {
  /**
   * fullHandle is nullable, so a handle may come back without its full form.
   */
  private val fullHandleSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "fullHandle", 
      type = com.netflix.nfgsdk.internal.graphql.data.d.GraphQLString.type()
    ).build()
  )
  
  /**
   * Unlike the profile version in PageInfoSelections, this list also reads __typename on the
   * public identity.
   */
  private val handleSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename", 
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.d.GraphQLString.type())
    ).build(),
    CompiledField.Builder(
      name = "handle", 
      type = UPIHandle.type()
    ).selections(fullHandleSelections).build()
  )
  
  /**
   * Declared last so both private lists are set before it reads them.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id", 
      type = CompiledNotNullType(GraphQLID.type())
    ).build(),
    CompiledField.Builder(
      name = "publicIdentity", 
      type = PublicIdentity.type()
    ).selections(handleSelections).build()
  )
}
