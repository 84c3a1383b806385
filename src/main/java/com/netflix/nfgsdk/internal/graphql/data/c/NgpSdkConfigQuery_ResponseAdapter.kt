/*
 * Parses and re-emits the SDK configuration query result. Data requires an ngpSdkConfig object,
 * which holds an optional Filipino-support flag and an optional androidSdkConfig object made of
 * three flags and a list of revoked app packages. Each fromJson loops over selectName, filling one
 * local per known field and skipping unknown keys, then builds the result. Each toJson writes
 * every field in RESPONSE_NAMES order and writes null values as JSON null. Nothing here is
 * polymorphic, so objects are wrapped with unbuffered obj() and never rewound.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.NgpSdkConfigQuery

object NgpSdkConfigQuery_ResponseAdapter {
  object Data : Adapter<NgpSdkConfigQuery.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("ngpSdkConfig")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpSdkConfigQuery.Data {
      var ngpSdkConfig: NgpSdkConfigQuery.NgpSdkConfig? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ngpSdkConfig = NgpSdkConfig.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // ngpSdkConfig!! throws NullPointerException when the response has no ngpSdkConfig key.
      // Unlike androidSdkConfig, this object is not read through nullable().
      return NgpSdkConfigQuery.Data(ngpSdkConfig = ngpSdkConfig!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: NgpSdkConfigQuery.Data) {
      writer.name("ngpSdkConfig")
      NgpSdkConfig.obj().toJson(writer, customScalarAdapters, value.getNgpSdkConfig())
    }
  }

  object NgpSdkConfig : Adapter<NgpSdkConfigQuery.NgpSdkConfig> {
    private val RESPONSE_NAMES: List<String> = listOf("isFilipinoSupportDisabled", "androidSdkConfig")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpSdkConfigQuery.NgpSdkConfig {
      var isFilipinoSupportDisabled: Boolean? = null
      var androidSdkConfig: NgpSdkConfigQuery.AndroidSdkConfig? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableBooleanAdapter keeps three states: true, false, or null when the server sends
          // JSON null. An absent key also leaves null.
          0 -> isFilipinoSupportDisabled = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // A missing or JSON null androidSdkConfig leaves the field null, unlike ngpSdkConfig in
          // Data.
          1 -> androidSdkConfig = AndroidSdkConfig.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpSdkConfigQuery.NgpSdkConfig(isFilipinoSupportDisabled = isFilipinoSupportDisabled, androidSdkConfig = androidSdkConfig)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: NgpSdkConfigQuery.NgpSdkConfig) {
      writer.name("isFilipinoSupportDisabled")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isFilipinoSupportDisabled)
      writer.name("androidSdkConfig")
      AndroidSdkConfig.obj().nullable().toJson(writer, customScalarAdapters, value.androidSdkConfig)
    }
  }

  object AndroidSdkConfig : Adapter<NgpSdkConfigQuery.AndroidSdkConfig> {
    private val RESPONSE_NAMES: List<String> =
        listOf("isDeviceIdTokenDisabled", "isSharedLogoutDisabled", "isSsoDisabled", "ssoRevokedAppPackages")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpSdkConfigQuery.AndroidSdkConfig {
      var isDeviceIdTokenDisabled: Boolean? = null
      var isSharedLogoutDisabled: Boolean? = null
      var isSsoDisabled: Boolean? = null
      var ssoRevokedAppPackages: List<String?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> isDeviceIdTokenDisabled = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> isSharedLogoutDisabled = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> isSsoDisabled = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // list().nullable() accepts a JSON null list and null entries: an array of one string
          // and one null yields a two-element list whose second item is null.
          3 -> ssoRevokedAppPackages = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Every field is optional, so this object builds even if the server omits all four keys,
      // giving all-null values.
      return NgpSdkConfigQuery.AndroidSdkConfig(
        isDeviceIdTokenDisabled = isDeviceIdTokenDisabled,
        isSharedLogoutDisabled = isSharedLogoutDisabled,
        isSsoDisabled = isSsoDisabled,
        ssoRevokedAppPackages = ssoRevokedAppPackages,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: NgpSdkConfigQuery.AndroidSdkConfig) {
      writer.name("isDeviceIdTokenDisabled")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isDeviceIdTokenDisabled)
      writer.name("isSharedLogoutDisabled")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isSharedLogoutDisabled)
      writer.name("isSsoDisabled")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isSsoDisabled)
      writer.name("ssoRevokedAppPackages")
      // Writing mirrors reading: a null list becomes JSON null, and null entries stay null inside
      // the array.
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.ssoRevokedAppPackages)
    }
  }
}
