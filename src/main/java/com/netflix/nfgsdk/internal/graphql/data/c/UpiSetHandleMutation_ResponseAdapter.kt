/*
 * Converts the JSON response of the set-handle mutation into UpiSetHandleMutation.Data and back.
 * The upiSetHandle object is matched against four known result types by __typename: a success that
 * carries the new handle, or one of three error types that each carry an alert. UpiSetHandle reads
 * the type name, then rewinds the buffered object once per candidate type. It reads the object
 * with that type's adapter only when the name matches and leaves the other branches null. Alert,
 * Alert1 and Alert2 read identical content through the alert fragment adapter but produce separate
 * model types, one for each error branch.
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
import com.netflix.nfgsdk.internal.graphql.data.UpiSetHandleMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFieldsImpl_ResponseAdapter.AlertFieldsAdapter

object UpiSetHandleMutation_ResponseAdapter {
  object Data : Adapter<UpiSetHandleMutation.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("upiSetHandle")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpiSetHandleMutation.Data {
      // Null when the key is missing or holds JSON null, so a response without a result still
      // parses.
      var upiSetHandle: UpiSetHandleMutation.UpiSetHandle? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Buffered so that UpiSetHandle can rewind to the start of the object up to four times.
          0 -> upiSetHandle = UpiSetHandle.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UpiSetHandleMutation.Data(upiSetHandle = upiSetHandle)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: UpiSetHandleMutation.Data) {
      writer.name("upiSetHandle")
      UpiSetHandle.obj(true).nullable().toJson(writer, customScalarAdapters, value.getUpiSetHandle())
    }
  }

  object UpiSetHandle : Adapter<UpiSetHandleMutation.UpiSetHandle> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpiSetHandleMutation.UpiSetHandle {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Choosing a branch depends on the type name, so a missing __typename throws
      // IllegalStateException before any branch is read.
      checkNotNull(__typename) {
        "__typename was not found"
      }
      // The scan for __typename consumed the object, so each candidate branch starts again from
      // the object's first field.
      reader.rewind()
      // For example, a __typename of UPISetHandleSuccess makes only this test true, so the handle
      // is read and the three error branches below stay null.
      val onUPISetHandleSuccess = if (possibleTypes("UPISetHandleSuccess").evaluate(customScalarAdapters.variables(), __typename))
        OnUPISetHandleSuccess.fromJson(reader, customScalarAdapters)
      else
        null
      // Rewind again because the previous branch, if it was read, left the reader at the end of
      // the object.
      reader.rewind()
      val onUPIHandleModerationError = if (possibleTypes("UPIHandleModerationError").evaluate(customScalarAdapters.variables(), __typename))
        OnUPIHandleModerationError.fromJson(reader, customScalarAdapters)
      else
        null
      reader.rewind()
      val onUPIHandleUnavailableError = if (possibleTypes("UPIHandleUnavailableError").evaluate(customScalarAdapters.variables(), __typename))
        OnUPIHandleUnavailableError.fromJson(reader, customScalarAdapters)
      else
        null
      // If __typename matches none of the four types, every branch is null and the returned object
      // carries only the type name.
      reader.rewind()
      val onUPIHandleValidationError = if (possibleTypes("UPIHandleValidationError").evaluate(customScalarAdapters.variables(), __typename))
        OnUPIHandleValidationError.fromJson(reader, customScalarAdapters)
      else
        null
      return UpiSetHandleMutation.UpiSetHandle(
        __typename = __typename,
        onUPISetHandleSuccess = onUPISetHandleSuccess,
        onUPIHandleModerationError = onUPIHandleModerationError,
        onUPIHandleUnavailableError = onUPIHandleUnavailableError,
        onUPIHandleValidationError = onUPIHandleValidationError,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: UpiSetHandleMutation.UpiSetHandle) {
      // The type name is written first, and then each non-null branch adds its fields to the same
      // object, the flat shape that fromJson reads.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.get__typename())
      // Null branches write nothing; a value built by fromJson has at most one matching branch, so
      // at most one branch's fields are written.
      if (value.getOnUPISetHandleSuccess() != null) {
        OnUPISetHandleSuccess.toJson(writer, customScalarAdapters, value.getOnUPISetHandleSuccess()!!)
      }
      if (value.getOnUPIHandleModerationError() != null) {
        OnUPIHandleModerationError.toJson(writer, customScalarAdapters, value.getOnUPIHandleModerationError()!!)
      }
      if (value.getOnUPIHandleUnavailableError() != null) {
        OnUPIHandleUnavailableError.toJson(writer, customScalarAdapters, value.getOnUPIHandleUnavailableError()!!)
      }
      if (value.getOnUPIHandleValidationError() != null) {
        OnUPIHandleValidationError.toJson(writer, customScalarAdapters, value.getOnUPIHandleValidationError()!!)
      }
    }
  }

  object OnUPISetHandleSuccess : Adapter<UpiSetHandleMutation.OnUPISetHandleSuccess> {
    private val RESPONSE_NAMES: List<String> = listOf("handle")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpiSetHandleMutation.OnUPISetHandleSuccess {
      var handle: UpiSetHandleMutation.Handle? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() without buffering is used here because Handle reads its single field in one pass
          // and never rewinds.
          0 -> handle = Handle.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UpiSetHandleMutation.OnUPISetHandleSuccess(handle = handle)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: UpiSetHandleMutation.OnUPISetHandleSuccess) {
      writer.name("handle")
      Handle.obj().nullable().toJson(writer, customScalarAdapters, value.getHandle())
    }
  }

  object Handle : Adapter<UpiSetHandleMutation.Handle> {
    private val RESPONSE_NAMES: List<String> = listOf("fullHandle")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpiSetHandleMutation.Handle {
      var fullHandle: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableStringAdapter lets fullHandle be absent or JSON null; either case gives a
          // Handle with a null fullHandle.
          0 -> fullHandle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UpiSetHandleMutation.Handle(fullHandle = fullHandle)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: UpiSetHandleMutation.Handle) {
      writer.name("fullHandle")
      // Written even when the value is null, as a JSON null.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullHandle)
    }
  }

  object OnUPIHandleModerationError : Adapter<UpiSetHandleMutation.OnUPIHandleModerationError> {
    private val RESPONSE_NAMES: List<String> = listOf("alert")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpiSetHandleMutation.OnUPIHandleModerationError {
      var alert: UpiSetHandleMutation.Alert? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Buffered because Alert rewinds to read the alert fragment; a JSON null yields a null
          // alert.
          0 -> alert = Alert.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UpiSetHandleMutation.OnUPIHandleModerationError(alert = alert)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: UpiSetHandleMutation.OnUPIHandleModerationError) {
      writer.name("alert")
      Alert.obj(true).nullable().toJson(writer, customScalarAdapters, value.getAlert())
    }
  }

  object Alert : Adapter<UpiSetHandleMutation.Alert> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpiSetHandleMutation.Alert {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An alert without __typename throws IllegalStateException and fails the whole response.
      checkNotNull(__typename) {
        "__typename was not found"
      }
      // Returns to the alert object's start so AlertFieldsAdapter reads all of its fields,
      // wherever they sit relative to __typename.
      reader.rewind()
      val alertFields = AlertFieldsAdapter.fromJson(reader, customScalarAdapters)
      return UpiSetHandleMutation.Alert(__typename = __typename, alertFields = alertFields)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: UpiSetHandleMutation.Alert) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      AlertFieldsAdapter.toJson(writer, customScalarAdapters, value.getAlertFields())
    }
  }

  object OnUPIHandleUnavailableError : Adapter<UpiSetHandleMutation.OnUPIHandleUnavailableError> {
    private val RESPONSE_NAMES: List<String> = listOf("alert")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpiSetHandleMutation.OnUPIHandleUnavailableError {
      // Alert1 instead of Alert: the content is read the same way, but the model type belongs to
      // the unavailable-handle branch.
      var alert: UpiSetHandleMutation.Alert1? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> alert = Alert1.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UpiSetHandleMutation.OnUPIHandleUnavailableError(alert = alert)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: UpiSetHandleMutation.OnUPIHandleUnavailableError) {
      writer.name("alert")
      Alert1.obj(true).nullable().toJson(writer, customScalarAdapters, value.getAlert())
    }
  }

  object Alert1 : Adapter<UpiSetHandleMutation.Alert1> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpiSetHandleMutation.Alert1 {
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
      // The same two-pass read as Alert: scan for the type name, then rewind so the fragment
      // adapter can read the object.
      reader.rewind()
      val alertFields = AlertFieldsAdapter.fromJson(reader, customScalarAdapters)
      return UpiSetHandleMutation.Alert1(__typename = __typename, alertFields = alertFields)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: UpiSetHandleMutation.Alert1) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      AlertFieldsAdapter.toJson(writer, customScalarAdapters, value.getAlertFields())
    }
  }

  object OnUPIHandleValidationError : Adapter<UpiSetHandleMutation.OnUPIHandleValidationError> {
    private val RESPONSE_NAMES: List<String> = listOf("alert")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpiSetHandleMutation.OnUPIHandleValidationError {
      // Alert2 is the validation-error counterpart of Alert and Alert1, buffered for the same
      // rewind.
      var alert: UpiSetHandleMutation.Alert2? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> alert = Alert2.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UpiSetHandleMutation.OnUPIHandleValidationError(alert = alert)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: UpiSetHandleMutation.OnUPIHandleValidationError) {
      writer.name("alert")
      Alert2.obj(true).nullable().toJson(writer, customScalarAdapters, value.getAlert())
    }
  }

  object Alert2 : Adapter<UpiSetHandleMutation.Alert2> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpiSetHandleMutation.Alert2 {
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
      // A second pass over the buffered alert object, this time for the fragment fields.
      reader.rewind()
      val alertFields = AlertFieldsAdapter.fromJson(reader, customScalarAdapters)
      return UpiSetHandleMutation.Alert2(__typename = __typename, alertFields = alertFields)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: UpiSetHandleMutation.Alert2) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Fragment fields follow __typename in the same object, so Alert, Alert1 and Alert2 all
      // write the same JSON shape.
      AlertFieldsAdapter.toJson(writer, customScalarAdapters, value.getAlertFields())
    }
  }
}
