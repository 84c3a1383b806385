/*
 * Serializes NGPSdkConfigParams, whose only field, androidParams, holds a nested
 * NGPAndroidSdkConfigParams object. toJson hands that nested object to
 * NGPAndroidSdkConfigParams_InputAdapter, whose own Optional checks then decide which inner keys
 * appear.
 */
package com.netflix.nfgsdk.internal.graphql.data.d.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.optional
import com.netflix.nfgsdk.internal.graphql.data.d.NGPSdkConfigParams
import com.netflix.nfgsdk.internal.graphql.data.d.NGPAndroidSdkConfigParams

object NGPSdkConfigParams_InputAdapter : Adapter<NGPSdkConfigParams> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NGPSdkConfigParams {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NGPSdkConfigParams,
  ) {
    // androidParams is omitted when Absent. When Present(null), the nullable() wrapper writes an
    // explicit null. Otherwise obj() writes the value as a nested JSON object.
    if (value.androidParams() is Optional.Present) {
      writer.name("androidParams")
      // androidParams() is a call, so the earlier is-check cannot smart-cast its result. The
      // explicit cast restates that the value is Present, which optional() needs before it unwraps
      // it.
      NGPAndroidSdkConfigParams_InputAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters,
          (value.androidParams() as Optional.Present<NGPAndroidSdkConfigParams?>))
    }
  }
}
