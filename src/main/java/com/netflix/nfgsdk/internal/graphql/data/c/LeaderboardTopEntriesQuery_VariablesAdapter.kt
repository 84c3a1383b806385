/*
 * Writes the top-entries leaderboard query's variables as JSON, and any attempt to read them
 * throws. toJson and the static serializeVariables produce the same output: leaderboardName as a
 * required string, then maxEntries as a required integer, with no enclosing braces written here.
 * Instances come only from the shared INSTANCE, because the constructor is private.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Variables adapter of the top entries query, which is only ever written.
 */
public class LeaderboardTopEntriesQuery_VariablesAdapter private constructor() :
    Adapter<com.netflix.nfgsdk.internal.graphql.data.LeaderboardTopEntriesQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      com.netflix.nfgsdk.internal.graphql.data.LeaderboardTopEntriesQuery {
    // Variables are input-only, so this path always fails with IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: com.netflix.nfgsdk.internal.graphql.data.LeaderboardTopEntriesQuery,
  ) {
    serializeVariables(writer, customScalarAdapters, value)
  }

  public companion object {
    @JvmField
    public val INSTANCE: LeaderboardTopEntriesQuery_VariablesAdapter = LeaderboardTopEntriesQuery_VariablesAdapter()

    @JvmStatic
    public fun serializeVariables(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.LeaderboardTopEntriesQuery,
    ) {
      writer.name("leaderboardName")
      StringAdapter.toJson(writer, customScalarAdapters, value.leaderboardName)
      // maxEntries goes through IntAdapter, so it is written as a plain JSON number and never as
      // null.
      writer.name("maxEntries")
      IntAdapter.toJson(writer, customScalarAdapters, value.maxEntries)
    }
  }
}
