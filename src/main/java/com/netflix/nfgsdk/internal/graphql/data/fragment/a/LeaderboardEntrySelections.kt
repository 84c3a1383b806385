package com.netflix.nfgsdk.internal.graphql.data.fragment.a

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import com.netflix.nfgsdk.internal.graphql.data.d.NGPPlayer
import com.netflix.nfgsdk.internal.graphql.data.d.GraphQLInt
import com.netflix.nfgsdk.internal.graphql.data.d.Long

/**
 * Selections for an entry on a game leaderboard.
 */
object LeaderboardEntrySelections {
  /**
   * Player fields are read only when __typename is NGPPlayer; for any other type just __typename
   * comes back. This list must stay above __root, because object properties initialize in
   * declaration order.
   */
  private val playerSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename", 
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.d.GraphQLString.type())
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPPlayer", 
      possibleTypes = listOf("NGPPlayer")
    ).selections(PublicUserSelections.__root).build()
  )
  
  /**
   * All four fields are non-null, so a null position, rank, statValue or player from the server is
   * a response error rather than an empty value.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "position", 
      type = CompiledNotNullType(GraphQLInt.type())
    ).build(),
    CompiledField.Builder(
      name = "rank", 
      type = CompiledNotNullType(GraphQLInt.type())
    ).build(),
    CompiledField.Builder(
      name = "statValue", 
      type = CompiledNotNullType(Long.type())
    ).build(),
    CompiledField.Builder(
      name = "player", 
      type = CompiledNotNullType(NGPPlayer.type)
    ).selections(playerSelections).build()
  )
}
