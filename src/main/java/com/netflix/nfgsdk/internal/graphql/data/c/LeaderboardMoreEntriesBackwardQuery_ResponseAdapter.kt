/*
 * Converts the JSON response of the backward leaderboard page query to and from its Kotlin model.
 * Reading runs from Data to NgpLeaderboard, then OnNGPLeaderboard, then MoreEntries, and finally
 * the shared leaderboard entries fragment adapter. Each object that needs a type check is wrapped
 * in obj(true), so its adapter can read __typename, rewind, and read the same object again.
 * Writing follows the same chain, with each fragment's fields placed flat in the object its parent
 * opened. Every adapter is reached through its INSTANCE, and its toJson and fromJson just forward
 * to writeValue and readValue.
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

/**
 * Holds no state of its own and only groups the four nested adapters. Each of them is created once
 * by its private constructor and reached through its INSTANCE.
 */
public class LeaderboardMoreEntriesBackwardQuery_ResponseAdapter {
  /**
   * Adapter for the object holding a nullable ngpLeaderboard. The leaderboard in turn carries name
   * and a moreEntries object.
   */
  public class Data private constructor() :
      Adapter<com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesBackwardQuery.Data> {
    /**
     * Writes only the ngpLeaderboard pair, so the enclosing object must already be open when this
     * is called.
     */
    public fun writeValue(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesBackwardQuery.Data,
    ) {
      writer.name("ngpLeaderboard")
      // obj(true) wraps the leaderboard in its own JSON object. nullable() writes JSON null when
      // it is absent.
      LeaderboardMoreEntriesBackwardQuery_ResponseAdapter.NgpLeaderboard.INSTANCE.obj(true).nullable().toJson(writer, customScalarAdapters, value.getNgpLeaderboard())
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesBackwardQuery.Data {
      return readValue(reader, customScalarAdapters)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesBackwardQuery.Data,
    ) {
      writeValue(writer, customScalarAdapters, value)
    }

    /**
     * Loops while selectName returns 0 and stops as soon as it reports no further listed field. A
     * field given twice keeps the later value.
     */
    public fun readValue(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesBackwardQuery.Data {
      var ngpLeaderboard: com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesBackwardQuery.NgpLeaderboard? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the object so NgpLeaderboard can rewind after reading __typename. A missing
          // field leaves ngpLeaderboard null.
          0 -> ngpLeaderboard = LeaderboardMoreEntriesBackwardQuery_ResponseAdapter.NgpLeaderboard.INSTANCE.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesBackwardQuery.Data(ngpLeaderboard)
    }

    public companion object {
      @JvmField
      public val INSTANCE: Data = Data()

      /**
       * Index 0 of this list is the branch that readValue matches. Adding a field means adding
       * both a name here and a branch there.
       */
      private val RESPONSE_NAMES: List<String> = listOf(
        "ngpLeaderboard",
      )
    }
  }

  /**
   * Adapter for the polymorphic leaderboard. The NGPLeaderboard fields are present only when
   * __typename matches that type.
   */
  public class NgpLeaderboard private constructor() :
      Adapter<com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesBackwardQuery.NgpLeaderboard> {
    /**
     * __typename is written first, so a reader of this output can make the same type decision that
     * readValue makes.
     */
    public fun writeValue(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesBackwardQuery.NgpLeaderboard,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.get__typename())
      // Skipped for any other type, so the output then holds only __typename.
      if (value.getOnNGPLeaderboard() != null) {
        // name and moreEntries go inline into the same object as __typename, without a nested
        // object.
        OnNGPLeaderboard.INSTANCE.writeValue(writer, customScalarAdapters, value.getOnNGPLeaderboard()!!)
      }
    }

    /**
     * Needs a reader that can rewind, which the obj(true) wrapper in Data.readValue provides.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesBackwardQuery.NgpLeaderboard {
      return readValue(reader, customScalarAdapters)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesBackwardQuery.NgpLeaderboard,
    ) {
      writeValue(writer, customScalarAdapters, value)
    }

    public fun readValue(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesBackwardQuery.NgpLeaderboard {
      var __typename: String? = null

      // First pass, which looks only for __typename. name and moreEntries are not matched here and
      // are picked up after the rewind.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws IllegalStateException when __typename is missing, since the type check below needs
      // it.
      checkNotNull(__typename) {
        "__typename was not found"
      }
      // The NGPLeaderboard fields are read from the same object once __typename is known
      reader.rewind()
      // Any type name other than NGPLeaderboard gives null here rather than an error.
      val onNGPLeaderboard = if (possibleTypes("NGPLeaderboard").evaluate(customScalarAdapters.variables(), __typename))
        // For example, __typename "NGPLeaderboard" reaches this call, which then reads name and
        // moreEntries from the rewound object.
        OnNGPLeaderboard.INSTANCE.readValue(reader, customScalarAdapters)
      else
        null
      // The type name is kept in both cases, so a non-matching type stays distinguishable from a
      // null leaderboard.
      return com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesBackwardQuery.NgpLeaderboard(__typename, onNGPLeaderboard)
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
   * Adapter for the NGPLeaderboard fields, name and moreEntries.
   */
  public class OnNGPLeaderboard private constructor() :
      Adapter<com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesBackwardQuery.OnNGPLeaderboard> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesBackwardQuery.OnNGPLeaderboard {
      return readValue(reader, customScalarAdapters)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesBackwardQuery.OnNGPLeaderboard,
    ) {
      writeValue(writer, customScalarAdapters, value)
    }

    /**
     * Runs on the rewound object, so __typename appears again here but matches no listed name and
     * is not stored.
     */
    public fun readValue(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesBackwardQuery.OnNGPLeaderboard {
      var name: String? = null
      var moreEntries: com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesBackwardQuery.MoreEntries? = null

      // If name or moreEntries occurs twice, the later value overwrites the earlier one.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          // moreEntries is buffered so MoreEntries can rewind over it after reading __typename.
          1 -> moreEntries = MoreEntries.INSTANCE.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // name is required, so name!! throws NullPointerException when it is absent. moreEntries may
      // be absent or null.
      return com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesBackwardQuery.OnNGPLeaderboard(name!!, moreEntries)
    }

    public fun writeValue(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesBackwardQuery.OnNGPLeaderboard,
    ) {
      // No beginObject here, so these fields land in whatever object the caller has open.
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.getName())
      writer.name("moreEntries")
      // A null moreEntries becomes JSON null. Otherwise obj(true) opens a new nested object that
      // MoreEntries fills.
      MoreEntries.INSTANCE.obj(true).nullable().toJson(writer, customScalarAdapters, value.getMoreEntries())
    }

    public companion object {
      @JvmField
      public val INSTANCE: OnNGPLeaderboard = OnNGPLeaderboard()

      private val RESPONSE_NAMES: List<String> = listOf(
        "name",
        "moreEntries",
      )
    }
  }

  /**
   * Adapter for moreEntries. Unlike the NGPLeaderboard checks, the fragment is read for every
   * __typename.
   */
  public class MoreEntries private constructor() :
      Adapter<com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesBackwardQuery.MoreEntries> {
    /**
     * Uses the same two-pass read as NgpLeaderboard: __typename first, then a rewind so the
     * fragment can read the object.
     */
    public fun readValue(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesBackwardQuery.MoreEntries {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A moreEntries object without __typename fails here with IllegalStateException, before the
      // fragment is read.
      checkNotNull(__typename) {
        "__typename was not found"
      }
      // The fragment fields are read from the same object once __typename is known
      reader.rewind()
      // The fragment adapter reads the object from its start, so this call must stay after
      // reader.rewind().
      val leaderboardEntries = com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntriesImpl_ResponseAdapter.LeaderboardEntriesAdapter.read(reader, customScalarAdapters)
      // For example, a moreEntries of type NGPLeaderboard_EntriesConnection yields that type name
      // plus the fragment read from the same JSON object.
      return com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesBackwardQuery.MoreEntries(__typename, leaderboardEntries)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesBackwardQuery.MoreEntries {
      return readValue(reader, customScalarAdapters)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesBackwardQuery.MoreEntries,
    ) {
      writeValue(writer, customScalarAdapters, value)
    }

    public fun writeValue(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesBackwardQuery.MoreEntries,
    ) {
      // __typename comes first, and the fragment then writes its own fields into this same object.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.get__typename())
      // Relies on the obj(true) wrapper in OnNGPLeaderboard.writeValue having opened the
      // moreEntries object before these fields are written.
      com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntriesImpl_ResponseAdapter.LeaderboardEntriesAdapter.write(writer, customScalarAdapters, value.getLeaderboardEntries())
    }

    public companion object {
      @JvmField
      public val INSTANCE: MoreEntries = MoreEntries()

      private val RESPONSE_NAMES: List<String> = listOf(
        "__typename",
      )
    }
  }
}
