package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.NetworkError

/**
 * Response adapters of the synthetic allocation mutation.
 */
public class AuthFailureError {
  public class AuthFailureError_2 private constructor() : Adapter<NetworkError.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NetworkError.Data {
      var allocateSyntheticTests: List<NetworkError.AuthFailureError>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> allocateSyntheticTests = AllocateSyntheticTest.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NetworkError.Data(allocateSyntheticTests = allocateSyntheticTests)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: NetworkError.Data) {
      writer.name("allocateSyntheticTests")
      AllocateSyntheticTest.obj().list().nullable().toJson(writer, customScalarAdapters, value.valueOf())
    }

    public companion object {
      @JvmField
      public val JSONException_3: AuthFailureError_2 = AuthFailureError_2()

      private val RESPONSE_NAMES: List<String> = listOf("allocateSyntheticTests")
    }
  }

  public object AllocateSyntheticTest : Adapter<NetworkError.AuthFailureError> {
    private val RESPONSE_NAMES: List<String> = listOf("testId", "cell")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NetworkError.AuthFailureError {
      var testId: Int? = null
      var cell: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> testId = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> cell = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NetworkError.AuthFailureError(testId = testId!!, cell = cell!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: NetworkError.AuthFailureError) {
      writer.name("testId")
      IntAdapter.toJson(writer, customScalarAdapters, value.JSONException())
      writer.name("cell")
      IntAdapter.toJson(writer, customScalarAdapters, value.valueOf())
    }
  }
}
