/*
 * Parses and re-emits the JSON result of the SSO login mutation as nested objects. Data holds an
 * optional ngpSSOLogin whose __typename chooses a branch: success carries an account, and failure
 * carries a cause and an optional localized message. Polymorphic objects are read twice, first for
 * __typename and then, after reader.rewind(), once by each matching branch adapter. Their parents
 * therefore wrap them with obj(true), which buffers the object so it can be rewound. On output,
 * branch fields are written into the same JSON object as __typename rather than nested, and
 * missing required fields end parsing with an exception.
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
import com.netflix.nfgsdk.internal.graphql.data.d.c.NGPSSOLoginFailureCause_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFieldsImpl_ResponseAdapter

/**
 * Response adapters of the SSO login mutation.
 */
public class NgpSSOLoginMutation_ResponseAdapter {
  public object Data : Adapter<NgpSSOLoginMutation.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("ngpSSOLogin")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpSSOLoginMutation.Data {
      var ngpSSOLogin: NgpSSOLoginMutation.NgpSSOLogin? = null
      while (true) {
        // selectName skips names not in RESPONSE_NAMES and returns -1 at the end of the object,
        // which ends the loop. A field that never appears leaves its variable null.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the object so NgpSSOLogin.fromJson can rewind it. nullable() turns a
          // JSON null into a null field instead of a failure.
          0 -> ngpSSOLogin = NgpSSOLogin.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpSSOLoginMutation.Data(ngpSSOLogin = ngpSSOLogin)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: NgpSSOLoginMutation.Data) {
      writer.name("ngpSSOLogin")
      NgpSSOLogin.obj(true).nullable().toJson(writer, customScalarAdapters, value.getNgpSSOLogin())
    }
  }

  public object NgpSSOLogin : Adapter<NgpSSOLoginMutation.NgpSSOLogin> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpSSOLoginMutation.NgpSSOLogin {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // checkNotNull throws IllegalStateException when the object has no __typename, because
      // neither branch can be chosen without it.
      checkNotNull(__typename) {
        "__typename was not found"
      }
      // Rewinds to the start of the buffered object so the branch adapter sees every field again,
      // including fields that came before __typename.
      reader.rewind()
      // possibleTypes(...).evaluate is true when __typename matches the listed type. For example,
      // __typename NGPSSOLoginFailure gives null here and a parsed failure below.
      val onNGPSSOLoginSuccess = if (possibleTypes("NGPSSOLoginSuccess").evaluate(customScalarAdapters.variables(), __typename))
        OnNGPSSOLoginSuccess.fromJson(reader, customScalarAdapters)
      else
        null
      // A second rewind is needed because the success branch, when it ran, has already read the
      // object to its end.
      reader.rewind()
      val onNGPSSOLoginFailure = if (possibleTypes("NGPSSOLoginFailure").evaluate(customScalarAdapters.variables(), __typename))
        OnNGPSSOLoginFailure.fromJson(reader, customScalarAdapters)
      else
        null
      return NgpSSOLoginMutation.NgpSSOLogin(
        __typename = __typename,
        onNGPSSOLoginSuccess = onNGPSSOLoginSuccess,
        onNGPSSOLoginFailure = onNGPSSOLoginFailure,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: NgpSSOLoginMutation.NgpSSOLogin) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.get__typename())
      // Each present branch adds its fields directly after __typename in the current object,
      // because the branch adapters are called without obj() and open no nested object.
      if (value.getOnNGPSSOLoginSuccess() != null) {
        OnNGPSSOLoginSuccess.toJson(writer, customScalarAdapters, value.getOnNGPSSOLoginSuccess()!!)
      }
      if (value.getOnNGPSSOLoginFailure() != null) {
        OnNGPSSOLoginFailure.toJson(writer, customScalarAdapters, value.getOnNGPSSOLoginFailure()!!)
      }
    }
  }

  public object OnNGPSSOLoginSuccess : Adapter<NgpSSOLoginMutation.OnNGPSSOLoginSuccess> {
    private val RESPONSE_NAMES: List<String> = listOf("account")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpSSOLoginMutation.OnNGPSSOLoginSuccess {
      var account: NgpSSOLoginMutation.Account? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Account is read with obj(true) because Account.fromJson also rewinds its object.
          0 -> account = Account.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // account!! throws NullPointerException if the success object lacks account, so every parsed
      // success has one.
      return NgpSSOLoginMutation.OnNGPSSOLoginSuccess(account = account!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: NgpSSOLoginMutation.OnNGPSSOLoginSuccess) {
      writer.name("account")
      Account.obj(true).toJson(writer, customScalarAdapters, value.getAccount())
    }
  }

  public object Account : Adapter<NgpSSOLoginMutation.Account> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpSSOLoginMutation.Account {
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
      // After __typename is found, the reader is rewound so
      // AccountFieldsImpl_ResponseAdapter.AccountFieldsAdapter reads the account's fields from the
      // start.
      reader.rewind()
      val accountFields = AccountFieldsImpl_ResponseAdapter.AccountFieldsAdapter.fromJson(reader, customScalarAdapters)
      return NgpSSOLoginMutation.Account(__typename = __typename, accountFields = accountFields)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: NgpSSOLoginMutation.Account) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written into the same object as __typename, matching how
      // fromJson reads both from one object.
      AccountFieldsImpl_ResponseAdapter.AccountFieldsAdapter.toJson(writer, customScalarAdapters, value.getAccountFields())
    }
  }

  public object OnNGPSSOLoginFailure : Adapter<NgpSSOLoginMutation.OnNGPSSOLoginFailure> {
    private val RESPONSE_NAMES: List<String> = listOf("cause", "localizedString")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpSSOLoginMutation.OnNGPSSOLoginFailure {
      var cause: com.netflix.nfgsdk.internal.graphql.data.d.NGPSSOLoginFailureCause? = null
      var localizedString: NgpSSOLoginMutation.LocalizedString? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // cause is read with NGPSSOLoginFailureCause_ResponseAdapter and is required: a missing
          // cause makes cause!! below throw.
          0 -> cause = NGPSSOLoginFailureCause_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // localizedString may be absent or JSON null; in either case the field stays null.
          1 -> localizedString = LocalizedString.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpSSOLoginMutation.OnNGPSSOLoginFailure(cause = cause!!, localizedString = localizedString)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: NgpSSOLoginMutation.OnNGPSSOLoginFailure) {
      writer.name("cause")
      NGPSSOLoginFailureCause_ResponseAdapter.toJson(writer, customScalarAdapters, value.getCause())
      writer.name("localizedString")
      // A null localizedString is written as JSON null, not omitted, so the output always has both
      // keys.
      LocalizedString.obj().nullable().toJson(writer, customScalarAdapters, value.getLocalizedString())
    }
  }

  public object LocalizedString : Adapter<NgpSSOLoginMutation.LocalizedString> {
    private val RESPONSE_NAMES: List<String> = listOf("value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpSSOLoginMutation.LocalizedString {
      var value: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Only the text can be null here; the localizedString object itself is handled as null
          // by the nullable() wrapper before this adapter runs.
          0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpSSOLoginMutation.LocalizedString(value = value)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: NgpSSOLoginMutation.LocalizedString) {
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.getValue())
    }
  }
}
