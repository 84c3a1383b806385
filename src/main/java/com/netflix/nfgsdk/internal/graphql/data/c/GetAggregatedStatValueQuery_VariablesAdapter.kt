/*
 * Serializes the one variable of the aggregated stat query, aggregatedStatName, as a string;
 * deserializing is not supported and throws. Callers use INSTANCE or the static
 * serializeVariables, which toJson simply forwards to.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Variables adapter of the aggregated stat query, which is only ever written.
 */
public class GetAggregatedStatValueQuery_VariablesAdapter private constructor() :
    Adapter<com.netflix.nfgsdk.internal.graphql.data.GetAggregatedStatValueQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      com.netflix.nfgsdk.internal.graphql.data.GetAggregatedStatValueQuery {
    // Variables are only sent, so there is no JSON form to read back.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: com.netflix.nfgsdk.internal.graphql.data.GetAggregatedStatValueQuery,
  ) {
    serializeVariables(writer, customScalarAdapters, value)
  }

  public companion object {
    @JvmField
    public val INSTANCE: GetAggregatedStatValueQuery_VariablesAdapter = GetAggregatedStatValueQuery_VariablesAdapter()

    @JvmStatic
    public fun serializeVariables(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.GetAggregatedStatValueQuery,
    ) {
      writer.name("aggregatedStatName")
      // StringAdapter is not the nullable variant, so aggregatedStatName is always written as a
      // plain string.
      StringAdapter.toJson(writer, customScalarAdapters, value.aggregatedStatName)
    }
  }
}
