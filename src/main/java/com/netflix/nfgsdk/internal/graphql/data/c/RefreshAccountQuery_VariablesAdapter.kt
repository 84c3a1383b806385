/*
 * Writes the variables of the account refresh query as JSON; reading them back is not supported,
 * so fromJson always throws IllegalStateException. toJson and the static serializeVariables give
 * the same output: one avatarDimension entry, written through the ProfileAvatarDimension adapter
 * into an object that the caller has already opened and later closes.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Variables adapter of the account refresh query, which is only ever written.
 */
public class RefreshAccountQuery_VariablesAdapter private constructor() :
    Adapter<com.netflix.nfgsdk.internal.graphql.data.RefreshAccountQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      com.netflix.nfgsdk.internal.graphql.data.RefreshAccountQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: com.netflix.nfgsdk.internal.graphql.data.RefreshAccountQuery,
  ) {
    serializeVariables(writer, customScalarAdapters, value)
  }

  public companion object {
    /**
     * A single shared instance; the private constructor makes this the only way to get the
     * adapter.
     */
    @JvmField
    public val INSTANCE: RefreshAccountQuery_VariablesAdapter = RefreshAccountQuery_VariablesAdapter()

    @JvmStatic
    public fun serializeVariables(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.RefreshAccountQuery,
    ) {
      writer.name("avatarDimension")
      com.netflix.nfgsdk.internal.graphql.data.d.c.ProfileAvatarDimension_ResponseAdapter.toJson(writer, customScalarAdapters, value.avatarDimension)
    }
  }
}
