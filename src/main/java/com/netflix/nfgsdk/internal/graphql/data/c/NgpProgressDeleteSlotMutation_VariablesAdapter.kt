/*
 * Serializes the slot-delete mutation's variables, and deserializing them throws
 * IllegalStateException. serializeVariables is reached through toJson on the shared INSTANCE or
 * called statically. It writes slotName as a required string, followed by snapShotId as a nullable
 * one, with no enclosing braces of its own.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Variables adapter of the delete slot mutation, which is only ever written.
 */
public class NgpProgressDeleteSlotMutation_VariablesAdapter private constructor() :
    Adapter<com.netflix.nfgsdk.internal.graphql.data.NgpProgressDeleteSlotMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      com.netflix.nfgsdk.internal.graphql.data.NgpProgressDeleteSlotMutation {
    // These variables only flow outward to the server, so a read attempt always fails.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: com.netflix.nfgsdk.internal.graphql.data.NgpProgressDeleteSlotMutation,
  ) {
    serializeVariables(writer, customScalarAdapters, value)
  }

  public companion object {
    @JvmField
    public val INSTANCE: NgpProgressDeleteSlotMutation_VariablesAdapter = NgpProgressDeleteSlotMutation_VariablesAdapter()

    @JvmStatic
    public fun serializeVariables(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.NgpProgressDeleteSlotMutation,
    ) {
      writer.name("slotName")
      StringAdapter.toJson(writer, customScalarAdapters, value.slotName)
      // snapShotId is always written, as an explicit JSON null when the value is null, so the
      // variable is never left out.
      writer.name("snapShotId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.snapShotId)
    }
  }
}
