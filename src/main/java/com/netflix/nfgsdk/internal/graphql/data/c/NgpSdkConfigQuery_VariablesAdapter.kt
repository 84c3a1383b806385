/*
 * Writes the SDK configuration query's only variable, params, as a nested JSON object through
 * NGPSdkConfigParams_InputAdapter. The obj() wrapper adds the surrounding braces. fromJson always
 * throws, because these variables are only sent.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.d.c.NGPSdkConfigParams_InputAdapter
import com.netflix.nfgsdk.internal.graphql.data.NgpSdkConfigQuery

object NgpSdkConfigQuery_VariablesAdapter : Adapter<NgpSdkConfigQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpSdkConfigQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: NgpSdkConfigQuery) {
    writer.name("params")
    NGPSdkConfigParams_InputAdapter.obj().toJson(writer, customScalarAdapters, value.params)
  }
}
