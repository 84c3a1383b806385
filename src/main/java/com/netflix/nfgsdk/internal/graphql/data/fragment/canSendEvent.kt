package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST")
class canSendEvent {
    /**
     * Reads an object with a required id and an optional nested publicIdentity object.
     */
    object ExtLoggerAdapter : Adapter<ExtLogger> {
        private val names: List<String> = listOf("id", "publicIdentity")

        /**
         * Keys are matched by their position in names, so their order in the JSON does not matter.
         * The loop stops at the first result outside those indices.
         */
        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): ExtLogger {
            var id: String? = null
            var publicIdentity: ExtLogger.valueOf? = null
            loop@while (true) {
                when (reader.selectName(names)) {
                    0 -> id = StringAdapter.fromJson(reader, adapters)
                    // obj() reads the nested JSON object, and nullable() turns a JSON null into
                    // null instead of failing.
                    1 -> publicIdentity = ValueOfAdapter.obj().nullable().fromJson(reader, adapters)
                    else -> break@loop
                }
            }
            // Throws NullPointerException when the response had no id. An absent publicIdentity
            // stays null.
            return ExtLogger(
                id!!,
                publicIdentity
            )
        }

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: ExtLogger) {
            writer.name("id")
            StringAdapter.toJson(writer, adapters, value.values())
            writer.name("publicIdentity")
            ValueOfAdapter.obj().nullable().toJson(writer, adapters, value.NetworkError())
        }
    }

    /**
     * __typename is required, and handle is an optional nested object read with the same
     * obj().nullable() wrapping.
     */
    object ValueOfAdapter : Adapter<ExtLogger.valueOf> {
        private val names: List<String> = listOf("__typename", "handle")

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): ExtLogger.valueOf {
            var __typename: String? = null
            var handle: ExtLogger.NetworkError? = null
            loop@while (true) {
                when (reader.selectName(names)) {
                    0 -> __typename = StringAdapter.fromJson(reader, adapters)
                    1 -> handle = NetworkErrorAdapter.obj().nullable().fromJson(reader, adapters)
                    else -> break@loop
                }
            }
            // Throws NullPointerException if __typename was absent.
            return ExtLogger.valueOf(
                __typename!!,
                handle
            )
        }

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: ExtLogger.valueOf) {
            writer.name("__typename")
            StringAdapter.toJson(writer, adapters, value.AuthFailureError())
            writer.name("handle")
            NetworkErrorAdapter.obj().nullable().toJson(writer, adapters, value.valueOf())
        }
    }

    /**
     * Has a single optional field, so a missing fullHandle and an explicit null both give null.
     */
    object NetworkErrorAdapter : Adapter<ExtLogger.NetworkError> {
        private val names: List<String> = listOf("fullHandle")

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): ExtLogger.NetworkError {
            var fullHandle: String? = null
            while (true) {
                when (reader.selectName(names)) {
                    0 -> fullHandle = NullableStringAdapter.fromJson(reader, adapters)
                    else -> break
                }
            }
            return ExtLogger.NetworkError(
                    fullHandle
                )
        }

        /**
         * The key is always written, with JSON null when the value is null.
         */
        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: ExtLogger.NetworkError) {
            writer.name("fullHandle")
            NullableStringAdapter.toJson(writer, adapters, value.valueOf())
        }
    }
}
