package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

class NoConnectionError {
  object ResourceAdapter : Adapter<Request.Node> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Request.Node {
      return read(reader, customScalarAdapters)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Request.Node) {
      write(writer, customScalarAdapters, value)
    }

    /**
     * The nested adapter writes its fields into this same object, so no beginObject separates them
     * from __typename.
     */
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Request.Node) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.AuthFailureError())
      LeaderboardEntryAdapters.LeaderboardEntryAdapter.toJson(writer, customScalarAdapters, value.values())
    }

    /**
     * Needs a rewindable reader: after reading __typename it rewinds so
     * LeaderboardEntryAdapters.LeaderboardEntryAdapter starts at the object's first field.
     */
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Request.Node {
      // Typename must be queried to know what object we are reading
      var __typename: String? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      // Throws IllegalStateException when the object has no __typename.
      if (__typename == null) error("__typename was not found")
      reader.rewind()

      val type = LeaderboardEntryAdapters.LeaderboardEntryAdapter.fromJson(
          reader = reader,
          customScalarAdapters = customScalarAdapters
      )

      return Request.Node(
          __typename = __typename,
          leaderboardEntry = type
      )
    }

    private val RESPONSE_NAMES = listOf("__typename")
  }

  object NodeAdapter : Adapter<Request.values> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Request.values {
      return read(reader, customScalarAdapters)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Request.values) {
      write(writer, customScalarAdapters, value)
    }

    /**
     * A missing node field makes the !! throw NullPointerException.
     */
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Request.values {
      var node: Request.Node? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the node object in memory, which lets ResourceAdapter.read rewind
          // it.
          0 -> node = ResourceAdapter.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return Request.values(
          node = node!!,
      )
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Request.values) {
      writer.name("node")
      ResourceAdapter.obj(true).toJson(writer, customScalarAdapters, value.AuthFailureError())
    }

    private val RESPONSE_NAMES = listOf("node")
  }

  object PageInfoAdapter : Adapter<Request.PageInfo> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Request.PageInfo {
      return read(reader, customScalarAdapters)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Request.PageInfo) {
      write(writer, customScalarAdapters, value)
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Request.PageInfo) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The nested adapter writes the page info fields into the same object as __typename.
      EventAddedAdapters.EventAddedAdapter.toJson(writer, customScalarAdapters, value.JSONException())
    }

    /**
     * Same pattern as ResourceAdapter.read: read __typename, rewind, then hand the whole object to
     * EventAddedAdapters.EventAddedAdapter.
     */
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Request.PageInfo {
      // Typename must be queried to know what object we are reading
      var __typename: String? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      if (__typename == null) error("__typename was not found")
      reader.rewind()

      val added = EventAddedAdapters.EventAddedAdapter.fromJson(
          reader = reader,
          adapters = customScalarAdapters
      )

      return Request.PageInfo(
          __typename = __typename,
          pageInfo = added
      )
    }

    private val RESPONSE_NAMES = listOf("__typename")
  }

  object RequestAdapter : Adapter<Request> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Request {
      return read(reader, customScalarAdapters)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Request) {
      write(writer, customScalarAdapters, value)
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Request) {
      writer.name("pageInfo")
      PageInfoAdapter.obj(true).toJson(writer, customScalarAdapters, value.NetworkError())
      writer.name("edges")
      NodeAdapter.obj().list().toJson(writer, customScalarAdapters, value.AuthFailureError())
    }

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Request {
      var pageInfo: Request.PageInfo? = null
      var edges: List<Request.values>? = null
      while (true) {
        when (reader.selectName(FIELD_NAMES)) {
          // Buffered because PageInfoAdapter.read rewinds to reread the object after __typename.
          0 -> pageInfo = PageInfoAdapter.obj(true).fromJson(reader, customScalarAdapters)
          // Unbuffered: NodeAdapter.read only moves forward and buffers its own node. An empty
          // edges array gives an empty list, which passes the !! below.
          1 -> edges = NodeAdapter.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Both fields are required; if either is absent from the response, !! throws
      // NullPointerException.
      return Request(
          pageInfo = pageInfo!!,
          edges = edges!!,
      )
    }

    private val FIELD_NAMES = listOf(
        "pageInfo",
        "edges",
    )
  }
}
