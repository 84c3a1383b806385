/*
 * Converts the JSON response of the top-entries leaderboard query into its Kotlin model and back.
 * Data reads the nullable ngpLeaderboard object. NgpLeaderboard first scans that object for
 * __typename, then rewinds and reads the NGPLeaderboard-only fields through OnNGPLeaderboard. That
 * adapter reads name and the nullable topEntries, whose entries come from the shared
 * leaderboard-entries fragment adapter. Rewinding works because nested objects are read with
 * obj(true), which buffers each object so it can be read more than once, and toJson walks the same
 * tree in the same order.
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
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardTopEntriesQuery

/**
 * Response adapters of the top entries query.
 */
public class LeaderboardTopEntriesQuery_ResponseAdapter {
  public object Data : Adapter<LeaderboardTopEntriesQuery.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("ngpLeaderboard")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LeaderboardTopEntriesQuery.Data {
      var ngpLeaderboard: LeaderboardTopEntriesQuery.NgpLeaderboard? = null
      // selectName yields 0 while ngpLeaderboard is the next name and anything else ends the loop,
      // so a response without the field leaves ngpLeaderboard null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Buffered so that NgpLeaderboard can rewind over the same object, and wrapped in
          // nullable so a JSON null gives a null leaderboard instead of an error.
          0 -> ngpLeaderboard = NgpLeaderboard.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return LeaderboardTopEntriesQuery.Data(ngpLeaderboard = ngpLeaderboard)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: LeaderboardTopEntriesQuery.Data) {
      writer.name("ngpLeaderboard")
      NgpLeaderboard.obj(true).nullable().toJson(writer, customScalarAdapters, value.getNgpLeaderboard())
    }
  }

  public object NgpLeaderboard : Adapter<LeaderboardTopEntriesQuery.NgpLeaderboard> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LeaderboardTopEntriesQuery.NgpLeaderboard {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Type dispatch needs __typename, so if the first pass never found it, reading stops here
      // with IllegalStateException.
      checkNotNull(__typename) {
        "__typename was not found"
      }
      // The first pass has already moved through the object, and rewind returns to its start so
      // OnNGPLeaderboard reads its fields from the beginning.
      reader.rewind()
      // Only an object whose __typename is NGPLeaderboard gets onNGPLeaderboard filled, and any
      // other typename yields just __typename with onNGPLeaderboard null.
      val onNGPLeaderboard = if (possibleTypes("NGPLeaderboard").evaluate(customScalarAdapters.variables(), __typename))
        OnNGPLeaderboard.fromJson(reader, customScalarAdapters)
      else
        null
      return LeaderboardTopEntriesQuery.NgpLeaderboard(__typename = __typename, onNGPLeaderboard = onNGPLeaderboard)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: LeaderboardTopEntriesQuery.NgpLeaderboard) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.get__typename())
      // Fragment fields are written only when present, so a non-matching type serializes as its
      // __typename alone.
      if (value.getOnNGPLeaderboard() != null) {
        OnNGPLeaderboard.toJson(writer, customScalarAdapters, value.getOnNGPLeaderboard()!!)
      }
    }
  }

  public object OnNGPLeaderboard : Adapter<LeaderboardTopEntriesQuery.OnNGPLeaderboard> {
    private val RESPONSE_NAMES: List<String> = listOf("name", "topEntries")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LeaderboardTopEntriesQuery.OnNGPLeaderboard {
      var name: String? = null
      var topEntries: LeaderboardTopEntriesQuery.TopEntries? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> topEntries = TopEntries.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // name is required, so an object without it makes the !! throw NullPointerException, while a
      // missing topEntries simply stays null.
      return LeaderboardTopEntriesQuery.OnNGPLeaderboard(name = name!!, topEntries = topEntries)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: LeaderboardTopEntriesQuery.OnNGPLeaderboard) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("topEntries")
      TopEntries.obj(true).nullable().toJson(writer, customScalarAdapters, value.getTopEntries())
    }
  }

  public object TopEntries : Adapter<LeaderboardTopEntriesQuery.TopEntries> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LeaderboardTopEntriesQuery.TopEntries {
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
      // Rewinding lets the fragment adapter read the whole object again, including fields the
      // __typename pass did not collect.
      reader.rewind()
      // The entries themselves are parsed by the shared fragment adapter, so TopEntries only pairs
      // them with __typename.
      val leaderboardEntries = com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntriesImpl_ResponseAdapter.LeaderboardEntriesAdapter.read(reader, customScalarAdapters)
      return LeaderboardTopEntriesQuery.TopEntries(__typename = __typename, leaderboardEntries = leaderboardEntries)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: LeaderboardTopEntriesQuery.TopEntries) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment adapter writes its fields into the same object right after __typename,
      // matching the order used when reading.
      com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntriesImpl_ResponseAdapter.LeaderboardEntriesAdapter.write(writer, customScalarAdapters, value.getLeaderboardEntries())
    }
  }
}
