/*
 * Describes what a stats batch mutation selects: the ngpStat_submitStatValues field, called with
 * the statsArray variable as its data argument, and for each outcome its __typename plus the
 * shared stat outcome fields. Property initializers run top to bottom, so statOutcomeSelections
 * exists before the field that nests it, and __root returns the finished outer list.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.d.NGPStat_SubmitStatValueOutcome
import com.netflix.nfgsdk.internal.graphql.data.fragment.a.StatOutcomeSelections

object SubmitStatsBatchMutationSelections {
  /**
   * One fragment covers all three possible outcome types. Success and both error kinds are
   * therefore read through the same StatOutcomeSelections fields, with __typename telling them
   * apart.
   */
  private val statOutcomeSelections = listOf<CompiledSelection>(
    CompiledField.Builder(
      name = "__typename",
      type = com.netflix.nfgsdk.internal.graphql.data.d.GraphQLString.type().notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPStat_SubmitStatValueOutcome",
      possibleTypes = listOf(
        "NGPStat_SubmitStatValueSuccess",
        "NGPStat_UnknownStatDefinitionError",
        "NGPStat_ArchivedStatDefinitionError"
      )
    ).selections(StatOutcomeSelections.__root).build()
  )

  /**
   * The list and each outcome in it are declared non-null, so the response may hold neither a null
   * list nor a null element.
   */
  private val submitStatValuesField = listOf<CompiledSelection>(
    CompiledField.Builder(
      name = "ngpStat_submitStatValues",
      type = NGPStat_SubmitStatValueOutcome.type().notNull().list().notNull()
    )
        .arguments(
          listOf<CompiledArgument>(
            CompiledArgument(
              name = "data",
              value = CompiledVariable(name = "statsArray")
            )
          )
        )
        .selections(com.netflix.nfgsdk.internal.graphql.data.b.SubmitStatsBatchMutationSelections.statOutcomeSelections)
        .build()
  )

  @JvmStatic
  fun __root(): List<CompiledSelection> = com.netflix.nfgsdk.internal.graphql.data.b.SubmitStatsBatchMutationSelections.submitStatValuesField
}
