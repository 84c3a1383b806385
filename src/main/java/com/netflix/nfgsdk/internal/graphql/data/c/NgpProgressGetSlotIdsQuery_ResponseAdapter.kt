/*
 * Reads and writes the response of the slot-id query: a required list of slots, each with a client
 * id and the id of its current snapshot. Data walks the top-level object and hands the array to
 * NgpProgress_slot through list(), which applies the slot adapter to every element. Each slot then
 * reads its nested CurrentSnapshot. There are no type checks or fragments, so objects use the
 * unbuffered obj() and nothing is rewound. Data is a class with a private constructor reached
 * through INSTANCE, with its field names kept in the companion.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.NgpProgressGetSlotIdsQuery

/**
 * Response adapters of the slot ids query.
 */
public class NgpProgressGetSlotIdsQuery_ResponseAdapter {
  public class Data private constructor() : Adapter<NgpProgressGetSlotIdsQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpProgressGetSlotIdsQuery.Data {
      var ngpProgress_slots: List<NgpProgressGetSlotIdsQuery.NgpProgress_slot>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // An empty JSON array gives an empty list, and a missing field leaves the variable null
          // so the !! below throws NullPointerException.
          0 -> ngpProgress_slots = NgpProgress_slot.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpProgressGetSlotIdsQuery.Data(ngpProgress_slots = ngpProgress_slots!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: NgpProgressGetSlotIdsQuery.Data) {
      writer.name("ngpProgress_slots")
      NgpProgress_slot.obj().list().toJson(writer, customScalarAdapters, value.getNgpProgress_slots())
    }

    public companion object {
      @JvmField
      public val INSTANCE: Data = Data()

      private val RESPONSE_NAMES: List<String> = listOf("ngpProgress_slots")
    }
  }

  public object NgpProgress_slot : Adapter<NgpProgressGetSlotIdsQuery.NgpProgress_slot> {
    private val RESPONSE_NAMES: List<String> = listOf("slotClientId", "currentSnapshot")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpProgressGetSlotIdsQuery.NgpProgress_slot {
      var slotClientId: String? = null
      var currentSnapshot: NgpProgressGetSlotIdsQuery.CurrentSnapshot? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> slotClientId = StringAdapter.fromJson(reader, customScalarAdapters)
          // currentSnapshot is not wrapped in nullable, and a slot without it fails at the !!
          // below.
          1 -> currentSnapshot = CurrentSnapshot.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both slot fields are required, so a slot missing either one throws NullPointerException.
      return NgpProgressGetSlotIdsQuery.NgpProgress_slot(slotClientId = slotClientId!!, currentSnapshot = currentSnapshot!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: NgpProgressGetSlotIdsQuery.NgpProgress_slot) {
      writer.name("slotClientId")
      StringAdapter.toJson(writer, customScalarAdapters, value.getSlotClientId())
      writer.name("currentSnapshot")
      CurrentSnapshot.obj().toJson(writer, customScalarAdapters, value.currentSnapshot)
    }
  }

  public object CurrentSnapshot : Adapter<NgpProgressGetSlotIdsQuery.CurrentSnapshot> {
    private val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpProgressGetSlotIdsQuery.CurrentSnapshot {
      var id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id must be present, otherwise the !! throws NullPointerException.
      return NgpProgressGetSlotIdsQuery.CurrentSnapshot(id = id!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: NgpProgressGetSlotIdsQuery.CurrentSnapshot) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}
