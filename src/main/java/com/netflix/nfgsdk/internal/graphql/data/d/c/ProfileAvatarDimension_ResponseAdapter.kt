/*
 * Converts the ProfileAvatarDimension enum to and from a JSON string. fromJson reads one string,
 * failing at the !! on a JSON null, and resolves it with safeValueOf.
 */
package com.netflix.nfgsdk.internal.graphql.data.d.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.d.ProfileAvatarDimension

object ProfileAvatarDimension_ResponseAdapter : Adapter<ProfileAvatarDimension> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileAvatarDimension {
    val rawValue = reader.nextString()!!
    return ProfileAvatarDimension.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ProfileAvatarDimension,
  ) {
    // writeRawValue is public, so other callers can emit the same raw string without going through
    // toJson.
    writeRawValue(writer, customScalarAdapters, value)
  }

  fun writeRawValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ProfileAvatarDimension,
  ) {
    writer.value(value.rawValue)
  }
}
