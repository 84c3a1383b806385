/*
 * Converts the response of the slot-delete mutation between JSON and its model.
 * NgpProgress_deleteSlot reads __typename, then rewinds and tests it against three types, filling
 * the conflict-error, delete-success or validation-error branch whose type matches. A conflict
 * carries an optional current snapshot whose fields come from the shared snapshot fragment
 * adapter. A success carries the slot's client id and last snapshot id, and a validation error
 * carries a nullable description. Nested objects are buffered with obj(true) so the rewinds can
 * re-read them, and toJson writes back __typename plus whichever branches are set.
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
import com.netflix.nfgsdk.internal.graphql.data.NgpProgressDeleteSlotMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.SnapshotImpl_ResponseAdapter

/**
 * Response adapters of the delete slot mutation.
 */
public class NgpProgressDeleteSlotMutation_ResponseAdapter {
  public object Data : Adapter<NgpProgressDeleteSlotMutation.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("ngpProgress_deleteSlot")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpProgressDeleteSlotMutation.Data {
      var ngpProgress_deleteSlot: NgpProgressDeleteSlotMutation.NgpProgress_deleteSlot? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null or an absent ngpProgress_deleteSlot leaves the result null instead of
          // failing.
          0 -> ngpProgress_deleteSlot = NgpProgress_deleteSlot.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpProgressDeleteSlotMutation.Data(ngpProgress_deleteSlot = ngpProgress_deleteSlot)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: NgpProgressDeleteSlotMutation.Data) {
      writer.name("ngpProgress_deleteSlot")
      NgpProgress_deleteSlot.obj(true).nullable().toJson(writer, customScalarAdapters, value.getNgpProgress_deleteSlot())
    }
  }

  public object NgpProgress_deleteSlot : Adapter<NgpProgressDeleteSlotMutation.NgpProgress_deleteSlot> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpProgressDeleteSlotMutation.NgpProgress_deleteSlot {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All three branch checks depend on __typename, so reading stops here with
      // IllegalStateException if the first pass did not find it.
      checkNotNull(__typename) {
        "__typename was not found"
      }
      // The reader is rewound before each of the three checks, because every branch read moves it
      // forward through the same buffered object.
      reader.rewind()
      // For __typename NGPProgress_DeleteSlotSuccess only the middle check passes, so the result
      // holds the success branch and both error branches are null.
      val onNGPProgress_SlotConflictError = if (possibleTypes("NGPProgress_SlotConflictError").evaluate(customScalarAdapters.variables(), __typename))
        OnNGPProgress_SlotConflictError.fromJson(reader, customScalarAdapters)
      else
        null
      reader.rewind()
      val onNGPProgress_DeleteSlotSuccess = if (possibleTypes("NGPProgress_DeleteSlotSuccess").evaluate(customScalarAdapters.variables(), __typename))
        OnNGPProgress_DeleteSlotSuccess.fromJson(reader, customScalarAdapters)
      else
        null
      reader.rewind()
      val onNGPProgress_ValidationError = if (possibleTypes("NGPProgress_ValidationError").evaluate(customScalarAdapters.variables(), __typename))
        OnNGPProgress_ValidationError.fromJson(reader, customScalarAdapters)
      else
        null
      // Each branch depends only on __typename and starts from a rewound reader, so the check
      // order does not change the result, and an unknown type keeps all three branches null.
      return NgpProgressDeleteSlotMutation.NgpProgress_deleteSlot(
        __typename = __typename,
        onNGPProgress_SlotConflictError = onNGPProgress_SlotConflictError,
        onNGPProgress_DeleteSlotSuccess = onNGPProgress_DeleteSlotSuccess,
        onNGPProgress_ValidationError = onNGPProgress_ValidationError,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: NgpProgressDeleteSlotMutation.NgpProgress_deleteSlot) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.get__typename())
      // Each present branch appends its fields after __typename in the same object, in conflict,
      // success, validation order.
      if (value.getOnNGPProgress_SlotConflictError() != null) {
        OnNGPProgress_SlotConflictError.toJson(writer, customScalarAdapters, value.getOnNGPProgress_SlotConflictError()!!)
      }
      if (value.getOnNGPProgress_DeleteSlotSuccess() != null) {
        OnNGPProgress_DeleteSlotSuccess.toJson(writer, customScalarAdapters, value.getOnNGPProgress_DeleteSlotSuccess()!!)
      }
      if (value.getOnNGPProgress_ValidationError() != null) {
        OnNGPProgress_ValidationError.toJson(writer, customScalarAdapters, value.getOnNGPProgress_ValidationError()!!)
      }
    }
  }

  public object OnNGPProgress_SlotConflictError : Adapter<NgpProgressDeleteSlotMutation.OnNGPProgress_SlotConflictError> {
    private val RESPONSE_NAMES: List<String> = listOf("currentSnapshot")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpProgressDeleteSlotMutation.OnNGPProgress_SlotConflictError {
      var currentSnapshot: NgpProgressDeleteSlotMutation.CurrentSnapshot? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // currentSnapshot may be null or absent, and when present it is buffered so
          // CurrentSnapshot can rewind for the fragment.
          0 -> currentSnapshot = CurrentSnapshot.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpProgressDeleteSlotMutation.OnNGPProgress_SlotConflictError(currentSnapshot = currentSnapshot)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: NgpProgressDeleteSlotMutation.OnNGPProgress_SlotConflictError) {
      writer.name("currentSnapshot")
      CurrentSnapshot.obj(true).nullable().toJson(writer, customScalarAdapters, value.getCurrentSnapshot())
    }
  }

  public object CurrentSnapshot : Adapter<NgpProgressDeleteSlotMutation.CurrentSnapshot> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpProgressDeleteSlotMutation.CurrentSnapshot {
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
      // Rewinding returns to the object's start, so the snapshot fragment adapter reads every
      // field, not just those after __typename.
      reader.rewind()
      // All snapshot fields come from the shared fragment adapter, while __typename is kept
      // separately on CurrentSnapshot.
      val snapshot = SnapshotImpl_ResponseAdapter.SnapshotAdapter.fromJson(reader, customScalarAdapters)
      return NgpProgressDeleteSlotMutation.CurrentSnapshot(__typename = __typename, snapshot = snapshot)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: NgpProgressDeleteSlotMutation.CurrentSnapshot) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      SnapshotImpl_ResponseAdapter.SnapshotAdapter.toJson(writer, customScalarAdapters, value.getSnapshot())
    }
  }

  public object OnNGPProgress_DeleteSlotSuccess : Adapter<NgpProgressDeleteSlotMutation.OnNGPProgress_DeleteSlotSuccess> {
    private val RESPONSE_NAMES: List<String> = listOf("slotClientId", "lastSnapshotId")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpProgressDeleteSlotMutation.OnNGPProgress_DeleteSlotSuccess {
      var slotClientId: String? = null
      var lastSnapshotId: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> slotClientId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> lastSnapshotId = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both ids are required strings, so a success object missing either one throws
      // NullPointerException.
      return NgpProgressDeleteSlotMutation.OnNGPProgress_DeleteSlotSuccess(slotClientId = slotClientId!!, lastSnapshotId = lastSnapshotId!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: NgpProgressDeleteSlotMutation.OnNGPProgress_DeleteSlotSuccess) {
      writer.name("slotClientId")
      StringAdapter.toJson(writer, customScalarAdapters, value.getSlotClientId())
      writer.name("lastSnapshotId")
      StringAdapter.toJson(writer, customScalarAdapters, value.getLastSnapshotId())
    }
  }

  public object OnNGPProgress_ValidationError : Adapter<NgpProgressDeleteSlotMutation.OnNGPProgress_ValidationError> {
    private val RESPONSE_NAMES: List<String> = listOf("description")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpProgressDeleteSlotMutation.OnNGPProgress_ValidationError {
      var description: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // description is nullable, so a JSON null and a missing field both give null without an
          // error.
          0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpProgressDeleteSlotMutation.OnNGPProgress_ValidationError(description = description)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: NgpProgressDeleteSlotMutation.OnNGPProgress_ValidationError) {
      writer.name("description")
      // NullableStringAdapter writes an explicit JSON null when there is no description.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.getDescription())
    }
  }
}
