/*
 * Lays out what the mutation that sets a UPI handle asks the server to return. The handle variable
 * feeds the upiSetHandle argument, and the returned outcome is split by __typename into fragments
 * built from small shared lists. One list reads the new handle, and one alert list is shared by
 * every error type. Lists are declared leaf first, since each property initializer reads the ones
 * above it.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.d.UPIHandle
import com.netflix.nfgsdk.internal.graphql.data.d.UPISetHandleOutcome
import com.netflix.nfgsdk.internal.graphql.data.fragment.a.AlertFieldsSelections

/**
 * Holds the selections for the upiSetHandle mutation. The success branch reads the new handle,
 * and each of the three error branches reads the alert the server sends.
 */
object UpiSetHandleMutationSelections {
  /**
   * fullHandle is the only handle field requested and has no notNull, so a success can carry a
   * handle whose full form is null.
   */
  private val handleFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "fullHandle",
      type = com.netflix.nfgsdk.internal.graphql.data.d.GraphQLString.type()
    ).build()
  )

  private val successFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "handle",
      type = UPIHandle.type()
    ).selections(handleFields).build()
  )

  private val alertSelections: List<CompiledSelection> = listOf(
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
   * This one list is reused by all three error fragments below. A change here alters what
   * moderation, unavailable and validation errors each read.
   */
  private val alertFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "alert",
      type = com.netflix.nfgsdk.internal.graphql.data.d.AlertDialog.type
    ).selections(alertSelections).build()
  )

  /**
   * __typename is always selected and non-null so the client can tell which of the four branches
   * came back. A type outside the four yields only the type name.
   */
  private val setHandleSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = com.netflix.nfgsdk.internal.graphql.data.d.GraphQLString.type().notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "UPISetHandleSuccess",
      possibleTypes = listOf("UPISetHandleSuccess")
    ).selections(successFields).build(),
    CompiledFragment.Builder(
      typeCondition = "UPIHandleModerationError",
      possibleTypes = listOf("UPIHandleModerationError")
    ).selections(alertFields).build(),
    CompiledFragment.Builder(
      typeCondition = "UPIHandleUnavailableError",
      possibleTypes = listOf("UPIHandleUnavailableError")
    ).selections(alertFields).build(),
    CompiledFragment.Builder(
      typeCondition = "UPIHandleValidationError",
      possibleTypes = listOf("UPIHandleValidationError")
    ).selections(alertFields).build()
  )

  /**
   * Unlike the sibling selection objects, __root here is a property rather than a function, so
   * callers read it directly. The handle argument is bound to the operation's handle variable.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "upiSetHandle",
      type = UPISetHandleOutcome.type
    )
        .arguments(
          listOf(
            CompiledArgument(
              name = "handle",
              value = CompiledVariable("handle")
            )
          )
        )
        .selections(setHandleSelections)
        .build()
  )
}
