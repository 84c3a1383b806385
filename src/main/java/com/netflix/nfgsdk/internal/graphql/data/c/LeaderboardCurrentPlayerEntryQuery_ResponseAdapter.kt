/*
 * Maps the result of the query for the current player's leaderboard entry between JSON and typed
 * objects. Control passes down four levels. Data reads ngpLeaderboard. NgpLeaderboard reads
 * __typename and, for an NGPLeaderboard, hands the same object to OnNGPLeaderboard, which reads
 * the name and the nullable currentPlayerEntry. CurrentPlayerEntry again reads __typename before
 * the shared leaderboard entry fragment adapter reads the rest. Both polymorphic levels are
 * wrapped with obj(true) so they can rewind over a buffered object.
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
import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntryImpl_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardCurrentPlayerEntryQuery

object LeaderboardCurrentPlayerEntryQuery_ResponseAdapter {
  object Data : Adapter<LeaderboardCurrentPlayerEntryQuery.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("ngpLeaderboard")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardCurrentPlayerEntryQuery.Data {
      var ngpLeaderboard: LeaderboardCurrentPlayerEntryQuery.NgpLeaderboard? = null
      // Only ngpLeaderboard is kept. If it never appears, Data holds null, and a repeated key
      // leaves the last value read.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) reads the whole nested object into a buffer first, so NgpLeaderboard can
          // scan it for __typename and then read it again.
          0 -> ngpLeaderboard = NgpLeaderboard.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return LeaderboardCurrentPlayerEntryQuery.Data(ngpLeaderboard = ngpLeaderboard)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: LeaderboardCurrentPlayerEntryQuery.Data) {
      writer.name("ngpLeaderboard")
      // The key is always written, as JSON null when there is no leaderboard.
      NgpLeaderboard.obj(true).nullable().toJson(writer, customScalarAdapters, value.getNgpLeaderboard())
    }
  }

  object NgpLeaderboard : Adapter<LeaderboardCurrentPlayerEntryQuery.NgpLeaderboard> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardCurrentPlayerEntryQuery.NgpLeaderboard {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing __typename throws IllegalStateException, since the branch choice below depends
      // on it.
      checkNotNull(__typename) {
        "__typename was not found"
      }
      // Goes back to the start of the buffered object so the fragment adapter sees name and
      // currentPlayerEntry, which the first pass skipped.
      reader.rewind()
      // Only the exact type name NGPLeaderboard reads the fragment. For example, __typename
      // NGPLeaderboard yields an OnNGPLeaderboard, while any other name yields null with no error.
      val onNGPLeaderboard = if (possibleTypes("NGPLeaderboard").evaluate(customScalarAdapters.variables(), __typename))
        OnNGPLeaderboard.fromJson(reader, customScalarAdapters)
      else
        null
      return LeaderboardCurrentPlayerEntryQuery.NgpLeaderboard(__typename = __typename, onNGPLeaderboard = onNGPLeaderboard)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: LeaderboardCurrentPlayerEntryQuery.NgpLeaderboard) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.get__typename())
      // The fragment's fields go inline into the current object after __typename. When it is null,
      // only __typename is written.
      if (value.getOnNGPLeaderboard() != null) {
        OnNGPLeaderboard.toJson(writer, customScalarAdapters, value.getOnNGPLeaderboard()!!)
      }
    }
  }

  object OnNGPLeaderboard : Adapter<LeaderboardCurrentPlayerEntryQuery.OnNGPLeaderboard> {
    private val RESPONSE_NAMES: List<String> = listOf("name", "currentPlayerEntry")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardCurrentPlayerEntryQuery.OnNGPLeaderboard {
      var name: String? = null
      var currentPlayerEntry: LeaderboardCurrentPlayerEntryQuery.CurrentPlayerEntry? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          // Also buffered, because CurrentPlayerEntry rewinds over the entry object after reading
          // its __typename.
          1 -> currentPlayerEntry = CurrentPlayerEntry.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // name is required, so a response without it throws NullPointerException at name!!. A
      // missing currentPlayerEntry simply stays null.
      return LeaderboardCurrentPlayerEntryQuery.OnNGPLeaderboard(name = name!!, currentPlayerEntry = currentPlayerEntry)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: LeaderboardCurrentPlayerEntryQuery.OnNGPLeaderboard) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("currentPlayerEntry")
      CurrentPlayerEntry.obj(true).nullable().toJson(writer, customScalarAdapters, value.getCurrentPlayerEntry())
    }
  }

  object CurrentPlayerEntry : Adapter<LeaderboardCurrentPlayerEntryQuery.CurrentPlayerEntry> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardCurrentPlayerEntryQuery.CurrentPlayerEntry {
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
      reader.rewind()
      // The entry fragment is read only for the type NGPLeaderboard_Entry. Any other type leaves
      // leaderboardEntry null while keeping __typename.
      val leaderboardEntry = if (possibleTypes("NGPLeaderboard_Entry").evaluate(customScalarAdapters.variables(), __typename))
        LeaderboardEntryImpl_ResponseAdapter.LeaderboardEntryAdapter.fromJson(reader, customScalarAdapters)
      else
        null
      return LeaderboardCurrentPlayerEntryQuery.CurrentPlayerEntry(__typename = __typename, leaderboardEntry = leaderboardEntry)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: LeaderboardCurrentPlayerEntryQuery.CurrentPlayerEntry) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.get__typename())
      if (value.getLeaderboardEntry() != null) {
        // Writes the entry fields inline after __typename, matching how fromJson read both from
        // one object.
        LeaderboardEntryImpl_ResponseAdapter.LeaderboardEntryAdapter.toJson(writer, customScalarAdapters, value.getLeaderboardEntry()!!)
      }
    }
  }
}
