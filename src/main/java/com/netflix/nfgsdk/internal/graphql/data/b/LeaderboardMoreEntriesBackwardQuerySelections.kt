/*
 * Builds the compiled selection tree that Apollo uses to read a backward page of leaderboard
 * entries. The init block fills four lists from the innermost out: the connection fragment, the
 * leaderboard's name and moreEntries fields, the NGPLeaderboard fragment and the ngpLeaderboard
 * field, since each list embeds the one before it. The entry fields come from
 * LeaderboardEntriesSelections, and the query needs three variables: leaderboardName, before and
 * last.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.a.LeaderboardEntriesSelections

/**
 * Holds the selections for fetching a further page of leaderboard entries. It reuses the
 * ngpLeaderboard field with leaderboardName, but asks for moreEntries instead of the player's own
 * entry.
 */
object LeaderboardMoreEntriesBackwardQuerySelections {
  /**
   * Innermost level: __typename plus the entries connection fragment.
   */
  private val connectionSelections: List<CompiledSelection>
  /**
   * The fields of NGPLeaderboard: name and the paged moreEntries.
   */
  private val connectionFields: List<CompiledSelection>
  /**
   * The level under ngpLeaderboard: __typename plus the NGPLeaderboard fragment.
   */
  private val leaderboardSelections: List<CompiledSelection>
  /**
   * Top level: the ngpLeaderboard field and its argument.
   */
  private val ngpLeaderboardFields: List<CompiledSelection>
  /**
   * A getter over the list built in init.
   */
  val __root: List<CompiledSelection>
    get() = ngpLeaderboardFields

  /**
   * The assignments must stay in this order, because the compiler rejects reading a val before
   * init assigns it.
   */
  init {
    // __typename is requested next to the fragment so the entries connection fields are applied only
    // when the object is an NGPLeaderboard_EntriesConnection.
    connectionSelections = listOf<CompiledSelection>(
        CompiledField.Builder(
            name = "__typename",
            type = com.netflix.nfgsdk.internal.graphql.data.d.GraphQLString.type().notNull()
        ).build(),
        com.apollographql.apollo3.api.CompiledFragment.Builder(
            typeCondition = "NGPLeaderboard_EntriesConnection",
            possibleTypes = listOf("NGPLeaderboard_EntriesConnection")
        )
            .selections(
                LeaderboardEntriesSelections.__root()
            )
            .build()
    )
    // moreEntries takes before and last. Under the usual connection-argument convention, this
    // returns up to last entries that come before the before cursor, which pages backwards through
    // the board. moreEntries has no notNull, so it may be null.
    connectionFields = listOf<CompiledSelection>(
        CompiledField.Builder(
            name = "name",
            type = com.netflix.nfgsdk.internal.graphql.data.d.GraphQLID.type().notNull()
        ).build(),
        CompiledField.Builder(
            name = "moreEntries",
            type = com.netflix.nfgsdk.internal.graphql.data.d.NGPLeaderboard_EntriesConnection.type()
        )
            .arguments(
                listOf(
                    CompiledArgument(
                        name = "before",
                        value = CompiledVariable("before")
                    ),
                    CompiledArgument(
                        name = "last",
                        value = CompiledVariable("last")
                    )
                )
            )
            .selections(connectionSelections)
            .build()
    )
    // __typename is requested so the connection fields are read only when the object is an
    // NGPLeaderboard.
    leaderboardSelections = listOf<CompiledSelection>(
        CompiledField.Builder(
            name = "__typename",
            type = com.netflix.nfgsdk.internal.graphql.data.d.GraphQLString.type().notNull()
        ).build(),
        com.apollographql.apollo3.api.CompiledFragment.Builder(
            typeCondition = "NGPLeaderboard",
            possibleTypes = listOf("NGPLeaderboard")
        )
            .selections(connectionFields)
            .build()
    )
    // The field type has no notNull, so a null ngpLeaderboard is accepted.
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
