/*
 * Describes, as Apollo compiled selections, an aggregated stat outcome: __typename plus one inline
 * fragment per result type. Only the fragment that matches the returned __typename contributes
 * fields. The success branch adds the stat name and the aggregated value, while both error
 * branches add only __typename.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.a

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.d.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.d.Long

object AggregatedStatOutcomeSelections {
    /**
     * Both fields are non-null, so a success result missing its name or its aggregated value is a
     * response error.
     */
    private val statValueSuccessSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            "statDefinitionName",
            GraphQLID.type().notNull()
        ).build(),
        CompiledField.Builder(
            "aggregatedStatValue",
            Long.type().notNull()
        ).build()
    )
    private val unknownStatDefinitionErrorSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            "__typename",
            com.netflix.nfgsdk.internal.graphql.data.d.GraphQLString.type().notNull()
        ).build()
    )
    /**
     * Has the same content as the list above; each error fragment points at its own list.
     */
    private val statValueNotFoundErrorSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            "__typename",
            com.netflix.nfgsdk.internal.graphql.data.d.GraphQLString.type().notNull()
        ).build()
    )
    @JvmStatic
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            "__typename",
            com.netflix.nfgsdk.internal.graphql.data.d.GraphQLString.type().notNull()
        ).build(),
        CompiledFragment.Builder("NGPStat_StatValueSuccess", listOf("NGPStat_StatValueSuccess"))
            .selections(
                statValueSuccessSelections
            )
            .build(),
        CompiledFragment.Builder("NGPStat_UnknownStatDefinitionError", listOf("NGPStat_UnknownStatDefinitionError"))
            .selections(
                unknownStatDefinitionErrorSelections
            )
            .build(),
        CompiledFragment.Builder("NGPStat_StatValueNotFoundError", listOf("NGPStat_StatValueNotFoundError"))
            .selections(
                statValueNotFoundErrorSelections
            )
            .build()
    )
}
