package com.netflix.nfgsdk.internal.graphql.data.d.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.optional
import com.netflix.nfgsdk.internal.graphql.data.d.isDebug
import com.netflix.nfgsdk.internal.graphql.data.d.reportOnDiscreteEvent

object IsDebugAdapter : Adapter<isDebug> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): isDebug {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: isDebug,
  ) {
    // androidParams is omitted when Absent. When Present(null), the nullable() wrapper writes an
    // explicit null. Otherwise obj() writes the value as a nested JSON object.
    if (value.JSONException() is Optional.Present) {
      writer.name("androidParams")
      ReportOnDiscreteEventAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters,
          (value.JSONException() as Optional.Present<reportOnDiscreteEvent?>))
    }
  }
}
