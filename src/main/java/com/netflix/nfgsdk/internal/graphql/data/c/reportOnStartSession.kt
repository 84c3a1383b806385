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
public class reportOnStartSession private constructor() :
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
    valueOf(writer, customScalarAdapters, value)
  }

  public companion object {
    @JvmField
    public val valueOf: reportOnStartSession = reportOnStartSession()

    @JvmStatic
    public fun valueOf(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.ProfileSwitchMutation,
    ) {
      writer.name("profileGuid")
      StringAdapter.toJson(writer, customScalarAdapters, value.profileGuid)
      writer.name("profileAccessPin")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.profileAccessPin)
    }
  }
}
