/*
 * Describes, as Apollo compiled selections, one page of leaderboard entries in connection form: a
 * pageInfo object and a list of edges, each edge holding one entry node. The inner fields come
 * from shared lists, each guarded by a __typename check. PageInfoSelections.__root supplies the
 * page flags and cursors, and LeaderboardEntrySelections.__root supplies each entry. A page read
 * through this selection therefore returns position, rank, statValue and player for every entry,
 * and the page flags and cursors once.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.a

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledListType
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import com.netflix.nfgsdk.internal.graphql.data.d.NGPLeaderboard_EntryEdge
import com.netflix.nfgsdk.internal.graphql.data.d.PageInfo
import com.netflix.nfgsdk.internal.graphql.data.d.NGPLeaderboard_Entry

/**
 * Selections for a paged list of leaderboard entries.
 */
object LeaderboardEntriesSelections {
  /**
   * __typename lets the PageInfo fragment apply only when the returned type matches it.
   */
  private val pageInfoSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename", 
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.d.GraphQLString.type())
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "PageInfo", 
      possibleTypes = listOf("PageInfo")
    ).selections(PageInfoSelections.__root).build()
  )
  
  /**
   * Entry fields come from LeaderboardEntrySelections.__root and apply only when __typename is
   * NGPLeaderboard_Entry.
   */
  private val entrySelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename", 
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.d.GraphQLString.type())
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPLeaderboard_Entry", 
      possibleTypes = listOf("NGPLeaderboard_Entry")
    ).selections(LeaderboardEntrySelections.__root).build()
  )
  
  /**
   * node is non-null, so every edge must carry an entry.
   */
  private val nodeSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "node", 
      type = CompiledNotNullType(NGPLeaderboard_Entry.type())
    ).selections(entrySelections).build()
  )
  
  /**
   * edges is a non-null list of non-null edges: an empty list is valid, a null edge is not. The
   * private lists above must stay declared first, since object properties initialize top to
   * bottom.
   */
  private val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "pageInfo", 
      type = CompiledNotNullType(PageInfo.type)
    ).selections(pageInfoSelections).build(),
    CompiledField.Builder(
      name = "edges", 
      type = CompiledNotNullType(CompiledListType(CompiledNotNullType(NGPLeaderboard_EntryEdge.type())))
    ).selections(nodeSelections).build()
  )

  @JvmStatic
  fun __root(): List<CompiledSelection> = root
}
