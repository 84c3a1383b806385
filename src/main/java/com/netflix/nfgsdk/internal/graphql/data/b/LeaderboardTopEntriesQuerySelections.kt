/*
 * Builds, once when the object is first used, the Apollo compiled selection tree for a query that
 * fetches one leaderboard by name together with its top entries. The private lists nest from the
 * inside out: entriesSelections goes under "topEntries", topEntriesFields under the NGPLeaderboard
 * fragment, and leaderboardSelections under "ngpLeaderboard". Each list is declared above the list
 * that embeds it, because object initializers run in declaration order. The tree reads two
 * operation variables, "leaderboardName" and "maxEntries", so the operation must declare both.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.d.NGPLeaderboard_EntriesConnection
import com.netflix.nfgsdk.internal.graphql.data.d.NGPLeaderboard_Outcome

object LeaderboardTopEntriesQuerySelections {
  /**
   * The entry fields come from the shared LeaderboardEntriesSelections tree. The required
   * "__typename" beside that fragment is what lets those fields apply only when the connection's
   * type is NGPLeaderboard_EntriesConnection.
   */
  private val entriesSelections = listOf<CompiledSelection>(
    CompiledField.Builder(
      name = "__typename",
      type = com.netflix.nfgsdk.internal.graphql.data.d.GraphQLString.type().notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPLeaderboard_EntriesConnection",
      possibleTypes = listOf("NGPLeaderboard_EntriesConnection")
    )
        .selections(com.netflix.nfgsdk.internal.graphql.data.fragment.a.LeaderboardEntriesSelections.__root())
        .build()
  )

  /**
   * "name" is wrapped in notNull but "topEntries" is not, so a leaderboard can come back with no
   * entries. The "first" argument is fed from the variable "maxEntries", not from a variable named
   * "first".
   */
  private val topEntriesFields = listOf<CompiledSelection>(
    CompiledField.Builder(
      name = "name",
      type = com.netflix.nfgsdk.internal.graphql.data.d.GraphQLID.type().notNull()
    ).build(),
    CompiledField.Builder(name = "topEntries", type = NGPLeaderboard_EntriesConnection.type())
        .arguments(
          listOf<CompiledArgument>(
            CompiledArgument(
              name = "first",
              value = CompiledVariable(name = "maxEntries")
            )
          )
        )
        .selections(com.netflix.nfgsdk.internal.graphql.data.b.LeaderboardTopEntriesQuerySelections.entriesSelections)
        .build()
  )

  /**
   * The "name" and "topEntries" fields are read only when the response's "__typename" is
   * NGPLeaderboard.
   */
  private val leaderboardSelections = listOf<CompiledSelection>(
    CompiledField.Builder(
      name = "__typename",
      type = com.netflix.nfgsdk.internal.graphql.data.d.GraphQLString.type().notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPLeaderboard",
      possibleTypes = listOf("NGPLeaderboard")
    ).selections(com.netflix.nfgsdk.internal.graphql.data.b.LeaderboardTopEntriesQuerySelections.topEntriesFields).build()
  )

  /**
   * "ngpLeaderboard" uses NGPLeaderboard_Outcome without a notNull wrapper, so the whole result
   * may be null.
   */
  private val leaderboardQuery = listOf<CompiledSelection>(
    CompiledField.Builder(
      name = "ngpLeaderboard",
      type = NGPLeaderboard_Outcome.type()
    )
        .arguments(
          listOf<CompiledArgument>(
            CompiledArgument(
              name = "leaderboardName",
              value = CompiledVariable(name = "leaderboardName")
            )
          )
        )
        .selections(com.netflix.nfgsdk.internal.graphql.data.b.LeaderboardTopEntriesQuerySelections.leaderboardSelections)
        .build()
  )

  @JvmStatic
  fun __root(): List<CompiledSelection> = com.netflix.nfgsdk.internal.graphql.data.b.LeaderboardTopEntriesQuerySelections.leaderboardQuery
}
