/*
 * Describes a GraphQL query that asks the server whether a UPI handle is available, for the Apollo
 * runtime to send and parse. The runtime takes the operation text and id from document() and id(),
 * writes handle through the variables adapter, and parses the reply into Data through the response
 * adapter. The reply is a union: UpiHandleAvailability keeps __typename and fills either the
 * available branch, which holds a localized description, or the unavailable branch, which holds an
 * alert. The companion's table fields are set once by its initializer and then read by
 * decodeString when rootField() builds the root field name.
 */
package com.netflix.nfgsdk.internal.graphql.data

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.b.UpiHandleAvailabilityQuerySelections
import com.netflix.nfgsdk.internal.graphql.data.c.UpiHandleAvailabilityQuery_VariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.c.UpiHandleAvailabilityQuery_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.d.QueryRoot
import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.LocalizedStringFields

/**
 * Queries the availability of a UPI handle.
 */
class UpiHandleAvailabilityQuery(
    val handle: String
) : Query<UpiHandleAvailabilityQuery.Data> {

    /**
     * Apollo sends this as the operation id, so it must change whenever document() changes.
     */
    override fun id(): String = "9616a593a79f525102674a850710111e34fde38f11b8014ad4245f3775669ad8"

    /**
     * The operation name here must match name(), and both fragments must stay appended after the
     * query for the spreads to resolve.
     */
    override fun document(): String = "query upiHandleAvailability(\$handle: String!) { upiHandleAvailability(handle: \$handle) { __typename ... on UPIHandleAvailable { localizedDescription { __typename ...localizedStringFields } } ... on UPIHandleUnavailableError { alert { __typename ...alertFields } } } }  fragment localizedStringFields on LocalizedString { __typename value }  fragment alertFields on AlertDialog { title { __typename ...localizedStringFields } message { __typename ...localizedStringFields } errorCode dismissAction { label { __typename ...localizedStringFields } } secondaryAction { label { __typename ...localizedStringFields } } }"

    /**
     * Apollo uses this as the operation name, and it equals the name declared in document(), so
     * rename both together.
     */
    override fun name(): String = "upiHandleAvailability"

    /**
     * Hands the writing of the single handle variable to the generated variables adapter and
     * passes this query so the adapter can read handle.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) = UpiHandleAvailabilityQuery_VariablesAdapter.serializeVariables(writer, customScalarAdapters, this)

    /**
     * obj() wraps the generated Data adapter for object parsing, and the data classes below are
     * what it produces.
     */
    override fun adapter(): Adapter<Data> = UpiHandleAvailabilityQuery_ResponseAdapter.Data.obj()

    /**
     * The field name is decoded on each call and interned, so repeated calls share one String
     * instance.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
        name = decodeString(
            TextUtils.indexOf("", "", 0) - 113,
            (Color.green(0) + 9).toByte(),
            View.resolveSize(0, 0) - 676202399,
            -1327360299 - (android.os.Process.myPid() shr 22),
            (-1 - TextUtils.indexOf("", '0', 0, 0)).toShort()
        ).intern(),
        type = QueryRoot.type()
    ).selections(
        selections = UpiHandleAvailabilityQuerySelections.__root()
    ).build()

    /**
     * Equality depends only on handle, so keep equals and hashCode in step when adding fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpiHandleAvailabilityQuery) return false
        return handle == other.handle
    }

    /**
     * Derived from handle alone, the same field equals compares, so two queries with equal handles
     * hash alike.
     */
    override fun hashCode(): Int = handle.hashCode()

    override fun toString(): String = "UpiHandleAvailabilityQuery(handle=$handle)"

    /**
     * Top-level reply; upiHandleAvailability is null when the server returns no value for the
     * field.
     */
    data class Data(
        private val upiHandleAvailability: UpiHandleAvailability?
    ) : Query.Data {
        /**
         * Callers must handle a null result.
         */
        fun getUpiHandleAvailability(): UpiHandleAvailability? = upiHandleAvailability
    }

    /**
     * At most one inline-fragment field is filled, chosen by __typename; both are null for any
     * other type.
     */
    data class UpiHandleAvailability(
        private val __typename: String,
        val onUPIHandleAvailable: OnUPIHandleAvailable?,
        private val onUPIHandleUnavailableError: OnUPIHandleUnavailableError?
    ) {
        /**
         * Holds the concrete server type, such as UPIHandleAvailable or UPIHandleUnavailableError,
         * and so tells which branch, if any, holds data.
         */
        fun get__typename(): String = __typename

        fun getOnUPIHandleUnavailableError(): OnUPIHandleUnavailableError? = onUPIHandleUnavailableError
    }

    /**
     * Filled when __typename is UPIHandleAvailable; the description itself may still be null.
     */
    data class OnUPIHandleAvailable(
        val localizedDescription: LocalizedDescription?
    )

    /**
     * Wraps the localizedStringFields fragment, which carries the text in its value field as
     * selected in document().
     */
    data class LocalizedDescription(
        val __typename: String,
        val localizedStringFields: LocalizedStringFields
    )

    /**
     * Filled when __typename is UPIHandleUnavailableError; alert may still be null in that case.
     */
    data class OnUPIHandleUnavailableError(
        private val alert: Alert?
    ) {
        fun getAlert(): Alert? = alert
    }

    /**
     * Carries the alertFields fragment, which holds title, message, errorCode and the dismiss and
     * secondary action labels as selected in document().
     */
    data class Alert(
        val __typename: String,
        private val alertFields: AlertFields
    ) {
        fun getAlertFields(): AlertFields = alertFields
    }

    /**
     * Holds the shared state for decodeString: setKey writes the table and the three bases once,
     * and after that they are only read.
     */
    companion object {
        /**
         * The table of encoded deltas that decodeString reads; when it is null, decodeString reads
         * shorts with the same indexing.
         */
        private var bytes: ByteArray? = null
        /**
         * The alternative table, read only when bytes is null.
         */
        private var shorts: ShortArray? = null
        /**
         * Added to firstChar to give the first decoded character.
         */
        private var charBase = 0
        /**
         * Added to offset to turn it into an index in the table.
         */
        private var indexBase = 0
        /**
         * Added both to the length argument and to a stored length read from the table, to give
         * the character count.
         */
        private var lengthBase = 0

        /**
         * The table must be set before rootField() decodes anything.
         */
        init {
            setKey()
        }

        /**
         * Only assigns fields, so a second call would write the same values again.
         */
        private fun setKey() {
            charBase = 1327360399
            bytes = byteArrayOf(-28, 26, -12, 0)
            indexBase = 676202399
            lengthBase = 117
        }

        /**
         * Rebuilds a string from the encoded table, walking it backwards and
         * adding each xor-ed delta to the previous character.
         */
        private fun decodeString(length: Int, xorKey: Byte, offset: Int, firstChar: Int, shift: Short): String {
            // Read once into a local, so every read in one decode uses the same table.
            val data = bytes
            val builder = StringBuilder()
            var count = length + lengthBase
            // A count of -1 means the real length is stored in the table itself
            val storedLength = count == -1
            if (storedLength) {
                // The stored length sits at indexBase + offset, and the sum is narrowed to byte or
                // short width, so it wraps within that range before it becomes the count.
                count = if (data != null) {
                    (data[indexBase + offset] + lengthBase).toByte().toInt()
                } else {
                    (shorts!![indexBase + offset] + lengthBase).toShort().toInt()
                }
            }
            // A count of zero or less yields an empty string.
            if (count > 0) {
                // Reading starts at the last delta and moves backwards; the extra 1 steps past the
                // slot holding a stored length.
                var position = offset + count - 2 + indexBase + (if (storedLength) 1 else 0)
                // The first character comes from firstChar, not the table, so only count - 1
                // deltas are read.
                var current = (firstChar + charBase).toChar()
                // Appended before the loop, so a count of 1 yields this character alone.
                builder.append(current)
                // Runs count - 1 times and decrements position each pass; for example, count 3
                // with no stored length starts at offset + indexBase + 1, then reads offset +
                // indexBase.
                for (i in 1 until count) {
                    // Each entry is shifted, narrowed back to its own width, widened to Int and
                    // then xor-ed with the key, so a delta can be negative.
                    val delta = if (data != null) {
                        (data[position--] + shift).toByte().toInt() xor xorKey.toInt()
                    } else {
                        (shorts!![position--] + shift).toShort().toInt() xor xorKey.toInt()
                    }
                    // toChar keeps the low 16 bits, so sums past the char range wrap around.
                    current = (current.code + delta).toChar()
                    builder.append(current)
                }
            }
            // Empty when count was zero or less, because nothing was appended.
            return builder.toString()
        }
    }
}
