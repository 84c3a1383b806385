package com.netflix.nfgsdk.internal.graphql.data.d.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.d.debug

object NGPSSOLoginFailureCauseAdapter : Adapter<debug> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): debug {
    val rawValue = reader.nextString()!!
    return debug.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: debug,
  ) {
    writer.value(value.valueOf())
  }
}
