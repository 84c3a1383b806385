/*
 * Converts the AppVersionState enum to and from its JSON form for the Apollo GraphQL runtime.
 * fromJson reads one string token and resolves it through safeValueOf. toJson writes the enum's
 * rawValue back as a string, so a value that is read and then written again keeps its text.
 */
package com.netflix.nfgsdk.internal.graphql.data.d.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.d.AppVersionState

object AppVersionState_ResponseAdapter : Adapter<AppVersionState> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AppVersionState {
    // A JSON null makes !! throw a NullPointerException. Unrecognised strings still succeed and
    // become UNKNOWN__.
    val rawValue = reader.nextString()!!
    return AppVersionState.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AppVersionState,
  ) {
    // UNKNOWN__ is written back as the literal string "UNKNOWN__".
    writer.value(value.rawValue)
  }
}
