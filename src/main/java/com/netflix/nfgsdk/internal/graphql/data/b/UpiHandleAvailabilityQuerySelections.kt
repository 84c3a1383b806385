/*
 * Describes the selection tree of a query that asks whether a UPI handle is available, passing the
 * handle variable to upiHandleAvailability. The outcome is polymorphic: its __typename picks
 * either the available branch, which reads a localized description, or the unavailable-error
 * branch, which reads an alert dialog. Each leaf list is declared before the list that nests it,
 * because the object's property initializers run top to bottom and later ones read earlier ones.
 * Reordering them could hand a nested field a list that is not yet set. __root returns the
 * outermost field.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.d.UPIHandleAvailabilityOutcome
import com.netflix.nfgsdk.internal.graphql.data.d.LocalizedString
import com.netflix.nfgsdk.internal.graphql.data.fragment.a.AlertFieldsSelections

object UpiHandleAvailabilityQuerySelections {
  /**
   * __typename sits beside the fragment so that the localized string fields apply only when the
   * object really is a LocalizedString.
   */
  private val localizedDescriptionSelections = listOf<CompiledSelection>(
    CompiledField.Builder(
      name = "__typename",
      type = com.netflix.nfgsdk.internal.graphql.data.d.GraphQLString.type().notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "LocalizedString",
      possibleTypes = listOf("LocalizedString")
    ).selections(com.netflix.nfgsdk.internal.graphql.data.fragment.a.LocalizedStringFieldsSelections.__root).build()
  )

  /**
   * localizedDescription has no notNull, so an available handle may come back without a
   * description.
   */
  private val handleAvailableFields = listOf<CompiledSelection>(
    CompiledField.Builder(
      name = "localizedDescription",
      type = LocalizedString.type
    ).selections(com.netflix.nfgsdk.internal.graphql.data.b.UpiHandleAvailabilityQuerySelections.localizedDescriptionSelections).build()
  )

  private val alertSelections = listOf<CompiledSelection>(
    CompiledField.Builder(
      name = "__typename",
      type = com.netflix.nfgsdk.internal.graphql.data.d.GraphQLString.type().notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "AlertDialog",
      possibleTypes = listOf("AlertDialog")
    ).selections(AlertFieldsSelections.__root).build()
  )

  /**
   * Used only in the UPIHandleUnavailableError branch. alert has no notNull either, so an
   * unavailable outcome may carry a null alert.
   */
  private val handleUnavailableFields = listOf<CompiledSelection>(
    CompiledField.Builder(
      name = "alert",
      type = com.netflix.nfgsdk.internal.graphql.data.d.AlertDialog.type
    ).selections(com.netflix.nfgsdk.internal.graphql.data.b.UpiHandleAvailabilityQuerySelections.alertSelections).build()
  )

  /**
   * Each fragment lists exactly one possible type, so a branch applies only on an exact type-name
   * match. An outcome matching neither condition still carries __typename but no branch fields.
   */
  private val availabilitySelections = listOf<CompiledSelection>(
    CompiledField.Builder(
      name = "__typename",
      type = com.netflix.nfgsdk.internal.graphql.data.d.GraphQLString.type().notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "UPIHandleAvailable",
      possibleTypes = listOf("UPIHandleAvailable")
    ).selections(com.netflix.nfgsdk.internal.graphql.data.b.UpiHandleAvailabilityQuerySelections.handleAvailableFields).build(),
    CompiledFragment.Builder(
      typeCondition = "UPIHandleUnavailableError",
      possibleTypes = listOf("UPIHandleUnavailableError")
    ).selections(com.netflix.nfgsdk.internal.graphql.data.b.UpiHandleAvailabilityQuerySelections.handleUnavailableFields).build()
  )

  /**
   * The outcome field is not wrapped in notNull, so the response may hold null in its place. The
   * handle argument is a variable reference, so its value comes from the operation's variables
   * when the request is sent.
   */
  private val availabilityField = listOf<CompiledSelection>(
    CompiledField.Builder(
      name = "upiHandleAvailability",
      type = UPIHandleAvailabilityOutcome.type
    )
        .arguments(
          listOf<CompiledArgument>(
            CompiledArgument(
              name = "handle",
              value = CompiledVariable(name = "handle")
            )
          )
        )
        .selections(com.netflix.nfgsdk.internal.graphql.data.b.UpiHandleAvailabilityQuerySelections.availabilitySelections)
        .build()
  )

  @JvmStatic
  fun __root(): List<CompiledSelection> = com.netflix.nfgsdk.internal.graphql.data.b.UpiHandleAvailabilityQuerySelections.availabilityField
}
