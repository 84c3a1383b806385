package com.netflix.nfgsdk.internal.graphql.data.d.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.d.values

object AppVersionStateAdapter : Adapter<values> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): values {
    // A JSON null makes !! throw a NullPointerException. Unrecognised strings still succeed and
    // become UNKNOWN__.
    val rawValue = reader.nextString()!!
    return values.fromRawValue(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: values,
  ) {
    // UNKNOWN__ is written back as the literal string "UNKNOWN__".
    writer.value(value.rawValue)
  }
}
