/*
 * Maps the LoginFailureCause enum to and from a JSON string: fromJson reads one string token and
 * resolves it with safeValueOf, and toJson writes the enum's rawValue. A JSON null in the response
 * fails the !! with NullPointerException instead of producing a value.
 */
package com.netflix.nfgsdk.internal.graphql.data.d.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.d.LoginFailureCause

object LoginFailureCause_ResponseAdapter : Adapter<LoginFailureCause> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LoginFailureCause {
    val rawValue = reader.nextString()!!
    return LoginFailureCause.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: LoginFailureCause,
  ) {
    writer.value(value.rawValue)
  }
}
