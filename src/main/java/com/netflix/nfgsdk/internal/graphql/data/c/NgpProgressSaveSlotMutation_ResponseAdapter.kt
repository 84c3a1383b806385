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
import com.netflix.nfgsdk.internal.graphql.data.EventSender
import com.netflix.nfgsdk.internal.graphql.data.fragment.ReinitForVppaAdapters

object NgpProgressSaveSlotMutation_ResponseAdapter {
  object Data : Adapter<EventSender.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("ngpProgress_saveSlot")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EventSender.Data {
      var ngpProgress_saveSlot: EventSender.NgpProgress_saveSlot? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ngpProgress_saveSlot = NgpProgress_saveSlot.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return EventSender.Data(ngpProgress_saveSlot = ngpProgress_saveSlot)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: EventSender.Data) {
      writer.name("ngpProgress_saveSlot")
      NgpProgress_saveSlot.obj(true).nullable().toJson(writer, customScalarAdapters, value.NetworkError())
    }
  }

  object NgpProgress_saveSlot : Adapter<EventSender.NgpProgress_saveSlot> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EventSender.NgpProgress_saveSlot {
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
      val onNGPProgress_SlotConflictError = if (possibleTypes("NGPProgress_SlotConflictError").evaluate(customScalarAdapters.variables(), __typename))
        OnNGPProgress_SlotConflictError.fromJson(reader, customScalarAdapters)
      else
        null
      reader.rewind()
      val onNGPProgress_SaveSlotSuccess = if (possibleTypes("NGPProgress_SaveSlotSuccess").evaluate(customScalarAdapters.variables(), __typename))
        OnNGPProgress_SaveSlotSuccess.fromJson(reader, customScalarAdapters)
      else
        null
      reader.rewind()
      val onNGPProgress_ValidationError = if (possibleTypes("NGPProgress_ValidationError").evaluate(customScalarAdapters.variables(), __typename))
        OnNGPProgress_ValidationError.fromJson(reader, customScalarAdapters)
      else
        null
      return EventSender.NgpProgress_saveSlot(
        __typename = __typename,
        onNGPProgress_SlotConflictError = onNGPProgress_SlotConflictError,
        onNGPProgress_SaveSlotSuccess = onNGPProgress_SaveSlotSuccess,
        onNGPProgress_ValidationError = onNGPProgress_ValidationError,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: EventSender.NgpProgress_saveSlot) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.values())
      if (value.NetworkError() != null) {
        OnNGPProgress_SlotConflictError.toJson(writer, customScalarAdapters, value.NetworkError()!!)
      }
      if (value.valueOf() != null) {
        OnNGPProgress_SaveSlotSuccess.toJson(writer, customScalarAdapters, value.valueOf()!!)
      }
      if (value.AuthFailureError() != null) {
        OnNGPProgress_ValidationError.toJson(writer, customScalarAdapters, value.AuthFailureError()!!)
      }
    }
  }

  object OnNGPProgress_SlotConflictError : Adapter<EventSender.OnNGPProgress_SlotConflictError> {
    private val RESPONSE_NAMES: List<String> = listOf("currentSnapshot")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EventSender.OnNGPProgress_SlotConflictError {
      var currentSnapshot: EventSender.CurrentSnapshot? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> currentSnapshot = CurrentSnapshot.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return EventSender.OnNGPProgress_SlotConflictError(currentSnapshot = currentSnapshot)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: EventSender.OnNGPProgress_SlotConflictError) {
      writer.name("currentSnapshot")
      CurrentSnapshot.obj(true).nullable().toJson(writer, customScalarAdapters, value.AuthFailureError())
    }
  }

  object CurrentSnapshot : Adapter<EventSender.CurrentSnapshot> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EventSender.CurrentSnapshot {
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
      return EventSender.CurrentSnapshot(__typename = __typename, snapshot = snapshot)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: EventSender.CurrentSnapshot) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ReinitForVppaAdapters.ReinitForVppaAdapter.toJson(writer, customScalarAdapters, value.JSONException())
    }
  }

  object OnNGPProgress_SaveSlotSuccess : Adapter<EventSender.OnNGPProgress_SaveSlotSuccess> {
    private val RESPONSE_NAMES: List<String> = listOf("slot")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EventSender.OnNGPProgress_SaveSlotSuccess {
      var slot: EventSender.Slot? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> slot = Slot.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return EventSender.OnNGPProgress_SaveSlotSuccess(slot = slot!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: EventSender.OnNGPProgress_SaveSlotSuccess) {
      writer.name("slot")
      Slot.obj().toJson(writer, customScalarAdapters, value.AuthFailureError())
    }
  }

  object Slot : Adapter<EventSender.Slot> {
    private val RESPONSE_NAMES: List<String> = listOf("slotClientId", "currentSnapshot")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EventSender.Slot {
      var slotClientId: String? = null
      var currentSnapshot: EventSender.CurrentSnapshot1? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> slotClientId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> currentSnapshot = CurrentSnapshot1.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return EventSender.Slot(slotClientId = slotClientId!!, currentSnapshot = currentSnapshot!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: EventSender.Slot) {
      writer.name("slotClientId")
      StringAdapter.toJson(writer, customScalarAdapters, value.slotClientId)
      writer.name("currentSnapshot")
      CurrentSnapshot1.obj(true).toJson(writer, customScalarAdapters, value.NetworkError())
    }
  }

  object CurrentSnapshot1 : Adapter<EventSender.CurrentSnapshot1> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EventSender.CurrentSnapshot1 {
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
      return EventSender.CurrentSnapshot1(__typename = __typename, snapshot = snapshot)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: EventSender.CurrentSnapshot1) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ReinitForVppaAdapters.ReinitForVppaAdapter.toJson(writer, customScalarAdapters, value.valueOf())
    }
  }

  object OnNGPProgress_ValidationError : Adapter<EventSender.OnNGPProgress_ValidationError> {
    private val RESPONSE_NAMES: List<String> = listOf("description")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EventSender.OnNGPProgress_ValidationError {
      var description: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return EventSender.OnNGPProgress_ValidationError(description = description)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: EventSender.OnNGPProgress_ValidationError) {
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.values())
    }
  }
}
