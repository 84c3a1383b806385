/*
 * Describes the parameterless query that lists every save slot together with the id of its current
 * snapshot. There are no variables, so serializeVariables writes nothing. adapter() parses the
 * response into Data, a list of NgpProgress_slot. rootField() takes its field name from the
 * companion's decrypt, which XORs chars with a static key that the companion's init sets, while
 * holding a shared lock.
 */
package com.netflix.nfgsdk.internal.graphql.data

import android.view.ViewConfiguration
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.c.NgpProgressGetSlotIdsQuery_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.d.QueryRoot

class NgpProgressGetSlotIdsQuery : Query<NgpProgressGetSlotIdsQuery.Data> {
    override fun adapter(): Adapter<Data> {
        return NgpProgressGetSlotIdsQuery_ResponseAdapter.Data.INSTANCE.obj()
    }

    override fun document(): String =
    "query NgpProgressGetSlotIds { ngpProgress_slots { slotClientId currentSnapshot { id } } }"

    override fun id() = "a0a7ce45a6819bfa80189e8bd148a258da1f053a3dd9bb85814fe54905fbd5da"
    override fun name() = "NgpProgressGetSlotIds"

    override fun rootField(): CompiledField =
            CompiledField.Builder(
                    name = decrypt(ViewConfiguration.getPressedStateDuration() shr 16, "").intern(),
                    type = QueryRoot.type()
                    ).selections(com.netflix.nfgsdk.internal.graphql.data.b.NgpProgressGetSlotIdsQuerySelections.__root())
                    .build()

    /**
     * Left empty because the operation declares no variables. Anything written here would not
     * match document().
     */
    override fun serializeVariables(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters
    ) {
    }

    /**
     * The list is non-nullable, so Data always holds a list, possibly an empty one.
     */
    data class Data(
            private val ngpProgress_slots: List<NgpProgress_slot>
    ) : Query.Data {
        fun getNgpProgress_slots(): List<NgpProgress_slot> = ngpProgress_slots

        override fun toString() = "Data(ngpProgress_slots=$ngpProgress_slots)"
    }

    /**
     * currentSnapshot is non-null and carries only id, because the document selects nothing else
     * from it.
     */
    data class NgpProgress_slot(
            private val slotClientId: String,
            val currentSnapshot: CurrentSnapshot
    ) {
        fun getSlotClientId(): String = slotClientId
    }

    data class CurrentSnapshot(
            val id: String
    )

    companion object {
        /**
         * Declared above the init block, so this initializer runs before initKey sets the real
         * key.
         */
        private var key: Long = -0L

        init {
            initKey()
        }

        // Decodes an obfuscated string with the static key
        private fun decrypt(offset: Int, encoded: String): String {
            synchronized(com.d.e.ServerError.valueOf) {
                // data is whatever array the helper returns for the key, the chars and offset. The
                // loop below treats its first four chars as a fixed header and never writes to
                // them, because the index starts at 4.
                val data = com.d.e.ServerError.AuthFailureError(key, encoded.toCharArray(), offset)
                com.d.e.ServerError.AuthFailureError = 4

                while (com.d.e.ServerError.AuthFailureError < data.size) {
                    com.d.e.ServerError.NetworkError = com.d.e.ServerError.AuthFailureError - 4
                    // Each char at index i of 4 or more is XORed with header char i % 4 and with
                    // (i - 4) × key. The Long product can overflow and wrap, and only its low 16
                    // bits survive toInt().toChar(). For example, i = 5 uses data[1] and 1 × key.
                    data[com.d.e.ServerError.AuthFailureError] =
                            (data[com.d.e.ServerError.AuthFailureError].code.toLong() xor data[com.d.e.ServerError.AuthFailureError % 4].code.toLong() xor (com.d.e.ServerError.NetworkError * key)).toInt().toChar()
                    com.d.e.ServerError.AuthFailureError++
                }

                // The four header chars are dropped, so a 7-char array yields a 3-char string.
                return String(data, 4, data.size - 4)
            }
        }

        private fun initKey() {
            key = -3173194375789758996L
        }
    }
}
