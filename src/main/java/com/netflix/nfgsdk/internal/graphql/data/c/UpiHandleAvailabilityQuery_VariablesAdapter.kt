/*
 * Writes the variables of the handle availability query as JSON: one handle entry inside an object
 * that the caller has already opened. Reading is not supported, so fromJson always throws
 * IllegalStateException. toJson forwards to serializeVariables, so callers using INSTANCE or the
 * static method get the same output.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Variables adapter of the handle availability query, which is only ever written.
 */
public class UpiHandleAvailabilityQuery_VariablesAdapter private constructor() :
    Adapter<com.netflix.nfgsdk.internal.graphql.data.UpiHandleAvailabilityQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      com.netflix.nfgsdk.internal.graphql.data.UpiHandleAvailabilityQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: com.netflix.nfgsdk.internal.graphql.data.UpiHandleAvailabilityQuery,
  ) {
    serializeVariables(writer, customScalarAdapters, value)
  }

  public companion object {
    @JvmField
    public val INSTANCE: UpiHandleAvailabilityQuery_VariablesAdapter = UpiHandleAvailabilityQuery_VariablesAdapter()

    @JvmStatic
    public fun serializeVariables(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.UpiHandleAvailabilityQuery,
    ) {
      writer.name("handle")
      // StringAdapter works on a non-null String, so handle is always sent as a JSON string and
      // never as null.
      StringAdapter.toJson(writer, customScalarAdapters, value.handle)
    }
  }
}
