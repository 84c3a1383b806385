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
import com.netflix.nfgsdk.internal.graphql.data.start

object NgpSdkConfigQuery_ResponseAdapter {
  object Data : Adapter<start.values> {
    private val RESPONSE_NAMES: List<String> = listOf("ngpSdkConfig")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): start.values {
      var ngpSdkConfig: start.valueOf? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ngpSdkConfig = NgpSdkConfig.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return start.values(ngpSdkConfig = ngpSdkConfig!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: start.values) {
      writer.name("ngpSdkConfig")
      NgpSdkConfig.obj().toJson(writer, customScalarAdapters, value.AuthFailureError())
    }
  }

  object NgpSdkConfig : Adapter<start.valueOf> {
    private val RESPONSE_NAMES: List<String> = listOf("isFilipinoSupportDisabled", "androidSdkConfig")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): start.valueOf {
      var isFilipinoSupportDisabled: Boolean? = null
      var androidSdkConfig: start.AndroidSdkConfig? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> isFilipinoSupportDisabled = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> androidSdkConfig = AndroidSdkConfig.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return start.valueOf(isFilipinoSupportDisabled = isFilipinoSupportDisabled, androidSdkConfig = androidSdkConfig)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: start.valueOf) {
      writer.name("isFilipinoSupportDisabled")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isFilipinoSupportDisabled)
      writer.name("androidSdkConfig")
      AndroidSdkConfig.obj().nullable().toJson(writer, customScalarAdapters, value.androidSdkConfig)
    }
  }

  object AndroidSdkConfig : Adapter<start.AndroidSdkConfig> {
    private val RESPONSE_NAMES: List<String> =
        listOf("isDeviceIdTokenDisabled", "isSharedLogoutDisabled", "isSsoDisabled", "ssoRevokedAppPackages")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): start.AndroidSdkConfig {
      var isDeviceIdTokenDisabled: Boolean? = null
      var isSharedLogoutDisabled: Boolean? = null
      var isSsoDisabled: Boolean? = null
      var ssoRevokedAppPackages: List<String?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> isDeviceIdTokenDisabled = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> isSharedLogoutDisabled = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> isSsoDisabled = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> ssoRevokedAppPackages = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return start.AndroidSdkConfig(
        isDeviceIdTokenDisabled = isDeviceIdTokenDisabled,
        isSharedLogoutDisabled = isSharedLogoutDisabled,
        isSsoDisabled = isSsoDisabled,
        ssoRevokedAppPackages = ssoRevokedAppPackages,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: start.AndroidSdkConfig) {
      writer.name("isDeviceIdTokenDisabled")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isDeviceIdTokenDisabled)
      writer.name("isSharedLogoutDisabled")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isSharedLogoutDisabled)
      writer.name("isSsoDisabled")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isSsoDisabled)
      writer.name("ssoRevokedAppPackages")
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.ssoRevokedAppPackages)
    }
  }
}
