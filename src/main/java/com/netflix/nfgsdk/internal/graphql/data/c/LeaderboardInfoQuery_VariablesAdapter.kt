/*
 * Writes the leaderboard info query's only variable, leaderboardName, as JSON and refuses to read
 * variables back. Callers can use the shared INSTANCE or call the static serializeVariables
 * directly. toJson forwards to serializeVariables, so both paths give the same output.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Variables adapter of the leaderboard info query, which is only ever written.
 */
public class LeaderboardInfoQuery_VariablesAdapter private constructor() :
    Adapter<com.netflix.nfgsdk.internal.graphql.data.LeaderboardInfoQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      com.netflix.nfgsdk.internal.graphql.data.LeaderboardInfoQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: com.netflix.nfgsdk.internal.graphql.data.LeaderboardInfoQuery,
  ) {
    serializeVariables(writer, customScalarAdapters, value)
  }

  public companion object {
    @JvmField
    public val INSTANCE: LeaderboardInfoQuery_VariablesAdapter = LeaderboardInfoQuery_VariablesAdapter()

    @JvmStatic
    public fun serializeVariables(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.LeaderboardInfoQuery,
    ) {
      // Only the name and value are written here. The caller must already have the enclosing JSON
      // object open, because nothing here opens or closes one.
      writer.name("leaderboardName")
      StringAdapter.toJson(writer, customScalarAdapters, value.leaderboardName)
    }
  }
}
