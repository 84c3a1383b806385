/*
 * Reads and writes the response of the login mutation. Data holds the nullable ngpLogin result.
 * NgpLogin reads __typename, then rewinds the buffered object once per possible outcome: it fills
 * onLoginSuccess when the type is LoginSuccess and onLoginFailure when it is LoginFailure. A
 * success carries a required account, whose fields come from the shared account fragment adapter
 * after a further rewind. A failure carries a required cause and __typename. Writing follows the
 * same tree and emits only the branches that are set.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginMutation
import com.netflix.nfgsdk.internal.graphql.data.d.LoginFailureCause
import com.netflix.nfgsdk.internal.graphql.data.d.c.LoginFailureCause_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFieldsImpl_ResponseAdapter

object NgpLoginMutation_ResponseAdapter {
  object Data : Adapter<NgpLoginMutation.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("ngpLogin")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLoginMutation.Data {
      var ngpLogin: NgpLoginMutation.NgpLogin? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The buffered read lets NgpLogin rewind and make several passes, and a JSON null or
          // missing field leaves ngpLogin null.
          0 -> ngpLogin = NgpLogin.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpLoginMutation.Data(ngpLogin = ngpLogin)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: NgpLoginMutation.Data) {
      writer.name("ngpLogin")
      NgpLogin.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpLogin)
    }
  }

  object NgpLogin : Adapter<NgpLoginMutation.NgpLogin> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLoginMutation.NgpLogin {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without __typename neither outcome can be chosen, so reading fails here with
      // IllegalStateException.
      checkNotNull(__typename) {
        "__typename was not found"
      }
      // Each branch must start reading at the object's start, which is why the reader is rewound
      // before every type check and not only the first.
      reader.rewind()
      // With __typename LoginFailure this is null and only the next branch is read, and with
      // LoginSuccess the reverse holds. A type matching neither leaves both null.
      val onLoginSuccess = if (possibleTypes("LoginSuccess").evaluate(customScalarAdapters.variables(), __typename))
        OnLoginSuccess.fromJson(reader, customScalarAdapters)
      else
        null
      reader.rewind()
      val onLoginFailure = if (possibleTypes("LoginFailure").evaluate(customScalarAdapters.variables(), __typename))
        OnLoginFailure.fromJson(reader, customScalarAdapters)
      else
        null
      return NgpLoginMutation.NgpLogin(__typename = __typename, onLoginSuccess = onLoginSuccess, onLoginFailure = onLoginFailure)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: NgpLoginMutation.NgpLogin) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Both checks test the same __typename, so a read object has at most one branch set, and
      // each branch is written only when it is non-null.
      if (value.onLoginSuccess != null) {
        OnLoginSuccess.toJson(writer, customScalarAdapters, value.onLoginSuccess)
      }
      if (value.onLoginFailure != null) {
        OnLoginFailure.toJson(writer, customScalarAdapters, value.onLoginFailure)
      }
    }
  }

  object OnLoginSuccess : Adapter<NgpLoginMutation.OnLoginSuccess> {
    private val RESPONSE_NAMES: List<String> = listOf("account")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLoginMutation.OnLoginSuccess {
      var account: NgpLoginMutation.Account? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // account is not wrapped in nullable, and a response without it makes the !! below throw
          // NullPointerException. Buffering lets Account rewind for its fragment.
          0 -> account = Account.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpLoginMutation.OnLoginSuccess(account = account!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: NgpLoginMutation.OnLoginSuccess) {
      writer.name("account")
      Account.obj(true).toJson(writer, customScalarAdapters, value.account)
    }
  }

  object Account : Adapter<NgpLoginMutation.Account> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLoginMutation.Account {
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
      // After the __typename pass, the reader returns to the object's start so the account
      // fragment adapter sees every field.
      reader.rewind()
      // All account fields are parsed by the shared fragment adapter, so Account only adds
      // __typename around them.
      val accountFields = AccountFieldsImpl_ResponseAdapter.AccountFieldsAdapter.fromJson(reader, customScalarAdapters)
      return NgpLoginMutation.Account(__typename = __typename, accountFields = accountFields)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: NgpLoginMutation.Account) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      AccountFieldsImpl_ResponseAdapter.AccountFieldsAdapter.toJson(writer, customScalarAdapters, value.accountFields)
    }
  }

  object OnLoginFailure : Adapter<NgpLoginMutation.OnLoginFailure> {
    /**
     * Unlike the other objects, the failure branch lists __typename as an ordinary field, read in
     * the same single pass as cause.
     */
    private val RESPONSE_NAMES: List<String> = listOf("cause", "__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLoginMutation.OnLoginFailure {
      var cause: LoginFailureCause? = null
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> cause = LoginFailureCause_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields are required, so a failure object missing either one throws
      // NullPointerException.
      return NgpLoginMutation.OnLoginFailure(cause = cause!!, __typename = __typename!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: NgpLoginMutation.OnLoginFailure) {
      writer.name("cause")
      // cause is written through LoginFailureCause_ResponseAdapter, the same adapter that reads
      // it.
      LoginFailureCause_ResponseAdapter.toJson(writer, customScalarAdapters, value.cause)
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }
}
