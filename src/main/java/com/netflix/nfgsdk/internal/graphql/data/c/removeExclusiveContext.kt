package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.VolleyError

/**
 * Response adapters of the slot ids query.
 */
public class removeExclusiveContext {
  public class NetworkError private constructor() : Adapter<VolleyError.NetworkError> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        VolleyError.NetworkError {
      var ngpProgress_slots: List<VolleyError.NgpProgress_slot>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ngpProgress_slots = NgpProgress_slot.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return VolleyError.NetworkError(ngpProgress_slots = ngpProgress_slots!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: VolleyError.NetworkError) {
      writer.name("ngpProgress_slots")
      NgpProgress_slot.obj().list().toJson(writer, customScalarAdapters, value.values())
    }

    public companion object {
      @JvmField
      public val AuthFailureError_3: NetworkError = NetworkError()

      private val RESPONSE_NAMES: List<String> = listOf("ngpProgress_slots")
    }
  }

  public object NgpProgress_slot : Adapter<VolleyError.NgpProgress_slot> {
    private val RESPONSE_NAMES: List<String> = listOf("slotClientId", "currentSnapshot")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        VolleyError.NgpProgress_slot {
      var slotClientId: String? = null
      var currentSnapshot: VolleyError.CurrentSnapshot? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> slotClientId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> currentSnapshot = CurrentSnapshot.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return VolleyError.NgpProgress_slot(slotClientId = slotClientId!!, currentSnapshot = currentSnapshot!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: VolleyError.NgpProgress_slot) {
      writer.name("slotClientId")
      StringAdapter.toJson(writer, customScalarAdapters, value.valueOf())
      writer.name("currentSnapshot")
      CurrentSnapshot.obj().toJson(writer, customScalarAdapters, value.currentSnapshot)
    }
  }

  public object CurrentSnapshot : Adapter<VolleyError.CurrentSnapshot> {
    private val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        VolleyError.CurrentSnapshot {
      var id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return VolleyError.CurrentSnapshot(id = id!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: VolleyError.CurrentSnapshot) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}
