package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.TimeoutError

/**
 * Response adapters of the public users query.
 */
public class reportOnDiscreteEvent {
  public class values private constructor() : Adapter<TimeoutError.valueOf> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TimeoutError.valueOf {
      var ngpPublicUsers: List<TimeoutError.ResourceLocationType>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ngpPublicUsers = NgpPublicUser.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return TimeoutError.valueOf(ngpPublicUsers)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: TimeoutError.valueOf) {
      writer.name("ngpPublicUsers")
      NgpPublicUser.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.JSONException())
    }

    public companion object {
      @JvmField
      public val values: values = values()

      private val RESPONSE_NAMES: List<String> = listOf("ngpPublicUsers")
    }
  }

  public object NgpPublicUser : Adapter<TimeoutError.ResourceLocationType> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TimeoutError.ResourceLocationType {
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
      val onNGPPublicUser = if (possibleTypes("NGPPublicUser").evaluate(customScalarAdapters.variables(), __typename))
        OnNGPPublicUser.fromJson(reader, customScalarAdapters)
      else
        null
      reader.rewind()
      val onNGPPublicUserNotFoundError = if (possibleTypes("NGPPublicUserNotFoundError").evaluate(customScalarAdapters.variables(), __typename))
        OnNGPPublicUserNotFoundError.fromJson(reader, customScalarAdapters)
      else
        null
      reader.rewind()
      val onNGPPublicUserLookupError = if (possibleTypes("NGPPublicUserLookupError").evaluate(customScalarAdapters.variables(), __typename))
        OnNGPPublicUserLookupError.fromJson(reader, customScalarAdapters)
      else
        null
      return TimeoutError.ResourceLocationType(__typename, onNGPPublicUser, onNGPPublicUserNotFoundError,
          onNGPPublicUserLookupError)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: TimeoutError.ResourceLocationType) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.AuthFailureError())
      if (value.NetworkError() != null) {
        OnNGPPublicUser.toJson(writer, customScalarAdapters, value.NetworkError()!!)
      }
      if (value.values() != null) {
        OnNGPPublicUserNotFoundError.toJson(writer, customScalarAdapters, value.values()!!)
      }
      if (value.JSONException() != null) {
        OnNGPPublicUserLookupError.toJson(writer, customScalarAdapters, value.JSONException()!!)
      }
    }
  }

  public object OnNGPPublicUser : Adapter<TimeoutError.NoConnectionError> {
    private val RESPONSE_NAMES: List<String> = listOf("id", "publicIdentity")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TimeoutError.NoConnectionError {
      var id: String? = null
      var publicIdentity: TimeoutError.ParseError? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> publicIdentity = PublicIdentity.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return TimeoutError.NoConnectionError(id!!, publicIdentity)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: TimeoutError.NoConnectionError) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.AuthFailureError())
      writer.name("publicIdentity")
      PublicIdentity.obj().nullable().toJson(writer, customScalarAdapters, value.values())
    }
  }

  public object PublicIdentity : Adapter<TimeoutError.ParseError> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "handle")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TimeoutError.ParseError {
      var __typename: String? = null
      var handle: TimeoutError.JSONException? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> handle = Handle.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return TimeoutError.ParseError(__typename!!, handle)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: TimeoutError.ParseError) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.values())
      writer.name("handle")
      Handle.obj().nullable().toJson(writer, customScalarAdapters, value.valueOf())
    }
  }

  public object Handle : Adapter<TimeoutError.JSONException> {
    private val RESPONSE_NAMES: List<String> = listOf("fullHandle")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TimeoutError.JSONException {
      var fullHandle: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> fullHandle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return TimeoutError.JSONException(fullHandle)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: TimeoutError.JSONException) {
      writer.name("fullHandle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.valueOf())
    }
  }

  public object OnNGPPublicUserNotFoundError : Adapter<TimeoutError.Request> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "userId", "localizedDescription")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TimeoutError.Request {
      var __typename: String? = null
      var userId: String? = null
      var localizedDescription: TimeoutError.values? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> userId = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> localizedDescription = LocalizedDescription.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return TimeoutError.Request(__typename!!, userId!!, localizedDescription)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: TimeoutError.Request) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.valueOf())
      writer.name("userId")
      StringAdapter.toJson(writer, customScalarAdapters, value.values())
      writer.name("localizedDescription")
      LocalizedDescription.obj().nullable().toJson(writer, customScalarAdapters, value.AuthFailureError())
    }
  }

  public object LocalizedDescription : Adapter<TimeoutError.values> {
    private val RESPONSE_NAMES: List<String> = listOf("value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TimeoutError.values {
      var value: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return TimeoutError.values(value)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: TimeoutError.values) {
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.values())
    }
  }

  public object OnNGPPublicUserLookupError : Adapter<TimeoutError.ServerError> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "userId", "localizedDescription")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TimeoutError.ServerError {
      var __typename: String? = null
      var userId: String? = null
      var localizedDescription: TimeoutError.AuthFailureError? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> userId = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> localizedDescription = LocalizedDescription1.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return TimeoutError.ServerError(__typename!!, userId!!, localizedDescription)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: TimeoutError.ServerError) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.JSONException())
      writer.name("userId")
      StringAdapter.toJson(writer, customScalarAdapters, value.NetworkError())
      writer.name("localizedDescription")
      LocalizedDescription1.obj().nullable().toJson(writer, customScalarAdapters, value.values())
    }
  }

  public object LocalizedDescription1 : Adapter<TimeoutError.AuthFailureError> {
    private val RESPONSE_NAMES: List<String> = listOf("value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TimeoutError.AuthFailureError {
      var value: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return TimeoutError.AuthFailureError(value)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: TimeoutError.AuthFailureError) {
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.valueOf())
    }
  }
}
