/*
 * Converts the JSON response of the stats batch mutation into SubmitStatsBatchMutation.Data and
 * back. Data reads the ngpStat_submitStatValues array and hands each element to
 * NgpStat_submitStatValue through a buffered object adapter. Each element is first scanned for
 * __typename. The reader is then rewound, and the stat-outcome fragment adapter reads the same
 * element again. When writing, the fragment's fields follow __typename inside one object per
 * element.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.SubmitStatsBatchMutation

/**
 * Response adapters of the stats batch mutation.
 */
public class SubmitStatsBatchMutation_ResponseAdapter {
  public class Data private constructor() : Adapter<SubmitStatsBatchMutation.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SubmitStatsBatchMutation.Data {
      var ngpStat_submitStatValues: List<SubmitStatsBatchMutation.NgpStat_submitStatValue>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The list adapter reads one buffered object per array element and keeps their order; an
          // empty array gives an empty list.
          0 -> ngpStat_submitStatValues = NgpStat_submitStatValue.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // This field is required: if the key never appears, the variable is still null and the !!
      // throws NullPointerException.
      return SubmitStatsBatchMutation.Data(ngpStat_submitStatValues = ngpStat_submitStatValues!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: SubmitStatsBatchMutation.Data) {
      writer.name("ngpStat_submitStatValues")
      // Written without a nullable wrapper, matching the non-null list that fromJson requires.
      NgpStat_submitStatValue.obj(true).list().toJson(writer, customScalarAdapters, value.ngpStat_submitStatValues)
    }

    public companion object {
      @JvmField
      public val INSTANCE: Data = Data()

      private val RESPONSE_NAMES: List<String> = listOf("ngpStat_submitStatValues")
    }
  }

  public object NgpStat_submitStatValue : Adapter<SubmitStatsBatchMutation.NgpStat_submitStatValue> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SubmitStatsBatchMutation.NgpStat_submitStatValue {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Every element must carry __typename; otherwise IllegalStateException is thrown and the
      // whole batch response fails to parse.
      checkNotNull(__typename) {
        "__typename was not found"
      }
      // Rewind to the start of this element so the fragment adapter sees every field, including
      // fields that came before __typename.
      reader.rewind()
      val statOutcome = com.netflix.nfgsdk.internal.graphql.data.fragment.StatOutcomeImpl_ResponseAdapter.StatOutcomeAdapter.fromJson(reader, customScalarAdapters)
      return SubmitStatsBatchMutation.NgpStat_submitStatValue(__typename = __typename, statOutcome = statOutcome)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: SubmitStatsBatchMutation.NgpStat_submitStatValue) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      com.netflix.nfgsdk.internal.graphql.data.fragment.StatOutcomeImpl_ResponseAdapter.StatOutcomeAdapter.toJson(writer, customScalarAdapters, value.statOutcome)
    }
  }
}
