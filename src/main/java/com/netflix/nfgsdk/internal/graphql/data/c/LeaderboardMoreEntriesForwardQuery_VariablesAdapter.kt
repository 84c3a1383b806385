/*
 * Serializes the forward page query's variables (leaderboardName, first and after) into JSON for a
 * request, with first and after in place of the backward query's last and before. Only toJson
 * works, because fromJson throws for any input.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Variables adapter of the forward leaderboard page query, which is only ever written.
 */
public class LeaderboardMoreEntriesForwardQuery_VariablesAdapter private constructor() :
    Adapter<com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesForwardQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesForwardQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesForwardQuery,
  ) {
    serializeVariables(writer, customScalarAdapters, value)
  }

  public companion object {
    @JvmField
    public val INSTANCE: LeaderboardMoreEntriesForwardQuery_VariablesAdapter = LeaderboardMoreEntriesForwardQuery_VariablesAdapter()

    @JvmStatic
    public fun serializeVariables(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesForwardQuery,
    ) {
      // All three pairs are always written into the object the caller has open. An unset first or
      // after becomes JSON null rather than being left out; for example, first = 25 with no after
      // gives first 25 and after null.
      writer.name("leaderboardName")
      StringAdapter.toJson(writer, customScalarAdapters, value.leaderboardName)
      writer.name("first")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.first)
      writer.name("after")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.after)
    }
  }
}
