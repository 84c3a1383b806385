/*
 * Writes the save-slot mutation's four variables into the request's variables object in a fixed
 * order: slotName, snapShotId, base64Data, crc. Reading them back is not supported, so fromJson
 * always throws IllegalStateException.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.NgpProgressSaveSlotMutation

object NgpProgressSaveSlotMutation_VariablesAdapter : Adapter<NgpProgressSaveSlotMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpProgressSaveSlotMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: NgpProgressSaveSlotMutation) {
    writer.name("slotName")
    StringAdapter.toJson(writer, customScalarAdapters, value.slotName)
    writer.name("snapShotId")
    // A null snapShotId is written as an explicit JSON null rather than left out.
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.snapShotId)
    writer.name("base64Data")
    StringAdapter.toJson(writer, customScalarAdapters, value.base64Data)
    writer.name("crc")
    // crc goes through AnyAdapter, which writes the held value as its matching JSON form, whether
    // number, string, list or map.
    AnyAdapter.toJson(writer, customScalarAdapters, value.crc)
  }
}
