/*
 * Builds the compiled selection tree that Apollo walks when it parses the current-player
 * leaderboard reply. Four nested lists lead from ngpLeaderboard down to the entry fragment, and
 * each level sits behind a __typename check. The entry fields themselves come from
 * LeaderboardEntrySelections.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.a.LeaderboardEntrySelections

/**
 * Holds the selections for the ngpLeaderboard query. The "leaderboardName" variable is the only
 * input, and the query reads just the board name and the current player's entry.
 */
object LeaderboardCurrentPlayerEntryQuerySelections {
  /**
   * The level under ngpLeaderboard: __typename and the NGPLeaderboard fragment.
   */
  private val leaderboardSelections: List<CompiledSelection>
  /**
   * The level under currentPlayerEntry: __typename and the entry fragment.
   */
  private val entrySelections: List<CompiledSelection>
  /**
   * The fields of NGPLeaderboard: the required name and the optional currentPlayerEntry.
   */
  private val entryFields: List<CompiledSelection>
  /**
   * Top level: the ngpLeaderboard field and its argument.
   */
  private val ngpLeaderboardFields: List<CompiledSelection>
  /**
   * Returns the outer list; the inner lists are reachable only through it.
   */
  val __root: List<CompiledSelection>
    get() = ngpLeaderboardFields

  /**
   * The lists are built innermost first, because each list is embedded in the one after it. Only
   * ngpLeaderboardFields is exposed.
   */
  init {
    // Requesting __typename next to the fragment lets the response parser check that the object is
    // an NGPLeaderboard_Entry before applying the entry fields.
    entrySelections = listOf<CompiledSelection>(
        CompiledField.Builder(
            name = "__typename",
            type = com.netflix.nfgsdk.internal.graphql.data.d.GraphQLString.type().notNull()
        ).build(),
        com.apollographql.apollo3.api.CompiledFragment.Builder(
            typeCondition = "NGPLeaderboard_Entry",
            possibleTypes = listOf("NGPLeaderboard_Entry")
        )
            .selections(
                LeaderboardEntrySelections.__root
            )
            .build()
    )
    // currentPlayerEntry has no notNull, so a board where the player has no entry comes back as
    // null, not an error.
    entryFields = listOf<CompiledSelection>(
        CompiledField.Builder(
            name = "name",
            type = com.netflix.nfgsdk.internal.graphql.data.d.GraphQLID.type().notNull()
        ).build(),
        CompiledField.Builder(
            name = "currentPlayerEntry",
            type = com.netflix.nfgsdk.internal.graphql.data.d.NGPLeaderboard_EntryOutcome.type()
        )
            .selections(entrySelections)
            .build()
    )
    // When the outcome is any type other than NGPLeaderboard, the reply yields __typename alone,
    // with no name or entry.
    leaderboardSelections = listOf<CompiledSelection>(
        CompiledField.Builder(
            name = "__typename",
            type = com.netflix.nfgsdk.internal.graphql.data.d.GraphQLString.type().notNull()
        ).build(),
        com.apollographql.apollo3.api.CompiledFragment.Builder(
            typeCondition = "NGPLeaderboard",
            possibleTypes = listOf("NGPLeaderboard")
        )
            .selections(entryFields)
            .build()
    )
    // The field type has no notNull, so ngpLeaderboard itself may be null. The argument and the
    // variable share the name leaderboardName.
    ngpLeaderboardFields = listOf<CompiledSelection>(
        CompiledField.Builder(
            name = "ngpLeaderboard",
            type = com.netflix.nfgsdk.internal.graphql.data.d.NGPLeaderboard_Outcome.type()
        )
            .arguments(
                listOf(
                    CompiledArgument(
                        name = "leaderboardName",
                        value = CompiledVariable("leaderboardName")
                    )
                )
            )
            .selections(leaderboardSelections)
            .build()
    )
  }
}
