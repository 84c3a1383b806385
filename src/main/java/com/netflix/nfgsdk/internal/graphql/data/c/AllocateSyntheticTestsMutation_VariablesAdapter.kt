/*
 * Writes the variables of the synthetic allocation mutation as JSON; reading them back is refused
 * with IllegalStateException. toJson forwards to the static serializeVariables, which emits the
 * single appData entry through the payload input adapter, so callers may use INSTANCE or the
 * static method.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.d.c.SyntheticAllocationPayload_InputAdapter

/**
 * Variables adapter of the synthetic allocation mutation, which is only ever written.
 */
public class AllocateSyntheticTestsMutation_VariablesAdapter private constructor() :
    Adapter<com.netflix.nfgsdk.internal.graphql.data.AllocateSyntheticTestsMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      com.netflix.nfgsdk.internal.graphql.data.AllocateSyntheticTestsMutation {
    // Variables only travel outward in a request, so no JSON form is ever read back.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: com.netflix.nfgsdk.internal.graphql.data.AllocateSyntheticTestsMutation,
  ) {
    serializeVariables(writer, customScalarAdapters, value)
  }

  public companion object {
    @JvmField
    public val INSTANCE: AllocateSyntheticTestsMutation_VariablesAdapter = AllocateSyntheticTestsMutation_VariablesAdapter()

    @JvmStatic
    public fun serializeVariables(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.AllocateSyntheticTestsMutation,
    ) {
      // Only the name and value are written. The enclosing JSON object must already be open, since
      // nothing here begins or ends it.
      writer.name("appData")
      // obj() wraps the payload adapter so that appData is written as a nested JSON object.
      SyntheticAllocationPayload_InputAdapter.obj().toJson(writer, customScalarAdapters, value.appData)
    }
  }
}
