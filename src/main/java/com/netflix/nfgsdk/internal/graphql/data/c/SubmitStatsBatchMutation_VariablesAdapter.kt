/*
 * Writes the variables of the stats batch mutation as JSON: a single statsArray entry, written as
 * an array with one object per input stat built by NGPStat_SubmitStatValueInput_InputAdapter.
 * Reading is refused, so fromJson always throws IllegalStateException. toJson only forwards to
 * serializeVariables, so both entry points give identical output.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.d.c.NGPStat_SubmitStatValueInput_InputAdapter

/**
 * Variables adapter of the stats batch mutation, which is only ever written.
 */
public class SubmitStatsBatchMutation_VariablesAdapter private constructor() :
    Adapter<com.netflix.nfgsdk.internal.graphql.data.SubmitStatsBatchMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      com.netflix.nfgsdk.internal.graphql.data.SubmitStatsBatchMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: com.netflix.nfgsdk.internal.graphql.data.SubmitStatsBatchMutation,
  ) {
    serializeVariables(writer, customScalarAdapters, value)
  }

  public companion object {
    @JvmField
    public val INSTANCE: SubmitStatsBatchMutation_VariablesAdapter = SubmitStatsBatchMutation_VariablesAdapter()

    @JvmStatic
    public fun serializeVariables(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.SubmitStatsBatchMutation,
    ) {
      writer.name("statsArray")
      // obj() without buffering is enough because writing never rewinds. The wrapper gives each
      // element its own beginObject and endObject, and an empty list is written as an empty array.
      NGPStat_SubmitStatValueInput_InputAdapter.obj().list().toJson(writer, customScalarAdapters, value.statsArray)
    }
  }
}
