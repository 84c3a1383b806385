/*
 * Converts the NGPSSOLoginFailureCause enum to and from a JSON string. fromJson reads one string
 * token, failing at the !! on a JSON null, and resolves it with safeValueOf. toJson writes the
 * string returned by rawValue(), which is a method call here rather than a property.
 */
package com.netflix.nfgsdk.internal.graphql.data.d.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.d.NGPSSOLoginFailureCause

object NGPSSOLoginFailureCause_ResponseAdapter : Adapter<NGPSSOLoginFailureCause> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NGPSSOLoginFailureCause {
    val rawValue = reader.nextString()!!
    return NGPSSOLoginFailureCause.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: NGPSSOLoginFailureCause,
  ) {
    writer.value(value.rawValue())
  }
}
