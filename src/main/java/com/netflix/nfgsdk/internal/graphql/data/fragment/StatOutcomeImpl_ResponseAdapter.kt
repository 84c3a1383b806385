/*
 * Converts the polymorphic StatOutcome fragment between JSON and its model. StatOutcomeAdapter is
 * the entry point: it reads __typename, then for each of the three type conditions it rewinds the
 * reader and, when the condition holds, hands the same object to that fragment's adapter. Each
 * fragment adapter reads from and writes to an object that its caller has already opened. Writing
 * is flat: __typename and the fields of the present fragment all go into one object, the same
 * shape a response arrives in.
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

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST")
class StatOutcomeImpl_ResponseAdapter {
    /**
     * Reads __typename first, then re-reads the same object once per fragment whose type condition
     * matches. The reader must support rewind, because the object can be read up to four times.
     */
    object StatOutcomeAdapter : Adapter<StatOutcome> {
        /**
         * Used only in the first pass; other keys are not assigned there and are read after a
         * rewind by whichever fragment adapter matches.
         */
        private val RESPONSE_NAMES: List<String> = listOf("__typename")

        /**
         * The first pass only looks for __typename, and the loop ends at the first index outside
         * names.
         */
        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): StatOutcome {
            // Stays null if the object carries no __typename key, which leads to the exception
            // below.
            var __typename: String? = null
            loop@while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // StringAdapter reads a non-null string, so a JSON null for __typename throws
                    // while being read rather than reaching the null check below.
                    0 -> __typename = StringAdapter.fromJson(reader, adapters)
                    else -> break@loop
                }
            }
            // __typename is required because every type check below is evaluated against it.
            if (__typename == null) throw IllegalStateException("__typename was not found")
            // Each matching fragment is read again from the start of the object
            reader.rewind()
            // Each check names a single concrete type, so for any __typename at most one of the
            // three fragments is non-null.
            val onNGPStat_SubmitStatValueSuccess = if (possibleTypes("NGPStat_SubmitStatValueSuccess").evaluate(adapters.variables(), __typename)) SubmitStatValueSuccessAdapter.fromJson(reader, adapters) else null
            // Rewinding before every check, not only after a match, makes each fragment read start
            // at the object's first key.
            reader.rewind()
            // Example: for __typename NGPStat_UnknownStatDefinitionError the first check fails and
            // this one passes. The adapter then reads the object from its first key and picks out
            // __typename. The third check fails and leaves its value null.
            val onNGPStat_UnknownStatDefinitionError = if (possibleTypes("NGPStat_UnknownStatDefinitionError").evaluate(adapters.variables(), __typename)) UnknownStatDefinitionErrorAdapter.fromJson(reader, adapters) else null
            reader.rewind()
            // No rewind follows this last read, so the reader is left where the matched adapter
            // stopped, or at the object's start if nothing matched.
            val onNGPStat_ArchivedStatDefinitionError = if (possibleTypes("NGPStat_ArchivedStatDefinitionError").evaluate(adapters.variables(), __typename)) ArchivedStatDefinitionErrorAdapter.fromJson(reader, adapters) else null
            // The !! cannot throw here, because a null __typename was rejected above.
            return StatOutcome(
                __typename!!,
                onNGPStat_SubmitStatValueSuccess,
                onNGPStat_UnknownStatDefinitionError,
                onNGPStat_ArchivedStatDefinitionError
            )
        }

        /**
         * Writes __typename and then the fields of whichever fragment is present, all into one
         * object. The caller must already have opened that object.
         */
        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: StatOutcome) {
            writer.name("__typename")
            StringAdapter.toJson(writer, adapters, value.get__typename())
            // The getter is called again for the !! below because its result is not smart-cast;
            // the check above guarantees that the !! never throws.
            if (value.getOnSubmitStatValueSuccess() != null) {
                SubmitStatValueSuccessAdapter.toJson(writer, adapters, value.getOnSubmitStatValueSuccess()!!)
            }
            if (value.getOnUnknownStatDefinitionError() != null) {
                UnknownStatDefinitionErrorAdapter.toJson(writer, adapters, value.getOnUnknownStatDefinitionError()!!)
            }
            if (value.getOnArchivedStatDefinitionError() != null) {
                ArchivedStatDefinitionErrorAdapter.toJson(writer, adapters, value.getOnArchivedStatDefinitionError()!!)
            }
        }
    }

    /**
     * All three fields are required. statValue and aggregatedStatValue are arbitrary JSON values
     * handled by AnyAdapter.
     */
    object SubmitStatValueSuccessAdapter : Adapter<StatOutcome.OnNGPStat_SubmitStatValueSuccess> {
        /**
         * Positions 0, 1 and 2 select the branches for statDefinitionName, statValue and
         * aggregatedStatValue in fromJson, so their order matters.
         */
        private val RESPONSE_NAMES: List<String> = listOf("statDefinitionName", "statValue", "aggregatedStatValue")

        /**
         * Runs on the outcome object after StatOutcomeAdapter's rewind, so it scans from the first
         * key and assigns only the three listed ones.
         */
        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): StatOutcome.OnNGPStat_SubmitStatValueSuccess {
            var statDefinitionName: String? = null
            var statValue: Any? = null
            var aggregatedStatValue: Any? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> statDefinitionName = StringAdapter.fromJson(reader, adapters)
                    1 -> statValue = AnyAdapter.fromJson(reader, adapters)
                    2 -> aggregatedStatValue = AnyAdapter.fromJson(reader, adapters)
                    else -> break
                }
            }
            // A missing field throws NullPointerException here instead of producing a partial
            // value.
            return StatOutcome.OnNGPStat_SubmitStatValueSuccess(
                    statDefinitionName!!,
                    statValue!!,
                    aggregatedStatValue!!
                )
        }

        /**
         * Writes the three keys in declaration order, and AnyAdapter writes each stored value back
         * as whatever JSON type it holds.
         */
        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: StatOutcome.OnNGPStat_SubmitStatValueSuccess) {
            writer.name("statDefinitionName")
            StringAdapter.toJson(writer, adapters, value.getStatDefinitionName())
            writer.name("statValue")
            AnyAdapter.toJson(writer, adapters, value.getStatValue())
            writer.name("aggregatedStatValue")
            AnyAdapter.toJson(writer, adapters, value.getAggregatedStatValue())
        }
    }

    /**
     * Reads and writes only __typename, because this fragment carries no other fields.
     */
    object UnknownStatDefinitionErrorAdapter : Adapter<StatOutcome.OnNGPStat_UnknownStatDefinitionError> {
        private val RESPONSE_NAMES: List<String> = listOf("__typename")

        /**
         * StatOutcomeAdapter calls this only after finding __typename in this same object, so on
         * that path the !! below holds.
         */
        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): StatOutcome.OnNGPStat_UnknownStatDefinitionError {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, adapters)
                    else -> break
                }
            }
            return StatOutcome.OnNGPStat_UnknownStatDefinitionError(
                    __typename!!
                )
        }

        /**
         * Writes only the name and its string into the object the caller has open.
         */
        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: StatOutcome.OnNGPStat_UnknownStatDefinitionError) {
            writer.name("__typename")
            StringAdapter.toJson(writer, adapters, value.get__typename())
        }
    }

    /**
     * Has the same shape as UnknownStatDefinitionErrorAdapter: only __typename is read and
     * written.
     */
    object ArchivedStatDefinitionErrorAdapter : Adapter<StatOutcome.OnNGPStat_ArchivedStatDefinitionError> {
        private val RESPONSE_NAMES: List<String> = listOf("__typename")

        /**
         * Reached from StatOutcomeAdapter only when __typename is
         * NGPStat_ArchivedStatDefinitionError, so the key read here is already known to be
         * present.
         */
        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): StatOutcome.OnNGPStat_ArchivedStatDefinitionError {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, adapters)
                    else -> break
                }
            }
            return StatOutcome.OnNGPStat_ArchivedStatDefinitionError(
                    __typename!!
                )
        }

        /**
         * Emits one key and its value, and leaves the enclosing object open for the caller to
         * close.
         */
        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: StatOutcome.OnNGPStat_ArchivedStatDefinitionError) {
            writer.name("__typename")
            StringAdapter.toJson(writer, adapters, value.get__typename())
        }
    }
}
