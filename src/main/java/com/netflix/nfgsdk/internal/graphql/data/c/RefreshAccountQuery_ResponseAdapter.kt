/*
 * Converts the JSON response of the account refresh query into RefreshAccountQuery.Data and back.
 * Data reads the single account field and hands it to Account, wrapped so that a JSON null becomes
 * a null account and the object is buffered. Account first scans the object for __typename. It
 * then rewinds and lets the account-fields fragment adapter read the same object a second time, so
 * every account field is taken from that second pass.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.RefreshAccountQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFieldsImpl_ResponseAdapter

/**
 * Response adapters of the account refresh query.
 */
public class RefreshAccountQuery_ResponseAdapter {
  public class Data private constructor() : Adapter<RefreshAccountQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RefreshAccountQuery.Data {
      // Stays null if the account key never appears or its value is JSON null; both cases give a
      // Data with a null account.
      var account: RefreshAccountQuery.Account? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the whole object, which Account needs because it rewinds the reader
          // to read the object twice.
          0 -> account = Account.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return RefreshAccountQuery.Data(account = account)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: RefreshAccountQuery.Data) {
      writer.name("account")
      Account.obj(true).nullable().toJson(writer, customScalarAdapters, value.getAccount())
    }

    public companion object {
      @JvmField
      public val INSTANCE: Data = Data()

      private val RESPONSE_NAMES: List<String> = listOf("account")
    }
  }

  public object Account : Adapter<RefreshAccountQuery.Account> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RefreshAccountQuery.Account {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing __typename throws IllegalStateException with this message before any fragment
      // field is read.
      checkNotNull(__typename) {
        "__typename was not found"
      }
      // Rewinding works only because the wrapping obj(true) buffered this object; it returns the
      // reader to the object's first field.
      reader.rewind()
      val accountFields = AccountFieldsImpl_ResponseAdapter.AccountFieldsAdapter.fromJson(reader, customScalarAdapters)
      return RefreshAccountQuery.Account(__typename = __typename, accountFields = accountFields)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: RefreshAccountQuery.Account) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment adapter writes its fields into the same object after __typename, so the
      // output is one flat object, the same shape that fromJson reads.
      AccountFieldsImpl_ResponseAdapter.AccountFieldsAdapter.toJson(writer, customScalarAdapters, value.getAccountFields())
    }
  }
}
