/*
 * Writes the profile switch mutation's variables, profileGuid and profileAccessPin, as name/value
 * pairs into the JSON object the writer currently has open. The adapter is write-only, and
 * fromJson always throws. The private constructor leaves INSTANCE as the only instance, and toJson
 * just forwards to the static serializeVariables.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Variables adapter of the profile switch mutation, which is only ever written.
 */
public class ProfileSwitchMutation_VariablesAdapter private constructor() :
    Adapter<com.netflix.nfgsdk.internal.graphql.data.ProfileSwitchMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      com.netflix.nfgsdk.internal.graphql.data.ProfileSwitchMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: com.netflix.nfgsdk.internal.graphql.data.ProfileSwitchMutation,
  ) {
    serializeVariables(writer, customScalarAdapters, value)
  }

  public companion object {
    @JvmField
    public val INSTANCE: ProfileSwitchMutation_VariablesAdapter = ProfileSwitchMutation_VariablesAdapter()

    @JvmStatic
    public fun serializeVariables(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.ProfileSwitchMutation,
    ) {
      // profileGuid is a non-null string. profileAccessPin may be null, and is then written as
      // JSON null rather than omitted.
      writer.name("profileGuid")
      StringAdapter.toJson(writer, customScalarAdapters, value.profileGuid)
      writer.name("profileAccessPin")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.profileAccessPin)
    }
  }
}
