/*
 * Converts between JSON and PublicUser with its nested public identity and handle.
 * PublicUserAdapter reads the required id and passes the optional publicIdentity object to
 * PublicIdentityAdapter, which passes the optional handle on to HandleAdapter. Each nested level
 * goes through obj().nullable(), and toJson writes the same keys back in the same order. Unlike
 * the ProfileFields adapters, the public identity here carries a required __typename read as a
 * plain field, with no type-condition branches and no rewinding.
 */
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
class PublicUserImpl_ResponseAdapter {
    /**
     * Reads an object with a required id and an optional nested publicIdentity object.
     */
    object PublicUserAdapter : Adapter<PublicUser> {
        /**
         * Index 0 is id and index 1 is publicIdentity, and the when branches below depend on this
         * order.
         */
        private val RESPONSE_NAMES: List<String> = listOf("id", "publicIdentity")

        /**
         * Keys are matched by their position in names, so their order in the JSON does not matter.
         * The loop stops at the first result outside those indices.
         */
        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): PublicUser {
            var id: String? = null
            var publicIdentity: PublicUser.PublicIdentity? = null
            // break@loop leaves the while loop itself, not just the when.
            loop@while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, adapters)
                    // obj() reads the nested JSON object, and nullable() turns a JSON null into
                    // null instead of failing.
                    1 -> publicIdentity = PublicIdentityAdapter.obj().nullable().fromJson(reader, adapters)
                    else -> break@loop
                }
            }
            // Throws NullPointerException when the response had no id. An absent publicIdentity
            // stays null.
            return PublicUser(
                id!!,
                publicIdentity
            )
        }

        /**
         * Writes both keys every time. A null publicIdentity becomes JSON null rather than an
         * omitted key.
         */
        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: PublicUser) {
            writer.name("id")
            // id goes through the non-nullable adapter, which matches the required id read in
            // fromJson.
            StringAdapter.toJson(writer, adapters, value.getId())
            writer.name("publicIdentity")
            PublicIdentityAdapter.obj().nullable().toJson(writer, adapters, value.getPublicIdentity())
        }
    }

    /**
     * __typename is required, and handle is an optional nested object read with the same
     * obj().nullable() wrapping.
     */
    object PublicIdentityAdapter : Adapter<PublicUser.PublicIdentity> {
        /**
         * The order here must match the 0 and 1 branches in fromJson.
         */
        private val RESPONSE_NAMES: List<String> = listOf("__typename", "handle")

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): PublicUser.PublicIdentity {
            var __typename: String? = null
            var handle: PublicUser.Handle? = null
            loop@while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, adapters)
                    1 -> handle = HandleAdapter.obj().nullable().fromJson(reader, adapters)
                    else -> break@loop
                }
            }
            // Throws NullPointerException if __typename was absent.
            return PublicUser.PublicIdentity(
                __typename!!,
                handle
            )
        }

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: PublicUser.PublicIdentity) {
            writer.name("__typename")
            // __typename is written back exactly as it was read, so a round trip keeps the
            // concrete type name.
            StringAdapter.toJson(writer, adapters, value.get__typename())
            writer.name("handle")
            HandleAdapter.obj().nullable().toJson(writer, adapters, value.getHandle())
        }
    }

    /**
     * Has a single optional field, so a missing fullHandle and an explicit null both give null.
     */
    object HandleAdapter : Adapter<PublicUser.Handle> {
        private val RESPONSE_NAMES: List<String> = listOf("fullHandle")

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): PublicUser.Handle {
            var fullHandle: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> fullHandle = NullableStringAdapter.fromJson(reader, adapters)
                    else -> break
                }
            }
            return PublicUser.Handle(
                    fullHandle
                )
        }

        /**
         * The key is always written, with JSON null when the value is null.
         */
        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: PublicUser.Handle) {
            writer.name("fullHandle")
            NullableStringAdapter.toJson(writer, adapters, value.getFullHandle())
        }
    }
}
