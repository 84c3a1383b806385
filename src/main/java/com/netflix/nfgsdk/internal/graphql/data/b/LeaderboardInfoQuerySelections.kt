/*
 * Builds the compiled selection tree that tells Apollo which ngpLeaderboard fields to read for
 * leaderboard info. Properties are initialized from top to bottom, and each list is declared
 * before the one that embeds it: NGPLeaderboard first, then ngpLeaderboard, then root. The two
 * properties differ only in case, so take care when editing them.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.netflix.nfgsdk.internal.graphql.data.d.GraphQLInt
import com.netflix.nfgsdk.internal.graphql.data.d.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.d.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.d.NGPLeaderboard_Outcome

// Compiled selection set for the ngpLeaderboard field.
object LeaderboardInfoQuerySelections {
    /**
     * name is required, but totalPlayerEntries may be null when the count is absent.
     */
    private val NGPLeaderboard: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "name", type = CompiledNotNullType(ofType = GraphQLID.type())).build(),
        CompiledField.Builder(name = "totalPlayerEntries", type = GraphQLInt.type()).build()
    )

    /**
     * Only one fragment exists, so a returned type other than NGPLeaderboard leaves just
     * __typename and no leaderboard fields.
     */
    private val ngpLeaderboard: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "__typename", type = CompiledNotNullType(ofType = GraphQLString.type())).build(),
        CompiledFragment.Builder(typeCondition = "NGPLeaderboard", possibleTypes = listOf("NGPLeaderboard")).selections(
            NGPLeaderboard
        ).build()
    )

    /**
     * The argument and the variable share the name leaderboardName, so the variables map uses that
     * key.
     */
    private val root: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "ngpLeaderboard", type = NGPLeaderboard_Outcome.type()).arguments(
            listOf(
                CompiledArgument(
                    name = "leaderboardName",
                    value = CompiledVariable(name = "leaderboardName")
                )
            )
        ).selections(ngpLeaderboard).build()
    )

    @JvmStatic
    fun __root(): List<CompiledSelection> = root
}
