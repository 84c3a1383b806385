/*
 * Turns the JSON result of the synthetic test allocation mutation into typed objects, and back.
 * Data reads the top-level allocateSyntheticTests array and delegates each element to
 * AllocateSyntheticTest, which reads the integer pair testId and cell. Data is reached through its
 * INSTANCE, while AllocateSyntheticTest is a Kotlin object. Each keeps its field names in
 * RESPONSE_NAMES, in the order the when branches index them.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.AllocateSyntheticTestsMutation

/**
 * Response adapters of the synthetic allocation mutation.
 */
public class AllocateSyntheticTestsMutation_ResponseAdapter {
  public class Data private constructor() : Adapter<AllocateSyntheticTestsMutation.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AllocateSyntheticTestsMutation.Data {
      var allocateSyntheticTests: List<AllocateSyntheticTestsMutation.AllocateSyntheticTest>? = null
      // Loops until selectName no longer returns a listed index. If the key never appears the list
      // stays null, and a key repeated in the JSON leaves the last value read.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() brackets each element with the start and end of its object, list() walks the
          // array, and nullable() maps a JSON null for the whole field to null.
          0 -> allocateSyntheticTests = AllocateSyntheticTest.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AllocateSyntheticTestsMutation.Data(allocateSyntheticTests = allocateSyntheticTests)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: AllocateSyntheticTestsMutation.Data) {
      // The key is always written, as JSON null when the list is null.
      writer.name("allocateSyntheticTests")
      AllocateSyntheticTest.obj().list().nullable().toJson(writer, customScalarAdapters, value.getAllocateSyntheticTests())
    }

    public companion object {
      @JvmField
      public val INSTANCE: Data = Data()

      private val RESPONSE_NAMES: List<String> = listOf("allocateSyntheticTests")
    }
  }

  public object AllocateSyntheticTest : Adapter<AllocateSyntheticTestsMutation.AllocateSyntheticTest> {
    /**
     * Index 0 is testId and index 1 is cell; this order must match the when branches in fromJson.
     */
    private val RESPONSE_NAMES: List<String> = listOf("testId", "cell")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AllocateSyntheticTestsMutation.AllocateSyntheticTest {
      var testId: Int? = null
      var cell: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> testId = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> cell = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields are required, so a missing one makes !! throw NullPointerException rather than
      // build a partial entry. For example, an element holding only testId 7 fails on cell.
      return AllocateSyntheticTestsMutation.AllocateSyntheticTest(testId = testId!!, cell = cell!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: AllocateSyntheticTestsMutation.AllocateSyntheticTest) {
      writer.name("testId")
      IntAdapter.toJson(writer, customScalarAdapters, value.getTestId())
      writer.name("cell")
      IntAdapter.toJson(writer, customScalarAdapters, value.getCell())
    }
  }
}
