/*
 * Serializes the variables of the player-centred leaderboard query to JSON, and reading them back
 * always throws. toJson hands the value to the static serializeVariables, which writes
 * leaderboardName as a string and then maxEntries as an integer, as bare name/value pairs with no
 * object braces of its own. The private constructor leaves the shared INSTANCE as the only way to
 * get the adapter.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Variables adapter of the player-centred leaderboard query, which is only ever written.
 */
public class LeaderboardPlayerCenteredEntriesQuery_VariablesAdapter private constructor() :
    Adapter<com.netflix.nfgsdk.internal.graphql.data.LeaderboardPlayerCenteredEntriesQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      com.netflix.nfgsdk.internal.graphql.data.LeaderboardPlayerCenteredEntriesQuery {
    // Variables only travel from client to server, so parsing them is rejected with
    // IllegalStateException rather than yielding a value.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: com.netflix.nfgsdk.internal.graphql.data.LeaderboardPlayerCenteredEntriesQuery,
  ) {
    serializeVariables(writer, customScalarAdapters, value)
  }

  public companion object {
    @JvmField
    public val INSTANCE: LeaderboardPlayerCenteredEntriesQuery_VariablesAdapter = LeaderboardPlayerCenteredEntriesQuery_VariablesAdapter()

    @JvmStatic
    public fun serializeVariables(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.LeaderboardPlayerCenteredEntriesQuery,
    ) {
      // Each writer.name call must be followed by exactly one value write before the next name, so
      // each pair stays in name-then-value order.
      writer.name("leaderboardName")
      StringAdapter.toJson(writer, customScalarAdapters, value.leaderboardName)
      writer.name("maxEntries")
      IntAdapter.toJson(writer, customScalarAdapters, value.maxEntries)
    }
  }
}
