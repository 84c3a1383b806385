/*
 * Builds the compiled selection tree that Apollo walks to read the aggregated stat reply. The init
 * block assigns statValueSelections first because aggregatedStatFields embeds it, and __root then
 * returns the outer list. The inner outcome fields come from the shared
 * AggregatedStatOutcomeSelections.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.a.AggregatedStatOutcomeSelections

/**
 * Holds the selections for ngpStat_aggregatedStatValue. The "aggregatedStatName" variable is
 * passed as the statDefinitionName argument, so callers use the variable name, not the argument
 * name.
 */
object GetAggregatedStatValueQuerySelections {
  /**
   * Inner level: __typename plus the outcome fragment.
   */
  private val statValueSelections: List<CompiledSelection>
  /**
   * Outer level: the single ngpStat_aggregatedStatValue field with its argument.
   */
  private val aggregatedStatFields: List<CompiledSelection>
  /**
   * A getter over the list built in init, so every read returns the same instance.
   */
  val __root: List<CompiledSelection>
    get() = aggregatedStatFields

  /**
   * Runs once on first use of the object, and the compiler requires statValueSelections to be
   * assigned before the next statement reads it.
   */
  init {
    // The type condition names the outcome type, while possibleTypes lists its three concrete
    // members. The fragment applies whichever of success, unknown definition or value-not-found
    // comes back, and __typename tells them apart.
    statValueSelections = listOf<CompiledSelection>(
        CompiledField.Builder(
            name = "__typename",
            type = com.netflix.nfgsdk.internal.graphql.data.d.GraphQLString.type().notNull()
        ).build(),
        com.apollographql.apollo3.api.CompiledFragment.Builder(
            typeCondition = "NGPStat_StatValueOutcome",
            possibleTypes = listOf(
                "NGPStat_StatValueSuccess",
                "NGPStat_UnknownStatDefinitionError",
                "NGPStat_StatValueNotFoundError"
            )
        )
            .selections(
                AggregatedStatOutcomeSelections.__root
            )
            .build()
    )
    // The field type has no notNull, so the whole outcome may come back null.
    aggregatedStatFields = listOf<CompiledSelection>(
        CompiledField.Builder(
            name = "ngpStat_aggregatedStatValue",
            type = com.netflix.nfgsdk.internal.graphql.data.d.NGPStat_StatValueOutcome.type
        )
            .arguments(
                listOf(
                    CompiledArgument(
                        name = "statDefinitionName",
                        value = CompiledVariable("aggregatedStatName")
                    )
                )
            )
            .selections(statValueSelections)
            .build()
    )
  }
}
