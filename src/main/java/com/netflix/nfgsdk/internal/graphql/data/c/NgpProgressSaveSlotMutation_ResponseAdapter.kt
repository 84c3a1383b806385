/*
 * Converts the JSON response of the save-slot mutation into NgpProgressSaveSlotMutation objects
 * and back again. Data reads the optional top-level result and hands it to NgpProgress_saveSlot.
 * NgpProgress_saveSlot reads __typename, then rewinds before each of three type branches: conflict
 * error, success and validation error. A conflict carries a nullable CurrentSnapshot. A success
 * carries a Slot whose required snapshot is CurrentSnapshot1. Both snapshot adapters rewind and
 * delegate to the shared snapshot fragment adapter. Every adapter that rewinds is wrapped by its
 * parent with obj(true), which buffers the object first. Slot needs only plain obj(), because it
 * never rewinds.
 */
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
import com.netflix.nfgsdk.internal.graphql.data.NgpProgressSaveSlotMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.SnapshotImpl_ResponseAdapter

object NgpProgressSaveSlotMutation_ResponseAdapter {
  object Data : Adapter<NgpProgressSaveSlotMutation.Data> {
    /**
     * The index of each name here must match its branch number in the when below, because
     * selectName returns positions in this list.
     */
    private val RESPONSE_NAMES: List<String> = listOf("ngpProgress_saveSlot")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpProgressSaveSlotMutation.Data {
      var ngpProgress_saveSlot: NgpProgressSaveSlotMutation.NgpProgress_saveSlot? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the result object so NgpProgress_saveSlot can rewind in it.
          // nullable() maps a JSON null to a null result. A missing field also leaves the result
          // null.
          0 -> ngpProgress_saveSlot = NgpProgress_saveSlot.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpProgressSaveSlotMutation.Data(ngpProgress_saveSlot = ngpProgress_saveSlot)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: NgpProgressSaveSlotMutation.Data) {
      writer.name("ngpProgress_saveSlot")
      // Uses the same field name as fromJson, so written output can be read back. A null result
      // becomes JSON null.
      NgpProgress_saveSlot.obj(true).nullable().toJson(writer, customScalarAdapters, value.getNgpProgress_saveSlot())
    }
  }

