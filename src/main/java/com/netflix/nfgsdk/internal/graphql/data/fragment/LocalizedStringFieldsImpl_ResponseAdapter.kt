/*
 * Reads and writes the LocalizedStringFields fragment, which is a __typename paired with an
 * optional string value. fromJson and toJson delegate to readLocalizedStringFields and
 * writeLocalizedStringFields, which match keys against RESPONSE_NAMES by index.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * LocalizedStringFields Fragment Adapter
 * Handles serialization/deserialization of LocalizedStringFields type
 */
class LocalizedStringFieldsImpl_ResponseAdapter {
    /**
     * Reads and writes only the fields of an object the caller has already opened; it never begins
     * or ends that object itself.
     */
    object LocalizedStringFieldsAdapter : Adapter<LocalizedStringFields> {
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): LocalizedStringFields = readLocalizedStringFields(reader, customScalarAdapters)

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: LocalizedStringFields,
        ) {
            writeLocalizedStringFields(writer, customScalarAdapters, value)
        }

        /**
         * Keys may come in either order. Each is stored by its index, and a name seen twice keeps
         * its later value.
         */
        fun readLocalizedStringFields(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): LocalizedStringFields {
            var __typename: String? = null
            var value: String? = null

            while (true) {
                // The branch numbers are positions in RESPONSE_NAMES, so reordering it means renumbering
                // the branches. Any other result ends the loop.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    // NullableStringAdapter turns a JSON null into Kotlin null, so value may be
                    // null even when the key is present.
                    1 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // A missing __typename throws NullPointerException here. A missing or null value stays
            // null.
            return LocalizedStringFields(
                __typename = __typename!!,
                value = value,
            )
        }

        fun writeLocalizedStringFields(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: LocalizedStringFields,
        ) {
            // Both keys are always written, in the order __typename then value.
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("value")
            // A null value is written as JSON null rather than left out, so reading it back gives
            // null again.
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
        }

        /**
         * Index 0 is __typename and 1 is value.
         */
        private val RESPONSE_NAMES = listOf("__typename", "value")
    }
}
