/*
 * Describes one GraphQL query for Apollo: the query text, its fixed operation id, the adapter that
 * writes the single params variable, and the adapter plus compiled selections that read the reply
 * into Data. The reply nests as Data, then NgpSdkConfig, then AndroidSdkConfig, and every flag is
 * nullable, so a missing or null flag arrives as null rather than false.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.b.NgpSdkConfigQuerySelections
import com.netflix.nfgsdk.internal.graphql.data.c.NgpSdkConfigQuery_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.c.NgpSdkConfigQuery_VariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.d.QueryRoot
import com.netflix.nfgsdk.internal.graphql.data.d.NGPSdkConfigParams

/**
 * Fetches the SDK configuration for the given device parameters.
 */
class NgpSdkConfigQuery(
  val params: NGPSdkConfigParams,
) : Query<NgpSdkConfigQuery.Data> {
  /**
   * Fixed operation id for this exact document; it must change whenever the query text in
   * document() changes.
   */
  override fun id(): String = "c44556483c8cc6c36ee7e10c8bfc96bb1076a599132ef16f612b4a40d9ec21d6"

  override fun document(): String =
      "query NgpSdkConfig(${'$'}params: NGPSdkConfigParams!) { ngpSdkConfig(params: ${'$'}params) { isFilipinoSupportDisabled androidSdkConfig { isDeviceIdTokenDisabled isSharedLogoutDisabled isSsoDisabled ssoRevokedAppPackages } } }"

  override fun name(): String = "NgpSdkConfig"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    NgpSdkConfigQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = NgpSdkConfigQuery_ResponseAdapter.Data.obj()

  /**
   * Apollo walks the reply from this root field, named data and typed QueryRoot, using the
   * compiled selections.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = QueryRoot.type()
  ).selections(NgpSdkConfigQuerySelections.__root).build()

  /**
   * Two queries are equal when their params are equal, which matches hashCode, since that also
   * uses params alone.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NgpSdkConfigQuery) return false
    return params == other.params
  }

  override fun hashCode(): Int = params.hashCode()

  override fun toString(): String = "NgpSdkConfigQuery(params=$params)"

  data class Data(
    private val ngpSdkConfig: NgpSdkConfig,
  ) : Query.Data {
    /**
     * The field is private, so callers reach the config only through this getter.
     */
    fun getNgpSdkConfig(): NgpSdkConfig = ngpSdkConfig
  }

  data class NgpSdkConfig(
    val isFilipinoSupportDisabled: Boolean?,
    val androidSdkConfig: AndroidSdkConfig?,
  )

  data class AndroidSdkConfig(
    val isDeviceIdTokenDisabled: Boolean?,
    val isSharedLogoutDisabled: Boolean?,
    val isSsoDisabled: Boolean?,
    val ssoRevokedAppPackages: List<String?>?,
  )
}
