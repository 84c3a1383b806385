/*
 * Converts the JSON response of the forward leaderboard page query to and from its Kotlin model.
 * Data reads ngpLeaderboard and hands it to NgpLeaderboard. NgpLeaderboard reads __typename first,
 * rewinds, and only for NGPLeaderboard lets OnNGPLeaderboard read name and moreEntries from the
 * same object. MoreEntries does the same two-pass read and hands the rewound object to the shared
 * leaderboard entries fragment adapter. Nested adapters are wrapped in obj(true) so each gets a
 * buffered object it can rewind, and writing follows the same path with fragment fields flattened
 * into the parent object.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesForwardQuery

/**
 * Response adapters of the forward leaderboard page query.
 */
public class LeaderboardMoreEntriesForwardQuery_ResponseAdapter {
  /**
   * Reads and writes the top-level response data, whose only field, ngpLeaderboard, may be null or
   * absent.
   */
  public object Data : Adapter<LeaderboardMoreEntriesForwardQuery.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("ngpLeaderboard")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LeaderboardMoreEntriesForwardQuery.Data {
      var ngpLeaderboard: LeaderboardMoreEntriesForwardQuery.NgpLeaderboard? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) is what lets NgpLeaderboard rewind and read the object twice. A JSON null
          // gives null through nullable().
          0 -> ngpLeaderboard = NgpLeaderboard.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return LeaderboardMoreEntriesForwardQuery.Data(ngpLeaderboard = ngpLeaderboard)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: LeaderboardMoreEntriesForwardQuery.Data) {
      writer.name("ngpLeaderboard")
      NgpLeaderboard.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpLeaderboard)
    }
  }

  public object NgpLeaderboard : Adapter<LeaderboardMoreEntriesForwardQuery.NgpLeaderboard> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LeaderboardMoreEntriesForwardQuery.NgpLeaderboard {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A leaderboard object without __typename stops the read with IllegalStateException instead
      // of guessing its type.
      checkNotNull(__typename) {
        "__typename was not found"
      }
      // After the rewind, OnNGPLeaderboard sees name and moreEntries even if they came before
      // __typename in the JSON.
      reader.rewind()
      // For example, __typename "NGPLeaderboard" gives a filled onNGPLeaderboard, while any other
      // name yields null and keeps only the type name.
      val onNGPLeaderboard = if (possibleTypes("NGPLeaderboard").evaluate(customScalarAdapters.variables(), __typename))
        OnNGPLeaderboard.fromJson(reader, customScalarAdapters)
      else
        null
      return LeaderboardMoreEntriesForwardQuery.NgpLeaderboard(__typename = __typename, onNGPLeaderboard = onNGPLeaderboard)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: LeaderboardMoreEntriesForwardQuery.NgpLeaderboard) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // OnNGPLeaderboard writes its fields flat into this object, so a non-matching type produces
      // an object holding only __typename.
      if (value.onNGPLeaderboard != null) {
        OnNGPLeaderboard.toJson(writer, customScalarAdapters, value.onNGPLeaderboard)
      }
    }
  }

  public object OnNGPLeaderboard : Adapter<LeaderboardMoreEntriesForwardQuery.OnNGPLeaderboard> {
    private val RESPONSE_NAMES: List<String> = listOf("name", "moreEntries")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LeaderboardMoreEntriesForwardQuery.OnNGPLeaderboard {
      var name: String? = null
      var moreEntries: LeaderboardMoreEntriesForwardQuery.MoreEntries? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> moreEntries = MoreEntries.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing name ends the read with NullPointerException. A missing or null moreEntries
      // stays null.
      return LeaderboardMoreEntriesForwardQuery.OnNGPLeaderboard(name = name!!, moreEntries = moreEntries)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: LeaderboardMoreEntriesForwardQuery.OnNGPLeaderboard) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("moreEntries")
      MoreEntries.obj(true).nullable().toJson(writer, customScalarAdapters, value.moreEntries)
    }
  }

  public object MoreEntries : Adapter<LeaderboardMoreEntriesForwardQuery.MoreEntries> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LeaderboardMoreEntriesForwardQuery.MoreEntries {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      checkNotNull(__typename) {
        "__typename was not found"
      }
      // The fragment adapter re-reads this object from its start. It is called for every
      // __typename, with no type check.
      reader.rewind()
      val leaderboardEntries = com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntriesImpl_ResponseAdapter.LeaderboardEntriesAdapter.read(reader, customScalarAdapters)
      return LeaderboardMoreEntriesForwardQuery.MoreEntries(__typename = __typename, leaderboardEntries = leaderboardEntries)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: LeaderboardMoreEntriesForwardQuery.MoreEntries) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields follow __typename in the object opened by the caller's obj()
      // wrapper, since this adapter opens none of its own.
      com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntriesImpl_ResponseAdapter.LeaderboardEntriesAdapter.write(writer, customScalarAdapters, value.leaderboardEntries)
    }
  }
}
