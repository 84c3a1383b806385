/*
 * Converts the leaderboard info query result between JSON and typed objects through three adapter
 * classes. Data reads the nullable ngpLeaderboard. NgpLeaderboard reads __typename, rewinds, and,
 * when the type is NGPLeaderboard, lets OnNGPLeaderboard read name and totalPlayerEntries from the
 * same object. Each class has a private constructor and one shared INSTANCE. Each also routes
 * fromJson and toJson through public readValue and writeValue, so callers may use either pair.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes

/**
 * Serves only as a holder for the nested adapter classes and declares no members of its own.
 */
public class LeaderboardInfoQuery_ResponseAdapter {
  /**
   * Adapter for the object holding the nullable ngpLeaderboard field. The single shared instance
   * is INSTANCE in the companion, since the constructor is private.
   */
  public class Data private constructor() :
      Adapter<com.netflix.nfgsdk.internal.graphql.data.LeaderboardInfoQuery.Data> {
    /**
     * Each matched name sets its variable, and a name repeated in the JSON leaves the last value
     * read.
     */
    public fun readValue(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.LeaderboardInfoQuery.Data {
      var ngpLeaderboard: com.netflix.nfgsdk.internal.graphql.data.LeaderboardInfoQuery.NgpLeaderboard? = null

      // Reads until selectName returns an index outside RESPONSE_NAMES. If ngpLeaderboard never
      // appears it stays null and no error is raised.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested object so NgpLeaderboard can rewind over it after reading
          // __typename. nullable() turns JSON null into null.
          0 -> ngpLeaderboard = NgpLeaderboard.INSTANCE.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.netflix.nfgsdk.internal.graphql.data.LeaderboardInfoQuery.Data(ngpLeaderboard)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.LeaderboardInfoQuery.Data {
      // fromJson and toJson only forward, so any change in behaviour belongs in readValue and
      // writeValue.
      return readValue(reader, customScalarAdapters)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.LeaderboardInfoQuery.Data,
    ) {
      writeValue(writer, customScalarAdapters, value)
    }

    public fun writeValue(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.LeaderboardInfoQuery.Data,
    ) {
      // ngpLeaderboard is always written, as JSON null when the value holds none.
      writer.name("ngpLeaderboard")
      NgpLeaderboard.INSTANCE.obj(true).nullable().toJson(writer, customScalarAdapters, value.getNgpLeaderboard())
    }

    public companion object {
      @JvmField
      public val INSTANCE: Data = Data()

      /**
       * Each name's index is its branch number in readValue's when, so adding a name needs a
       * matching branch at that index.
       */
      private val RESPONSE_NAMES: List<String> = listOf(
        "ngpLeaderboard",
      )
    }
  }

  /**
   * Adapter for the polymorphic leaderboard object. __typename decides whether the NGPLeaderboard
   * fields are read.
   */
  public class NgpLeaderboard private constructor() :
      Adapter<com.netflix.nfgsdk.internal.graphql.data.LeaderboardInfoQuery.NgpLeaderboard> {
    public fun writeValue(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.LeaderboardInfoQuery.NgpLeaderboard,
    ) {
      // __typename and the NGPLeaderboard fields share one JSON object. The fields therefore
      // follow inline, with no name or object of their own.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.get__typename())
      // Skipped when the type was not NGPLeaderboard, so the object then carries only __typename.
      if (value.getOnNGPLeaderboard() != null) {
        OnNGPLeaderboard.INSTANCE.writeValue(writer, customScalarAdapters, value.getOnNGPLeaderboard()!!)
      }
    }

    /**
     * This first pass reads only __typename. The other keys of the object are passed over and read
     * again after the rewind.
     */
    public fun readValue(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.LeaderboardInfoQuery.NgpLeaderboard {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws IllegalStateException when the object lacks __typename, because the fragment choice
      // depends on it.
      checkNotNull(__typename) {
        "__typename was not found"
      }
      // The NGPLeaderboard fields are read from the same object once __typename is known
      reader.rewind()
      // Only the type name NGPLeaderboard yields fragment data. Any other type gives null rather
      // than an error.
      val onNGPLeaderboard = if (possibleTypes("NGPLeaderboard").evaluate(customScalarAdapters.variables(), __typename))
        OnNGPLeaderboard.INSTANCE.readValue(reader, customScalarAdapters)
      else
        null
      // For example, an object with __typename NGPLeaderboard and name Weekly gives an
      // NgpLeaderboard holding an OnNGPLeaderboard named Weekly. An object with __typename Other
      // gives one holding null.
      return com.netflix.nfgsdk.internal.graphql.data.LeaderboardInfoQuery.NgpLeaderboard(__typename, onNGPLeaderboard)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.LeaderboardInfoQuery.NgpLeaderboard {
      return readValue(reader, customScalarAdapters)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.LeaderboardInfoQuery.NgpLeaderboard,
    ) {
      writeValue(writer, customScalarAdapters, value)
    }

    public companion object {
      @JvmField
      public val INSTANCE: NgpLeaderboard = NgpLeaderboard()

      private val RESPONSE_NAMES: List<String> = listOf(
        "__typename",
      )
    }
  }

  /**
   * Reads and writes the fields selected on NGPLeaderboard. On reading, it works on the object
   * NgpLeaderboard has already rewound, sharing that object rather than opening one of its own.
   */
  public class OnNGPLeaderboard private constructor() :
      Adapter<com.netflix.nfgsdk.internal.graphql.data.LeaderboardInfoQuery.OnNGPLeaderboard> {
    public fun readValue(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.LeaderboardInfoQuery.OnNGPLeaderboard {
      var name: String? = null
      var totalPlayerEntries: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          // NullableIntAdapter turns a JSON null into null instead of failing, as the plain
          // IntAdapter would.
          1 -> totalPlayerEntries = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // name is required, so name!! throws NullPointerException when it is absent.
      // totalPlayerEntries may be absent or null.
      return com.netflix.nfgsdk.internal.graphql.data.LeaderboardInfoQuery.OnNGPLeaderboard(name!!, totalPlayerEntries)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.LeaderboardInfoQuery.OnNGPLeaderboard {
      return readValue(reader, customScalarAdapters)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.LeaderboardInfoQuery.OnNGPLeaderboard,
    ) {
      writeValue(writer, customScalarAdapters, value)
    }

    public fun writeValue(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.LeaderboardInfoQuery.OnNGPLeaderboard,
    ) {
      // No beginObject here, so the caller must already have opened the enclosing object.
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.getName())
      writer.name("totalPlayerEntries")
      // totalPlayerEntries is always written, as JSON null when it holds no value.
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.getTotalPlayerEntries())
    }

    public companion object {
      @JvmField
      public val INSTANCE: OnNGPLeaderboard = OnNGPLeaderboard()

      /**
       * Index 0 is name and index 1 is totalPlayerEntries, matching the when branches in
       * readValue.
       */
      private val RESPONSE_NAMES: List<String> = listOf(
        "name",
        "totalPlayerEntries",
      )
    }
  }
}
