/*
 * Reads and writes the result of the aggregated stat query. Data picks out the nullable
 * ngpStat_aggregatedStatValue object. NgpStat_aggregatedStatValue first finds __typename, rewinds,
 * and then lets the aggregated stat outcome fragment adapter read the same object a second time.
 * Both adapters are Kotlin objects, so one instance serves every call.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.GetAggregatedStatValueQuery

/**
 * Response adapters of the aggregated stat query.
 */
public class GetAggregatedStatValueQuery_ResponseAdapter {
  public object Data : Adapter<GetAggregatedStatValueQuery.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("ngpStat_aggregatedStatValue")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetAggregatedStatValueQuery.Data {
      var ngpStat_aggregatedStatValue: GetAggregatedStatValueQuery.NgpStat_aggregatedStatValue? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested object, which lets the inner adapter rewind after its
          // first pass. Without buffering, rewind would have nothing to go back to.
          0 -> ngpStat_aggregatedStatValue = NgpStat_aggregatedStatValue.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetAggregatedStatValueQuery.Data(ngpStat_aggregatedStatValue = ngpStat_aggregatedStatValue)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: GetAggregatedStatValueQuery.Data) {
      writer.name("ngpStat_aggregatedStatValue")
      NgpStat_aggregatedStatValue.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpStat_aggregatedStatValue)
    }
  }

  public object NgpStat_aggregatedStatValue : Adapter<GetAggregatedStatValueQuery.NgpStat_aggregatedStatValue> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetAggregatedStatValueQuery.NgpStat_aggregatedStatValue {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws IllegalStateException with this message when the object lacks __typename.
      checkNotNull(__typename) {
        "__typename was not found"
      }
      // No type check follows. The fragment is read for every __typename, so this field never
      // comes back without outcome data once the object itself is present.
      reader.rewind()
      val aggregatedStatOutcome = com.netflix.nfgsdk.internal.graphql.data.fragment.AggregatedStatOutcomeImpl_ResponseAdapter.AggregatedStatOutcomeAdapter.read(reader, customScalarAdapters)
      return GetAggregatedStatValueQuery.NgpStat_aggregatedStatValue(__typename = __typename, aggregatedStatOutcome = aggregatedStatOutcome)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: GetAggregatedStatValueQuery.NgpStat_aggregatedStatValue) {
      // Mirrors the read side: __typename first, then the fragment's fields inline in the same
      // object, with no key of their own.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      com.netflix.nfgsdk.internal.graphql.data.fragment.AggregatedStatOutcomeImpl_ResponseAdapter.AggregatedStatOutcomeAdapter.toJson(writer, customScalarAdapters, value.aggregatedStatOutcome)
    }
  }
}
