/*
 * Parses and writes AggregatedStatOutcome, whose JSON object carries __typename plus the fields of
 * whichever stat outcome it represents. AggregatedStatOutcomeAdapter reads __typename, then
 * rewinds and offers the same object to three fragment adapters. Each of those is guarded by a
 * possibleTypes match, so only the matching one fills its field. The fragment adapters expose read
 * and write so the parent can merge their fields into one JSON object instead of nesting them.
 * Because the reader is rewound, callers must pass a rewindable, buffered object.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

class AggregatedStatOutcomeImpl_ResponseAdapter {
  object StatValueSuccessAdapter : Adapter<AggregatedStatOutcome.OnNGPStat_StatValueSuccess> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AggregatedStatOutcome.OnNGPStat_StatValueSuccess {
      // fromJson delegates to read. The parent calls read directly because it is already
      // positioned inside the open object.
      return read(reader, customScalarAdapters)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AggregatedStatOutcome.OnNGPStat_StatValueSuccess) {
      write(writer, customScalarAdapters, value)
    }

    /**
     * Reads fields until selectName returns an index outside RESPONSE_NAMES. A missing
     * statDefinitionName or aggregatedStatValue makes the !! below throw NullPointerException.
     */
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AggregatedStatOutcome.OnNGPStat_StatValueSuccess {
      // StringAdapter does not accept a JSON null for statDefinitionName, so that key must hold a
      // string.
      var statDefinitionName: String? = null
      var aggregatedStatValue: Any? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> statDefinitionName = StringAdapter.fromJson(reader, customScalarAdapters)
          // AnyAdapter returns whatever JSON shape arrives, such as a number, string, map or list,
          // which is why aggregatedStatValue is typed Any.
          1 -> aggregatedStatValue = AnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // For {"statDefinitionName": "wins", "aggregatedStatValue": "gold"}, this yields
      // statDefinitionName "wins" and aggregatedStatValue "gold".
      return AggregatedStatOutcome.OnNGPStat_StatValueSuccess(
          statDefinitionName = statDefinitionName!!,
          aggregatedStatValue = aggregatedStatValue!!
      )
    }

    /**
     * Writes names only, without beginObject or endObject, so the caller must already have an
     * object open; AggregatedStatOutcomeAdapter.toJson merges these fields into its own object.
     */
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AggregatedStatOutcome.OnNGPStat_StatValueSuccess) {
      // Keys are written in this order, statDefinitionName then aggregatedStatValue, inside the
      // merged object.
      writer.name("statDefinitionName")
      StringAdapter.toJson(writer, customScalarAdapters, value.statDefinitionName)
      writer.name("aggregatedStatValue")
      AnyAdapter.toJson(writer, customScalarAdapters, value.aggregatedStatValue)
    }

    /**
     * Index 0 selects statDefinitionName and index 1 selects aggregatedStatValue in the when in
     * read.
     */
    private val RESPONSE_NAMES = listOf(
        "statDefinitionName",
        "aggregatedStatValue",
    )
  }

  /**
   * The error adapters carry no data beyond __typename, so their read and write handle only that
   * key.
   */
  object UnknownStatDefinitionErrorAdapter : Adapter<AggregatedStatOutcome.OnNGPStat_UnknownStatDefinitionError> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AggregatedStatOutcome.OnNGPStat_UnknownStatDefinitionError {
      return read(reader, customScalarAdapters)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AggregatedStatOutcome.OnNGPStat_UnknownStatDefinitionError) {
      write(writer, customScalarAdapters, value)
    }

    /**
     * Reads only __typename; a response without it throws NullPointerException at the !!.
     */
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AggregatedStatOutcome.OnNGPStat_UnknownStatDefinitionError {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // When reached through AggregatedStatOutcomeAdapter.read, __typename has already been found,
      // so this !! can only fail on a direct fromJson call.
      return AggregatedStatOutcome.OnNGPStat_UnknownStatDefinitionError(
          __typename = __typename!!,
      )
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AggregatedStatOutcome.OnNGPStat_UnknownStatDefinitionError) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }

    private val RESPONSE_NAMES = listOf("__typename")
  }

  object StatValueNotFoundErrorAdapter : Adapter<AggregatedStatOutcome.OnNGPStat_StatValueNotFoundError> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AggregatedStatOutcome.OnNGPStat_StatValueNotFoundError {
      return read(reader, customScalarAdapters)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AggregatedStatOutcome.OnNGPStat_StatValueNotFoundError) {
      write(writer, customScalarAdapters, value)
    }

    /**
     * Follows the same steps as UnknownStatDefinitionErrorAdapter.read but builds the NotFound
     * error type.
     */
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AggregatedStatOutcome.OnNGPStat_StatValueNotFoundError {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing __typename fails at the !! with NullPointerException.
      return AggregatedStatOutcome.OnNGPStat_StatValueNotFoundError(
          __typename = __typename!!,
      )
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AggregatedStatOutcome.OnNGPStat_StatValueNotFoundError) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }

    private val RESPONSE_NAMES = listOf("__typename")
  }

  /**
   * Entry point for the whole outcome: fromJson delegates to read, which chooses fragments by
   * typename.
   */
  object AggregatedStatOutcomeAdapter : Adapter<AggregatedStatOutcome> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AggregatedStatOutcome {
      return read(reader, customScalarAdapters)
    }

    /**
     * Writes __typename, then the fields of every non-null fragment into the same object,
     * mirroring how read splits one object into fragments.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AggregatedStatOutcome) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // A null fragment writes nothing, so only the fields of fragments that were filled during
      // parsing appear in the output.
      if (value.onNGPStat_StatValueSuccess != null) {
        StatValueSuccessAdapter.write(writer, customScalarAdapters, value.onNGPStat_StatValueSuccess)
      }
      if (value.onNGPStat_UnknownStatDefinitionError != null) {
        UnknownStatDefinitionErrorAdapter.write(writer, customScalarAdapters, value.onNGPStat_UnknownStatDefinitionError)
      }
      if (value.onNGPStat_StatValueNotFoundError != null) {
        StatValueNotFoundErrorAdapter.write(writer, customScalarAdapters, value.onNGPStat_StatValueNotFoundError)
      }
    }

    /**
     * Reads __typename first to decide which fragments apply, then rewinds so each fragment
     * adapter scans the same object from its first field. The reader must support rewind, as a
     * buffered map reader does.
     */
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AggregatedStatOutcome {
      // Typename must be queried to know what object we are reading
      var __typename: String? = null
      // Unlike the break-based loops above, this loop runs only while selectName returns 0, so it
      // stops at the first result that is not __typename.
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      // error throws IllegalStateException, so an object without __typename fails here rather than
      // later.
      if (__typename == null) error("__typename was not found")
      // rewind returns the reader to the start of this object, so the first fragment adapter sees
      // every field.
      reader.rewind()

      // possibleTypes lists one name per fragment, so evaluate matches only that exact __typename.
      // The three names differ, so at most one on* value is non-null:
      // NGPStat_UnknownStatDefinitionError fills only onUnknownStatDefinitionError, and any other
      // typename leaves all three null.
      val onStatValueSuccess = if (OnStatValueSuccessTypes.evaluate(customScalarAdapters.variables(), __typename)) StatValueSuccessAdapter.read(reader, customScalarAdapters) else null
      // Without this rewind the next fragment would start where the previous one stopped and could
      // miss fields.
      reader.rewind()

      val onUnknownStatDefinitionError = if (OnUnknownStatDefinitionErrorTypes.evaluate(customScalarAdapters.variables(), __typename)) UnknownStatDefinitionErrorAdapter.read(reader, customScalarAdapters) else null
      reader.rewind()

      // For __typename "NGPStat_StatValueNotFoundError", the first two evaluate calls return false
      // and only this call reads the object. No rewind follows, because no later step reads this
      // object.
      val onStatValueNotFoundError = if (OnStatValueNotFoundErrorTypes.evaluate(customScalarAdapters.variables(), __typename)) StatValueNotFoundErrorAdapter.read(reader, customScalarAdapters) else null

      // __typename is stored alongside the fragments so that toJson can write it back first.
      return AggregatedStatOutcome(
          __typename = __typename,
          onNGPStat_StatValueSuccess = onStatValueSuccess,
          onNGPStat_UnknownStatDefinitionError = onUnknownStatDefinitionError,
          onNGPStat_StatValueNotFoundError = onStatValueNotFoundError,
      )
    }

    /**
     * Each possibleTypes set holds one concrete type name. evaluate compares the __typename that
     * was read against it, taking the operation variables as its first argument.
     */
    private val OnStatValueSuccessTypes = possibleTypes("NGPStat_StatValueSuccess")
    private val OnUnknownStatDefinitionErrorTypes = possibleTypes("NGPStat_UnknownStatDefinitionError")
    private val OnStatValueNotFoundErrorTypes = possibleTypes("NGPStat_StatValueNotFoundError")
    private val RESPONSE_NAMES = listOf("__typename")
  }
}
