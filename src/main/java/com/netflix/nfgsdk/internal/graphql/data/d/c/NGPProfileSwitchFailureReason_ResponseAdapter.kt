/*
 * Converts the NGPProfileSwitchFailureReason enum to and from a JSON string. fromJson reads one
 * string and resolves it through safeValueOf, and toJson writes rawValue. A JSON null fails the !!
 * with NullPointerException, so the field must hold a string whenever this adapter runs.
 */
package com.netflix.nfgsdk.internal.graphql.data.d.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.d.NGPProfileSwitchFailureReason

object NGPProfileSwitchFailureReason_ResponseAdapter : Adapter<NGPProfileSwitchFailureReason> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NGPProfileSwitchFailureReason {
    val rawValue = reader.nextString()!!
    return NGPProfileSwitchFailureReason.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: NGPProfileSwitchFailureReason,
  ) {
    writer.value(value.rawValue)
  }
}