  object NgpProgress_saveSlot : Adapter<NgpProgressSaveSlotMutation.NgpProgress_saveSlot> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpProgressSaveSlotMutation.NgpProgress_saveSlot {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // This first pass keeps only __typename. All other fields are read by the type adapters
          // after the rewind.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Parsing stops with IllegalStateException when __typename is absent, since it alone decides
      // which branch is filled.
      checkNotNull(__typename) {
        "__typename was not found"
      }
      // Moves back to the start of the buffered object, so each type adapter reads every field
      // regardless of where __typename appeared.
      reader.rewind()
      // Typically one of the three branches matches. For __typename "NGPProgress_SaveSlotSuccess",
      // only onNGPProgress_SaveSlotSuccess is filled and the other two stay null.
      val onNGPProgress_SlotConflictError = if (possibleTypes("NGPProgress_SlotConflictError").evaluate(customScalarAdapters.variables(), __typename))
        OnNGPProgress_SlotConflictError.fromJson(reader, customScalarAdapters)
      else
        null
      // Each branch needs its own rewind, because the adapter before it may have consumed the
      // object up to its end.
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
      return NgpProgressSaveSlotMutation.NgpProgress_saveSlot(
        __typename = __typename,
        onNGPProgress_SlotConflictError = onNGPProgress_SlotConflictError,
        onNGPProgress_SaveSlotSuccess = onNGPProgress_SaveSlotSuccess,
        onNGPProgress_ValidationError = onNGPProgress_ValidationError,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: NgpProgressSaveSlotMutation.NgpProgress_saveSlot) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.get__typename())
      // Present branches write their fields straight into this object without a wrapping name, so
      // a success adds a slot field beside __typename.
      if (value.getOnNGPProgress_SlotConflictError() != null) {
        OnNGPProgress_SlotConflictError.toJson(writer, customScalarAdapters, value.getOnNGPProgress_SlotConflictError()!!)
      }
      if (value.getOnNGPProgress_SaveSlotSuccess() != null) {
        OnNGPProgress_SaveSlotSuccess.toJson(writer, customScalarAdapters, value.getOnNGPProgress_SaveSlotSuccess()!!)
      }
      if (value.getOnNGPProgress_ValidationError() != null) {
        OnNGPProgress_ValidationError.toJson(writer, customScalarAdapters, value.getOnNGPProgress_ValidationError()!!)
      }
    }
  }

  object OnNGPProgress_SlotConflictError : Adapter<NgpProgressSaveSlotMutation.OnNGPProgress_SlotConflictError> {
    private val RESPONSE_NAMES: List<String> = listOf("currentSnapshot")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpProgressSaveSlotMutation.OnNGPProgress_SlotConflictError {
      var currentSnapshot: NgpProgressSaveSlotMutation.CurrentSnapshot? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The conflict snapshot may be null or absent, and both cases give a null
          // currentSnapshot. obj(true) buffers a present object for CurrentSnapshot's rewind.
          0 -> currentSnapshot = CurrentSnapshot.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpProgressSaveSlotMutation.OnNGPProgress_SlotConflictError(currentSnapshot = currentSnapshot)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: NgpProgressSaveSlotMutation.OnNGPProgress_SlotConflictError) {
      writer.name("currentSnapshot")
      // Writes JSON null when the conflict has no snapshot, so the field is always present in the
      // output.
      CurrentSnapshot.obj(true).nullable().toJson(writer, customScalarAdapters, value.getCurrentSnapshot())
    }
  }

  object CurrentSnapshot : Adapter<NgpProgressSaveSlotMutation.CurrentSnapshot> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpProgressSaveSlotMutation.CurrentSnapshot {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A snapshot object without __typename stops parsing with IllegalStateException.
      checkNotNull(__typename) {
        "__typename was not found"
      }
      // Rewinds so the snapshot fragment adapter reads the full object from its first field.
      reader.rewind()
      val snapshot = SnapshotImpl_ResponseAdapter.SnapshotAdapter.fromJson(reader, customScalarAdapters)
      return NgpProgressSaveSlotMutation.CurrentSnapshot(__typename = __typename, snapshot = snapshot)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: NgpProgressSaveSlotMutation.CurrentSnapshot) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment adapter adds its fields to the same object after __typename, mirroring the
      // single-object read in fromJson.
      SnapshotImpl_ResponseAdapter.SnapshotAdapter.toJson(writer, customScalarAdapters, value.getSnapshot())
    }
  }

  object OnNGPProgress_SaveSlotSuccess : Adapter<NgpProgressSaveSlotMutation.OnNGPProgress_SaveSlotSuccess> {
    private val RESPONSE_NAMES: List<String> = listOf("slot")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpProgressSaveSlotMutation.OnNGPProgress_SaveSlotSuccess {
      var slot: NgpProgressSaveSlotMutation.Slot? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Plain obj() is enough here, because Slot reads its fields in one pass and never
          // rewinds.
          0 -> slot = Slot.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // slot is required on success. A missing slot makes the !! throw NullPointerException.
      return NgpProgressSaveSlotMutation.OnNGPProgress_SaveSlotSuccess(slot = slot!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: NgpProgressSaveSlotMutation.OnNGPProgress_SaveSlotSuccess) {
      writer.name("slot")
      Slot.obj().toJson(writer, customScalarAdapters, value.getSlot())
    }
  }

  object Slot : Adapter<NgpProgressSaveSlotMutation.Slot> {
    private val RESPONSE_NAMES: List<String> = listOf("slotClientId", "currentSnapshot")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpProgressSaveSlotMutation.Slot {
      var slotClientId: String? = null
      var currentSnapshot: NgpProgressSaveSlotMutation.CurrentSnapshot1? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> slotClientId = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the snapshot because CurrentSnapshot1 rewinds it before delegating
          // to the fragment adapter.
          1 -> currentSnapshot = CurrentSnapshot1.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // slotClientId and currentSnapshot must both be present. Either missing makes parsing fail
      // with NullPointerException.
      return NgpProgressSaveSlotMutation.Slot(slotClientId = slotClientId!!, currentSnapshot = currentSnapshot!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: NgpProgressSaveSlotMutation.Slot) {
      writer.name("slotClientId")
      StringAdapter.toJson(writer, customScalarAdapters, value.slotClientId)
      writer.name("currentSnapshot")
      CurrentSnapshot1.obj(true).toJson(writer, customScalarAdapters, value.getCurrentSnapshot())
    }
  }

  /**
   * Reads and writes exactly like CurrentSnapshot, but produces the separate CurrentSnapshot1 type
   * used inside a successful Slot.
   */
  object CurrentSnapshot1 : Adapter<NgpProgressSaveSlotMutation.CurrentSnapshot1> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpProgressSaveSlotMutation.CurrentSnapshot1 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Fails with IllegalStateException when __typename is missing from the snapshot object.
      checkNotNull(__typename) {
        "__typename was not found"
      }
      // Rewinding hands the snapshot fragment adapter the whole object, not just the fields after
      // __typename.
      reader.rewind()
      val snapshot = SnapshotImpl_ResponseAdapter.SnapshotAdapter.fromJson(reader, customScalarAdapters)
      return NgpProgressSaveSlotMutation.CurrentSnapshot1(__typename = __typename, snapshot = snapshot)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: NgpProgressSaveSlotMutation.CurrentSnapshot1) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Snapshot fragment fields are appended into this same object after __typename.
      SnapshotImpl_ResponseAdapter.SnapshotAdapter.toJson(writer, customScalarAdapters, value.getSnapshot())
    }
  }

  object OnNGPProgress_ValidationError : Adapter<NgpProgressSaveSlotMutation.OnNGPProgress_ValidationError> {
    private val RESPONSE_NAMES: List<String> = listOf("description")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpProgressSaveSlotMutation.OnNGPProgress_ValidationError {
      var description: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // An absent or null description both result in a null description.
          0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpProgressSaveSlotMutation.OnNGPProgress_ValidationError(description = description)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: NgpProgressSaveSlotMutation.OnNGPProgress_ValidationError) {
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.getDescription())
    }
  }
}
