/*
 * Serializes the backward page query's variables (leaderboardName, last and before) into JSON for
 * a request, and refuses to read them. toJson and the static serializeVariables give identical
 * output. Neither opens an object, so the caller must have one open.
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
 * Variables adapter of the backward leaderboard page query, which is only ever written. fromJson
 * therefore always throws.
 */
public class LeaderboardMoreEntriesBackwardQuery_VariablesAdapter private constructor() :
    Adapter<com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesBackwardQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesBackwardQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesBackwardQuery,
  ) {
    // Delegates to the static function, so Java callers of serializeVariables and users of
    // INSTANCE share one code path.
    serializeVariables(writer, customScalarAdapters, value)
  }

  public companion object {
    @JvmField
    public val INSTANCE: LeaderboardMoreEntriesBackwardQuery_VariablesAdapter = LeaderboardMoreEntriesBackwardQuery_VariablesAdapter()

    @JvmStatic
    public fun serializeVariables(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesBackwardQuery,
    ) {
      // All three fields are always written. last and before go out as JSON null when unset, while
      // leaderboardName must be non-null.
      writer.name("leaderboardName")
      StringAdapter.toJson(writer, customScalarAdapters, value.getLeaderboardName())
      // For example, name "weekly", last 10 and no before are written as leaderboardName "weekly",
      // last 10 and before null, in that order.
      writer.name("last")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.getLast())
      writer.name("before")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.getBefore())
    }
  }
}
