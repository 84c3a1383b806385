/*
 * Describes a GraphQL mutation that asks the server to set the player's handle, for the Apollo
 * runtime to send and parse. The runtime sends document() with its id, writes handle through the
 * variables adapter and parses the reply into Data with the response adapter. The reply is a union
 * of one success type and three error types. UpiSetHandle keeps __typename and one nullable field
 * per branch, and each error branch has its own alert class built on the shared alertFields
 * fragment.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.b.UpiSetHandleMutationSelections
import com.netflix.nfgsdk.internal.graphql.data.c.UpiSetHandleMutation_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.c.UpiSetHandleMutation_VariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.d.MutationRoot
import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields

/**
 * Sets the player's handle. Each error outcome carries the alert the server wants shown.
 */
class UpiSetHandleMutation(
  val handle: String,
) : Mutation<UpiSetHandleMutation.Data> {
  /**
   * Sent as the operation id, which identifies this exact document(), so the two must change
   * together.
   */
  override fun id(): String = "6350a99c6d038b54b8a8717f0aad41f13edf863164534cd227cf47916451d884"

  /**
   * ${'$'} produces a literal dollar sign, so the sent text reads $handle. Both fragments follow
   * the mutation, because alertFields itself spreads localizedStringFields.
   */
  override fun document(): String =
      "mutation upiSetHandle(${'$'}handle: String!) { upiSetHandle(handle: ${'$'}handle) { __typename ... on UPISetHandleSuccess { handle { fullHandle } } ... on UPIHandleModerationError { alert { __typename ...alertFields } } ... on UPIHandleUnavailableError { alert { __typename ...alertFields } } ... on UPIHandleValidationError { alert { __typename ...alertFields } } } }  fragment localizedStringFields on LocalizedString { __typename value }  fragment alertFields on AlertDialog { title { __typename ...localizedStringFields } message { __typename ...localizedStringFields } errorCode dismissAction { label { __typename ...localizedStringFields } } secondaryAction { label { __typename ...localizedStringFields } } }"

  /**
   * Matches the operation name declared in document().
   */
  override fun name(): String = "upiSetHandle"

  /**
   * The variables adapter reads handle from this mutation and writes it as the handle variable.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    UpiSetHandleMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the generated Data adapter for object parsing, and it yields the data classes
   * below.
   */
  override fun adapter(): Adapter<Data> = UpiSetHandleMutation_ResponseAdapter.Data.obj()

  /**
   * The root selections come from the generated selections object, and the field is typed as the
   * mutation root.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = MutationRoot.type()
  ).selections(UpiSetHandleMutationSelections.__root).build()

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is UpiSetHandleMutation) return false
    return handle == other.handle
  }

  /**
   * Hashes handle alone, the only field equals compares, so the two stay consistent.
   */
  override fun hashCode(): Int = handle.hashCode()

  override fun toString(): String = "UpiSetHandleMutation(handle=$handle)"

  /**
   * upiSetHandle is null when the reply has no value for the field.
   */
  data class Data(
    private val upiSetHandle: UpiSetHandle?,
  ) : Mutation.Data {
    fun getUpiSetHandle(): UpiSetHandle? = upiSetHandle
  }

  /**
   * At most one branch field is filled, the one whose type matches __typename, and all four stay
   * null for any other type.
   */
  data class UpiSetHandle(
    private val __typename: String,
    private val onUPISetHandleSuccess: OnUPISetHandleSuccess?,
    private val onUPIHandleModerationError: OnUPIHandleModerationError?,
    private val onUPIHandleUnavailableError: OnUPIHandleUnavailableError?,
    private val onUPIHandleValidationError: OnUPIHandleValidationError?,
  ) {
    fun get__typename(): String = __typename

    fun getOnUPISetHandleSuccess(): OnUPISetHandleSuccess? = onUPISetHandleSuccess

    fun getOnUPIHandleModerationError(): OnUPIHandleModerationError? = onUPIHandleModerationError

    fun getOnUPIHandleUnavailableError(): OnUPIHandleUnavailableError? = onUPIHandleUnavailableError

    fun getOnUPIHandleValidationError(): OnUPIHandleValidationError? = onUPIHandleValidationError
  }

  /**
   * Filled on success; handle and its fullHandle may still be null.
   */
  data class OnUPISetHandleSuccess(
    private val handle: Handle?,
  ) {
    fun getHandle(): Handle? = handle
  }

  data class Handle(
    val fullHandle: String?,
  )

  /**
   * Filled when __typename is UPIHandleModerationError; alert may be null.
   */
  data class OnUPIHandleModerationError(
    private val alert: Alert?,
  ) {
    fun getAlert(): Alert? = alert
  }

  /**
   * Alert, Alert1 and Alert2 have the same shape, and separate classes keep each error branch's
   * alert typed to that branch.
   */
  data class Alert(
    val __typename: String,
    private val alertFields: AlertFields,
  ) {
    fun getAlertFields(): AlertFields = alertFields
  }

  /**
   * Filled when __typename is UPIHandleUnavailableError; alert may be null.
   */
  data class OnUPIHandleUnavailableError(
    private val alert: Alert1?,
  ) {
    fun getAlert(): Alert1? = alert
  }

  data class Alert1(
    val __typename: String,
    private val alertFields: AlertFields,
  ) {
    fun getAlertFields(): AlertFields = alertFields
  }

  /**
   * Filled when __typename is UPIHandleValidationError; alert may be null.
   */
  data class OnUPIHandleValidationError(
    private val alert: Alert2?,
  ) {
    fun getAlert(): Alert2? = alert
  }

  data class Alert2(
    val __typename: String,
    private val alertFields: AlertFields,
  ) {
    fun getAlertFields(): AlertFields = alertFields
  }
}
