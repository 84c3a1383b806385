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
import com.netflix.nfgsdk.internal.graphql.data.addContext
import com.netflix.nfgsdk.internal.graphql.data.fragment.AuthFailureError.AlertFieldsAdapter

object UpiSetHandleMutation_ResponseAdapter {
  object Data : Adapter<addContext.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("upiSetHandle")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): addContext.Data {
      var upiSetHandle: addContext.UpiSetHandle? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> upiSetHandle = UpiSetHandle.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return addContext.Data(upiSetHandle = upiSetHandle)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: addContext.Data) {
      writer.name("upiSetHandle")
      UpiSetHandle.obj(true).nullable().toJson(writer, customScalarAdapters, value.valueOf())
    }
  }

  object UpiSetHandle : Adapter<addContext.UpiSetHandle> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): addContext.UpiSetHandle {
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
      val onUPISetHandleSuccess = if (possibleTypes("UPISetHandleSuccess").evaluate(customScalarAdapters.variables(), __typename))
        OnUPISetHandleSuccess.fromJson(reader, customScalarAdapters)
      else
        null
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
      reader.rewind()
      val onUPIHandleValidationError = if (possibleTypes("UPIHandleValidationError").evaluate(customScalarAdapters.variables(), __typename))
        OnUPIHandleValidationError.fromJson(reader, customScalarAdapters)
      else
        null
      return addContext.UpiSetHandle(
        __typename = __typename,
        onUPISetHandleSuccess = onUPISetHandleSuccess,
        onUPIHandleModerationError = onUPIHandleModerationError,
        onUPIHandleUnavailableError = onUPIHandleUnavailableError,
        onUPIHandleValidationError = onUPIHandleValidationError,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: addContext.UpiSetHandle) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.values())
      if (value.valueOf() != null) {
        OnUPISetHandleSuccess.toJson(writer, customScalarAdapters, value.valueOf()!!)
      }
      if (value.NetworkError() != null) {
        OnUPIHandleModerationError.toJson(writer, customScalarAdapters, value.NetworkError()!!)
      }
      if (value.AuthFailureError() != null) {
        OnUPIHandleUnavailableError.toJson(writer, customScalarAdapters, value.AuthFailureError()!!)
      }
      if (value.JSONException() != null) {
        OnUPIHandleValidationError.toJson(writer, customScalarAdapters, value.JSONException()!!)
      }
    }
  }

  object OnUPISetHandleSuccess : Adapter<addContext.OnUPISetHandleSuccess> {
    private val RESPONSE_NAMES: List<String> = listOf("handle")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): addContext.OnUPISetHandleSuccess {
      var handle: addContext.Request? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> handle = Handle.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return addContext.OnUPISetHandleSuccess(handle = handle)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: addContext.OnUPISetHandleSuccess) {
      writer.name("handle")
      Handle.obj().nullable().toJson(writer, customScalarAdapters, value.AuthFailureError())
    }
  }

  object Handle : Adapter<addContext.Request> {
    private val RESPONSE_NAMES: List<String> = listOf("fullHandle")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): addContext.Request {
      var fullHandle: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> fullHandle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return addContext.Request(fullHandle = fullHandle)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: addContext.Request) {
      writer.name("fullHandle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullHandle)
    }
  }

  object OnUPIHandleModerationError : Adapter<addContext.OnUPIHandleModerationError> {
    private val RESPONSE_NAMES: List<String> = listOf("alert")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): addContext.OnUPIHandleModerationError {
      var alert: addContext.Alert? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> alert = Alert.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return addContext.OnUPIHandleModerationError(alert = alert)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: addContext.OnUPIHandleModerationError) {
      writer.name("alert")
      Alert.obj(true).nullable().toJson(writer, customScalarAdapters, value.NetworkError())
    }
  }

  object Alert : Adapter<addContext.Alert> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): addContext.Alert {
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
      val alertFields = AlertFieldsAdapter.fromJson(reader, customScalarAdapters)
      return addContext.Alert(__typename = __typename, alertFields = alertFields)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: addContext.Alert) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      AlertFieldsAdapter.toJson(writer, customScalarAdapters, value.AuthFailureError())
    }
  }

  object OnUPIHandleUnavailableError : Adapter<addContext.OnUPIHandleUnavailableError> {
    private val RESPONSE_NAMES: List<String> = listOf("alert")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): addContext.OnUPIHandleUnavailableError {
      var alert: addContext.Alert1? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> alert = Alert1.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return addContext.OnUPIHandleUnavailableError(alert = alert)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: addContext.OnUPIHandleUnavailableError) {
      writer.name("alert")
      Alert1.obj(true).nullable().toJson(writer, customScalarAdapters, value.JSONException())
    }
  }

  object Alert1 : Adapter<addContext.Alert1> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): addContext.Alert1 {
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
      val alertFields = AlertFieldsAdapter.fromJson(reader, customScalarAdapters)
      return addContext.Alert1(__typename = __typename, alertFields = alertFields)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: addContext.Alert1) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      AlertFieldsAdapter.toJson(writer, customScalarAdapters, value.JSONException())
    }
  }

  object OnUPIHandleValidationError : Adapter<addContext.OnUPIHandleValidationError> {
    private val RESPONSE_NAMES: List<String> = listOf("alert")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): addContext.OnUPIHandleValidationError {
      var alert: addContext.Alert2? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> alert = Alert2.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return addContext.OnUPIHandleValidationError(alert = alert)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: addContext.OnUPIHandleValidationError) {
      writer.name("alert")
      Alert2.obj(true).nullable().toJson(writer, customScalarAdapters, value.AuthFailureError())
    }
  }

  object Alert2 : Adapter<addContext.Alert2> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): addContext.Alert2 {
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
      val alertFields = AlertFieldsAdapter.fromJson(reader, customScalarAdapters)
      return addContext.Alert2(__typename = __typename, alertFields = alertFields)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: addContext.Alert2) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      AlertFieldsAdapter.toJson(writer, customScalarAdapters, value.values())
    }
  }
}
