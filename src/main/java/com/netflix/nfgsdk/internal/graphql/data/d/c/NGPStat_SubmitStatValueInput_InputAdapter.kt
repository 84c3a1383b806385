/*
 * Serializes NGPStat_SubmitStatValueInput into a GraphQL request and rejects any attempt to parse
 * it. toJson writes its three keys, in a fixed order, into an object the caller has opened.
 */
package com.netflix.nfgsdk.internal.graphql.data.d.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.d.NGPStat_SubmitStatValueInput

object NGPStat_SubmitStatValueInput_InputAdapter : Adapter<NGPStat_SubmitStatValueInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NGPStat_SubmitStatValueInput {
    // NGPStat_SubmitStatValueInput is input-only, so reading it from a response always throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NGPStat_SubmitStatValueInput,
  ) {
    // All three fields are always written, unlike the Optional-based types. statValue goes through
    // AnyAdapter, so maps, lists, numbers and strings are all accepted.
    writer.name("statDefinitionName")
    // StringAdapter takes a non-null String, so statDefinitionName and idempotentKey must always
    // be set.
    StringAdapter.toJson(writer, customScalarAdapters, value.statDefinitionName())
    writer.name("statValue")
    // For example, a statValue of mapOf("level" to 3) is written as the nested object {"level":
    // 3}.
    AnyAdapter.toJson(writer, customScalarAdapters, value.statValue())
    writer.name("idempotentKey")
    StringAdapter.toJson(writer, customScalarAdapters, value.idempotentKey())
  }
}
