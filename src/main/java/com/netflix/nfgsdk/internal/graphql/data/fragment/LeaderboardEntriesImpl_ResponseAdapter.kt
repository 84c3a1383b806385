/*
 * Converts the JSON for a paginated list of leaderboard entries to and from LeaderboardEntries
 * objects. LeaderboardEntriesAdapter reads pageInfo and edges, and each edge's node goes through
 * EdgeAdapter and then NodeAdapter. NodeAdapter and PageInfoAdapter note the object's __typename
 * and then hand the same JSON object to the entry and page info fragment adapters. Both of them
 * read __typename and then rewind, so their callers wrap them with obj(true), which buffers the
 * object first. On output, the fragment fields are written into the same object as __typename
 * rather than into a nested one, and missing required fields throw while the JSON is read.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

class LeaderboardEntriesImpl_ResponseAdapter {
  /**
   * Adapts a Node, which pairs the object's __typename with a LeaderboardEntry taken from the same
   * JSON object.
   */
  object NodeAdapter : Adapter<LeaderboardEntries.Node> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardEntries.Node {
      return read(reader, customScalarAdapters)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaderboardEntries.Node) {
      write(writer, customScalarAdapters, value)
    }

    /**
     * The nested adapter writes its fields into this same object, so no beginObject separates them
     * from __typename.
     */
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaderboardEntries.Node) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.get__typename())
      // LeaderboardEntryAdapter.toJson writes position, rank, statValue and player as names, so
      // they land beside __typename.
      LeaderboardEntryImpl_ResponseAdapter.LeaderboardEntryAdapter.toJson(writer, customScalarAdapters, value.getLeaderboardEntry())
    }

    /**
     * Needs a rewindable reader: after reading __typename it rewinds so
     * LeaderboardEntryImpl_ResponseAdapter.LeaderboardEntryAdapter starts at the object's first field.
     */
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardEntries.Node {
      // Typename must be queried to know what object we are reading
      var __typename: String? = null
      // selectName gives 0 only for __typename, the single entry in RESPONSE_NAMES. The first
      // other result ends the loop and leaves the reader partway through the object.
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      // Throws IllegalStateException when the object has no __typename.
      if (__typename == null) error("__typename was not found")
      reader.rewind()

      // After the rewind, LeaderboardEntryAdapter.fromJson scans every field from the start. It
      // returns at the first selectName result outside its own four indexes.
      val leaderboardEntry = LeaderboardEntryImpl_ResponseAdapter.LeaderboardEntryAdapter.fromJson(
          reader = reader,
          customScalarAdapters = customScalarAdapters
      )

      return LeaderboardEntries.Node(
          __typename = __typename,
          leaderboardEntry = leaderboardEntry
      )
    }

    private val RESPONSE_NAMES = listOf("__typename")
  }

  /**
   * Adapts an Edge, whose only field is the required node object.
   */
  object EdgeAdapter : Adapter<LeaderboardEntries.Edge> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardEntries.Edge {
      return read(reader, customScalarAdapters)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaderboardEntries.Edge) {
      write(writer, customScalarAdapters, value)
    }

    /**
     * A missing node field makes the !! throw NullPointerException.
     */
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardEntries.Edge {
      var node: LeaderboardEntries.Node? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the node object in memory, which lets NodeAdapter.read rewind
          // it.
          0 -> node = NodeAdapter.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return LeaderboardEntries.Edge(
          node = node!!,
      )
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaderboardEntries.Edge) {
      writer.name("node")
      // The object adapter writes braces around the node, and NodeAdapter.write fills them with
      // __typename and the entry fields.
      NodeAdapter.obj(true).toJson(writer, customScalarAdapters, value.getNode())
    }

    private val RESPONSE_NAMES = listOf("node")
  }

  /**
   * Adapts the page info wrapper, which pairs __typename with the PageInfo fragment read from the
   * same JSON object.
   */
  object PageInfoAdapter : Adapter<LeaderboardEntries.PageInfo> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardEntries.PageInfo {
      return read(reader, customScalarAdapters)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaderboardEntries.PageInfo) {
      write(writer, customScalarAdapters, value)
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaderboardEntries.PageInfo) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The nested adapter writes the page info fields into the same object as __typename.
      PageInfoImpl_ResponseAdapter.PageInfoAdapter.toJson(writer, customScalarAdapters, value.getPageInfo())
    }

    /**
     * Same pattern as NodeAdapter.read: read __typename, rewind, then hand the whole object to
     * PageInfoImpl_ResponseAdapter.PageInfoAdapter.
     */
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardEntries.PageInfo {
      // Typename must be queried to know what object we are reading
      var __typename: String? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      // error throws IllegalStateException, so an object without __typename fails here before the
      // rewind.
      if (__typename == null) error("__typename was not found")
      reader.rewind()

      // PageInfoAdapter.fromJson throws NullPointerException if hasNextPage or hasPreviousPage is
      // missing, while the cursors may be absent.
      val pageInfo = PageInfoImpl_ResponseAdapter.PageInfoAdapter.fromJson(
          reader = reader,
          adapters = customScalarAdapters
      )

      return LeaderboardEntries.PageInfo(
          __typename = __typename,
          pageInfo = pageInfo
      )
    }

    private val RESPONSE_NAMES = listOf("__typename")
  }

  /**
   * Adapts the top-level list object. Like the other adapters here, it reads and writes only
   * fields, so its caller opens and closes the enclosing object.
   */
  object LeaderboardEntriesAdapter : Adapter<LeaderboardEntries> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardEntries {
      return read(reader, customScalarAdapters)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaderboardEntries) {
      write(writer, customScalarAdapters, value)
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaderboardEntries) {
      writer.name("pageInfo")
      // The object adapter supplies the pageInfo braces, and PageInfoAdapter.write puts __typename
      // and the four page info fields inside them.
      PageInfoAdapter.obj(true).toJson(writer, customScalarAdapters, value.getPageInfo())
      writer.name("edges")
      // Writes a JSON array in which each edge gets its own braces from obj(), and
      // EdgeAdapter.write puts a single node name inside them.
      EdgeAdapter.obj().list().toJson(writer, customScalarAdapters, value.getEdges())
    }

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardEntries {
      var pageInfo: LeaderboardEntries.PageInfo? = null
      var edges: List<LeaderboardEntries.Edge>? = null
      while (true) {
        // Index 0 is pageInfo and 1 is edges, following RESPONSE_NAMES, and the two may arrive in
        // either order.
        when (reader.selectName(RESPONSE_NAMES)) {
          // Buffered because PageInfoAdapter.read rewinds to reread the object after __typename.
          0 -> pageInfo = PageInfoAdapter.obj(true).fromJson(reader, customScalarAdapters)
          // Unbuffered: EdgeAdapter.read only moves forward and buffers its own node. An empty
          // edges array gives an empty list, which passes the !! below.
          1 -> edges = EdgeAdapter.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Both fields are required; if either is absent from the response, !! throws
      // NullPointerException.
      return LeaderboardEntries(
          pageInfo = pageInfo!!,
          edges = edges!!,
      )
    }

    /**
     * The branch numbers in read are positions in this list, so the order here matters.
     */
    private val RESPONSE_NAMES = listOf(
        "pageInfo",
        "edges",
    )
  }
}
