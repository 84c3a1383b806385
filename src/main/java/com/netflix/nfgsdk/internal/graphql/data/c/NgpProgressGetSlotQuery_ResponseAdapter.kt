package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.fragment.ReinitForVppaAdapters
import com.netflix.nfgsdk.internal.graphql.data.send

object NgpProgressGetSlotQuery_ResponseAdapter {
  object Data : Adapter<send.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("ngpProgress_slot")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): send.Data {
      var ngpProgress_slot: send.NgpProgress_slot? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ngpProgress_slot = NgpProgress_slot.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return send.Data(ngpProgress_slot = ngpProgress_slot)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: send.Data) {
      writer.name("ngpProgress_slot")
      NgpProgress_slot.obj(true).nullable().toJson(writer, customScalarAdapters, value.JSONException())
    }
  }

  object NgpProgress_slot : Adapter<send.NgpProgress_slot> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): send.NgpProgress_slot {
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
      val onNGPProgress_Slot = if (possibleTypes("NGPProgress_Slot").evaluate(customScalarAdapters.variables(), __typename))
        OnNGPProgress_Slot.fromJson(reader, customScalarAdapters)
      else
        null
      reader.rewind()
      val onNGPProgress_ValidationError = if (possibleTypes("NGPProgress_ValidationError").evaluate(customScalarAdapters.variables(), __typename))
        OnNGPProgress_ValidationError.fromJson(reader, customScalarAdapters)
      else
        null
      return send.NgpProgress_slot(
        __typename = __typename,
        onNGPProgress_Slot = onNGPProgress_Slot,
        onNGPProgress_ValidationError = onNGPProgress_ValidationError,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: send.NgpProgress_slot) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.JSONException())
      if (value.AuthFailureError() != null) {
        OnNGPProgress_Slot.toJson(writer, customScalarAdapters, value.AuthFailureError()!!)
      }
      if (value.valueOf() != null) {
        OnNGPProgress_ValidationError.toJson(writer, customScalarAdapters, value.valueOf()!!)
      }
    }
  }

  object OnNGPProgress_Slot : Adapter<send.OnNGPProgress_Slot> {
    private val RESPONSE_NAMES: List<String> = listOf("slotClientId", "currentSnapshot")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): send.OnNGPProgress_Slot {
      var slotClientId: String? = null
      var currentSnapshot: send.CurrentSnapshot? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> slotClientId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> currentSnapshot = CurrentSnapshot.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return send.OnNGPProgress_Slot(slotClientId = slotClientId!!, currentSnapshot = currentSnapshot!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: send.OnNGPProgress_Slot) {
      writer.name("slotClientId")
      StringAdapter.toJson(writer, customScalarAdapters, value.slotClientId)
      writer.name("currentSnapshot")
      CurrentSnapshot.obj(true).toJson(writer, customScalarAdapters, value.valueOf())
    }
  }

  object CurrentSnapshot : Adapter<send.CurrentSnapshot> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): send.CurrentSnapshot {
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
      val snapshot = ReinitForVppaAdapters.ReinitForVppaAdapter.fromJson(reader, customScalarAdapters)
      return send.CurrentSnapshot(__typename = __typename, snapshot = snapshot)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: send.CurrentSnapshot) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ReinitForVppaAdapters.ReinitForVppaAdapter.toJson(writer, customScalarAdapters, value.JSONException())
    }
  }

  object OnNGPProgress_ValidationError : Adapter<send.OnNGPProgress_ValidationError> {
    private val RESPONSE_NAMES: List<String> = listOf("description")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): send.OnNGPProgress_ValidationError {
      var description: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return send.OnNGPProgress_ValidationError(description = description)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: send.OnNGPProgress_ValidationError) {
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.AuthFailureError())
    }
  }
}
