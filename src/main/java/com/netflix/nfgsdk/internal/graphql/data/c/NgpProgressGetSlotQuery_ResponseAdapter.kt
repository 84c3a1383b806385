/*
 * Converts the JSON response of the slot lookup query into NgpProgressGetSlotQuery objects and
 * back again. Data reads the optional top-level slot and hands it to NgpProgress_slot.
 * NgpProgress_slot reads __typename first, rewinds, and then lets each matching type adapter
 * (OnNGPProgress_Slot or OnNGPProgress_ValidationError) read the same object again.
 * OnNGPProgress_Slot passes its snapshot to CurrentSnapshot, which rewinds once more and delegates
 * to the shared snapshot fragment adapter. Rewinding works only because each parent wraps these
 * adapters with obj(true), which buffers the whole object before the inner adapter runs.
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
import com.netflix.nfgsdk.internal.graphql.data.fragment.SnapshotImpl_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.NgpProgressGetSlotQuery

object NgpProgressGetSlotQuery_ResponseAdapter {
  object Data : Adapter<NgpProgressGetSlotQuery.Data> {
    /**
     * The position of a name in this list is the index selectName returns, so each entry must keep
     * the same number as its branch in the when below.
     */
    private val RESPONSE_NAMES: List<String> = listOf("ngpProgress_slot")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpProgressGetSlotQuery.Data {
      var ngpProgress_slot: NgpProgressGetSlotQuery.NgpProgress_slot? = null
      // Reads names until selectName stops returning a listed index. If ngpProgress_slot never
      // appears, the loop still ends and Data is built with a null slot.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the slot object so NgpProgress_slot can rewind inside it. nullable()
          // turns a JSON null into a null slot without calling the inner adapter.
          0 -> ngpProgress_slot = NgpProgress_slot.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpProgressGetSlotQuery.Data(ngpProgress_slot = ngpProgress_slot)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: NgpProgressGetSlotQuery.Data) {
      writer.name("ngpProgress_slot")
      // Writes under the same name fromJson looks for, so the output parses back to an equal Data.
      // A null slot is written as JSON null.
      NgpProgress_slot.obj(true).nullable().toJson(writer, customScalarAdapters, value.getNgpProgress_slot())
    }
  }

  object NgpProgress_slot : Adapter<NgpProgressGetSlotQuery.NgpProgress_slot> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpProgressGetSlotQuery.NgpProgress_slot {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Only __typename is taken on this first pass. Every other field is left for the type
          // adapters that read the object after the rewind.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If __typename is absent, parsing stops here with IllegalStateException, because no type
      // branch could be chosen without it.
      checkNotNull(__typename) {
        "__typename was not found"
      }
      // Returns the reader to the start of the buffered object, so the type adapter also sees
      // fields that came before __typename.
      reader.rewind()
      // A branch is filled only when __typename is among its possible types. For example,
      // "NGPProgress_ValidationError" leaves onNGPProgress_Slot null and fills
      // onNGPProgress_ValidationError with its description.
      val onNGPProgress_Slot = if (possibleTypes("NGPProgress_Slot").evaluate(customScalarAdapters.variables(), __typename))
        OnNGPProgress_Slot.fromJson(reader, customScalarAdapters)
      else
        null
      // Rewinds again because the previous branch may have read to the end of the object. Without
      // this, the second adapter would find no fields.
      reader.rewind()
      val onNGPProgress_ValidationError = if (possibleTypes("NGPProgress_ValidationError").evaluate(customScalarAdapters.variables(), __typename))
        OnNGPProgress_ValidationError.fromJson(reader, customScalarAdapters)
      else
        null
      return NgpProgressGetSlotQuery.NgpProgress_slot(
        __typename = __typename,
        onNGPProgress_Slot = onNGPProgress_Slot,
        onNGPProgress_ValidationError = onNGPProgress_ValidationError,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: NgpProgressGetSlotQuery.NgpProgress_slot) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.get__typename())
      // Type adapters write their fields into the current object under no name of their own. A
      // present branch therefore adds slotClientId and currentSnapshot, or description, next to
      // __typename.
      if (value.getOnNGPProgress_Slot() != null) {
        OnNGPProgress_Slot.toJson(writer, customScalarAdapters, value.getOnNGPProgress_Slot()!!)
      }
      if (value.getOnNGPProgress_ValidationError() != null) {
        OnNGPProgress_ValidationError.toJson(writer, customScalarAdapters, value.getOnNGPProgress_ValidationError()!!)
      }
    }
  }

  object OnNGPProgress_Slot : Adapter<NgpProgressGetSlotQuery.OnNGPProgress_Slot> {
    private val RESPONSE_NAMES: List<String> = listOf("slotClientId", "currentSnapshot")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpProgressGetSlotQuery.OnNGPProgress_Slot {
      var slotClientId: String? = null
      var currentSnapshot: NgpProgressGetSlotQuery.CurrentSnapshot? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> slotClientId = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the snapshot object because CurrentSnapshot rewinds it before
          // delegating to the fragment adapter.
          1 -> currentSnapshot = CurrentSnapshot.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields are required. If either is missing from the JSON, the !! makes parsing fail
      // with NullPointerException.
      return NgpProgressGetSlotQuery.OnNGPProgress_Slot(slotClientId = slotClientId!!, currentSnapshot = currentSnapshot!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: NgpProgressGetSlotQuery.OnNGPProgress_Slot) {
      writer.name("slotClientId")
      StringAdapter.toJson(writer, customScalarAdapters, value.slotClientId)
      writer.name("currentSnapshot")
      CurrentSnapshot.obj(true).toJson(writer, customScalarAdapters, value.getCurrentSnapshot())
    }
  }

  object CurrentSnapshot : Adapter<NgpProgressGetSlotQuery.CurrentSnapshot> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpProgressGetSlotQuery.CurrentSnapshot {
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
      // Rewinds so the shared snapshot fragment adapter reads the whole object, including
      // __typename and any fields that came before it.
      reader.rewind()
      val snapshot = SnapshotImpl_ResponseAdapter.SnapshotAdapter.fromJson(reader, customScalarAdapters)
      return NgpProgressGetSlotQuery.CurrentSnapshot(__typename = __typename, snapshot = snapshot)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: NgpProgressGetSlotQuery.CurrentSnapshot) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment adapter writes its fields into the same object right after __typename,
      // matching how fromJson read both from one object.
      SnapshotImpl_ResponseAdapter.SnapshotAdapter.toJson(writer, customScalarAdapters, value.getSnapshot())
    }
  }

  object OnNGPProgress_ValidationError : Adapter<NgpProgressGetSlotQuery.OnNGPProgress_ValidationError> {
    private val RESPONSE_NAMES: List<String> = listOf("description")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpProgressGetSlotQuery.OnNGPProgress_ValidationError {
      var description: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The result holds a null description whether the field is absent or explicitly null.
          0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpProgressGetSlotQuery.OnNGPProgress_ValidationError(description = description)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: NgpProgressGetSlotQuery.OnNGPProgress_ValidationError) {
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.getDescription())
    }
  }
}
