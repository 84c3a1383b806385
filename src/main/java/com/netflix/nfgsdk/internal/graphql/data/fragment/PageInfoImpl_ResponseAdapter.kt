/*
 * Converts PageInfo fragment data between JSON and PageInfo. fromJson collects the four keys into
 * local variables, then checks the two required flags when it builds the value. toJson writes all
 * four keys inside an object that its caller opens and closes, such as
 * LeaderboardEntriesImpl_ResponseAdapter.PageInfoAdapter.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST")
class PageInfoImpl_ResponseAdapter {

    object PageInfoAdapter : Adapter<PageInfo> {

        /**
         * Positions here are the branch numbers in fromJson, so the list order and the when
         * branches must change together.
         */
        private val RESPONSE_NAMES: List<String> = listOf("hasNextPage", "hasPreviousPage", "startCursor", "endCursor")

        /**
         * Keys may come in any order because selectName returns the key's index in names. Any
         * result outside 0..3 ends the loop.
         */
        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): PageInfo {
            var hasNextPage_: Boolean? = null
            var hasPreviousPage_: Boolean? = null
            var startCursor_: String? = null
            var endCursor_: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // BooleanAdapter reads a JSON boolean, and both flags must be present for the
                    // !! checks below.
                    0 -> hasNextPage_ = BooleanAdapter.fromJson(reader, adapters)
                    1 -> hasPreviousPage_ = BooleanAdapter.fromJson(reader, adapters)
                    // A JSON null cursor reads as null, the same as an absent one, so the two
                    // cases cannot be told apart afterwards.
                    2 -> startCursor_ = NullableStringAdapter.fromJson(reader, adapters)
                    3 -> endCursor_ = NullableStringAdapter.fromJson(reader, adapters)
                    else -> break
                }
            }
            // A missing hasNextPage or hasPreviousPage throws NullPointerException here. Missing
            // cursors stay null.
            return PageInfo(
                    hasNextPage = hasNextPage_!!,
                    hasPreviousPage = hasPreviousPage_!!,
                    startCursor = startCursor_,
                    endCursor = endCursor_
                )
        }

        /**
         * Every key is always written, and the cursors are written as JSON null when absent.
         */
        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: PageInfo) {
            // Keys are written in the fixed order hasNextPage, hasPreviousPage, startCursor,
            // endCursor, whatever order they were read in.
            writer.name("hasNextPage")
            BooleanAdapter.toJson(writer, adapters, value.getHasNextPage())
            writer.name("hasPreviousPage")
            BooleanAdapter.toJson(writer, adapters, value.getHasPreviousPage())
            writer.name("startCursor")
            NullableStringAdapter.toJson(writer, adapters, value.getStartCursor())
            writer.name("endCursor")
            NullableStringAdapter.toJson(writer, adapters, value.getEndCursor())
        }
    }
}
