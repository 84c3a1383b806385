package com.netflix.nfgsdk.internal.graphql.data.d.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.d.Exclusive

object Request : Adapter<Exclusive> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Exclusive {
    val rawValue = reader.nextString()!!
    return Exclusive.fromRawValue(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Exclusive,
  ) {
    NetworkError(writer, customScalarAdapters, value)
  }

  fun NetworkError(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Exclusive,
  ) {
    writer.value(value.rawValue)
  }
}
