/*
 * Serializes the public users query's variables: its only variable, userIds, is written as a JSON
 * array of strings. The private constructor leaves INSTANCE as the only instance, and toJson just
 * forwards to the static serializeVariables, so both produce the same output.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list

/**
 * Variables adapter of the public users query, which is only ever written.
 */
public class NgpPublicUsersQuery_VariablesAdapter private constructor() :
    Adapter<com.netflix.nfgsdk.internal.graphql.data.NgpPublicUsersQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      com.netflix.nfgsdk.internal.graphql.data.NgpPublicUsersQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: com.netflix.nfgsdk.internal.graphql.data.NgpPublicUsersQuery,
  ) {
    serializeVariables(writer, customScalarAdapters, value)
  }

  public companion object {
    @JvmField
    public val INSTANCE: NgpPublicUsersQuery_VariablesAdapter = NgpPublicUsersQuery_VariablesAdapter()

    @JvmStatic
    public fun serializeVariables(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.NgpPublicUsersQuery,
    ) {
      writer.name("userIds")
      // StringAdapter.list() handles a non-null list of non-null strings: two ids become a
      // two-element JSON array, and an empty list becomes [].
      StringAdapter.list().toJson(writer, customScalarAdapters, value.getUserIds())
    }
  }
}
