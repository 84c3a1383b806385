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
import com.netflix.nfgsdk.internal.graphql.data.d.c.NGPSSOLoginFailureCause_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.eventAdded
import com.netflix.nfgsdk.internal.graphql.data.fragment.JSONExceptionAdapters

/**
 * Response adapters of the SSO login mutation.
 */
public class dumpEvent {
  public object values : Adapter<eventAdded.values> {
    private val RESPONSE_NAMES: List<String> = listOf("ngpSSOLogin")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        eventAdded.values {
      var ngpSSOLogin: eventAdded.NgpSSOLogin? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ngpSSOLogin = NgpSSOLogin.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return eventAdded.values(ngpSSOLogin = ngpSSOLogin)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: eventAdded.values) {
      writer.name("ngpSSOLogin")
      NgpSSOLogin.obj(true).nullable().toJson(writer, customScalarAdapters, value.JSONException())
    }
  }

  public object NgpSSOLogin : Adapter<eventAdded.NgpSSOLogin> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        eventAdded.NgpSSOLogin {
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
      val onNGPSSOLoginSuccess = if (possibleTypes("NGPSSOLoginSuccess").evaluate(customScalarAdapters.variables(), __typename))
        OnNGPSSOLoginSuccess.fromJson(reader, customScalarAdapters)
      else
        null
      reader.rewind()
      val onNGPSSOLoginFailure = if (possibleTypes("NGPSSOLoginFailure").evaluate(customScalarAdapters.variables(), __typename))
        OnNGPSSOLoginFailure.fromJson(reader, customScalarAdapters)
      else
        null
      return eventAdded.NgpSSOLogin(
        __typename = __typename,
        onNGPSSOLoginSuccess = onNGPSSOLoginSuccess,
        onNGPSSOLoginFailure = onNGPSSOLoginFailure,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: eventAdded.NgpSSOLogin) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.NetworkError())
      if (value.AuthFailureError() != null) {
        OnNGPSSOLoginSuccess.toJson(writer, customScalarAdapters, value.AuthFailureError()!!)
      }
      if (value.values() != null) {
        OnNGPSSOLoginFailure.toJson(writer, customScalarAdapters, value.values()!!)
      }
    }
  }

  public object OnNGPSSOLoginSuccess : Adapter<eventAdded.OnNGPSSOLoginSuccess> {
    private val RESPONSE_NAMES: List<String> = listOf("account")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        eventAdded.OnNGPSSOLoginSuccess {
      var account: eventAdded.Account? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> account = Account.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return eventAdded.OnNGPSSOLoginSuccess(account = account!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: eventAdded.OnNGPSSOLoginSuccess) {
      writer.name("account")
      Account.obj(true).toJson(writer, customScalarAdapters, value.NetworkError())
    }
  }

  public object Account : Adapter<eventAdded.Account> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        eventAdded.Account {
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
      val accountFields = JSONExceptionAdapters.JSONExceptionAdapter.fromJson(reader, customScalarAdapters)
      return eventAdded.Account(__typename = __typename, accountFields = accountFields)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: eventAdded.Account) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      JSONExceptionAdapters.JSONExceptionAdapter.toJson(writer, customScalarAdapters, value.NetworkError())
    }
  }

  public object OnNGPSSOLoginFailure : Adapter<eventAdded.OnNGPSSOLoginFailure> {
    private val RESPONSE_NAMES: List<String> = listOf("cause", "localizedString")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        eventAdded.OnNGPSSOLoginFailure {
      var cause: com.netflix.nfgsdk.internal.graphql.data.d.NGPSSOLoginFailureCause? = null
      var localizedString: eventAdded.valueOf? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> cause = NGPSSOLoginFailureCause_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> localizedString = LocalizedString.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return eventAdded.OnNGPSSOLoginFailure(cause = cause!!, localizedString = localizedString)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: eventAdded.OnNGPSSOLoginFailure) {
      writer.name("cause")
      NGPSSOLoginFailureCause_ResponseAdapter.toJson(writer, customScalarAdapters, value.JSONException())
      writer.name("localizedString")
      LocalizedString.obj().nullable().toJson(writer, customScalarAdapters, value.AuthFailureError())
    }
  }

  public object LocalizedString : Adapter<eventAdded.valueOf> {
    private val RESPONSE_NAMES: List<String> = listOf("value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        eventAdded.valueOf {
      var value: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return eventAdded.valueOf(value = value)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: eventAdded.valueOf) {
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.valueOf())
    }
  }
}
