/*
 * Describes the SubmitStatsBatch GraphQL mutation for Apollo. The statsArray list is written as
 * the one variable, and the reply is read by the response adapter into Data, a list of entries
 * that each hold a StatOutcome fragment. The root field name is decoded on every rootField() call
 * by the companion's decrypt. That function depends on the four key chars set in the companion
 * init, and it holds a lock because its loop index is a shared static field.
 */
package com.netflix.nfgsdk.internal.graphql.data

import android.view.ViewConfiguration
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.c.SubmitStatsBatchMutation_VariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.c.SubmitStatsBatchMutation_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.d.MutationRoot

/**
 * SubmitStatsBatch mutation: submits a batch of stat values, each answered
 * with a statOutcome fragment
 */
class SubmitStatsBatchMutation(val statsArray: List<com.netflix.nfgsdk.internal.graphql.data.d.NGPStat_SubmitStatValueInput>) : Mutation<SubmitStatsBatchMutation.Data> {
    companion object {
        /**
         * The statOutcome fragment names three outcome types: only the success type brings stat
         * fields, while the two error types bring only __typename.
         */
        const val OPERATION_DOCUMENT: String =
            "mutation SubmitStatsBatch(\$statsArray: [NGPStat_SubmitStatValueInput!]!) { ngpStat_submitStatValues(data: \$statsArray) { __typename ...statOutcome } }  fragment statOutcome on NGPStat_SubmitStatValueOutcome { __typename ... on NGPStat_SubmitStatValueSuccess { statDefinitionName statValue aggregatedStatValue } ... on NGPStat_UnknownStatDefinitionError { __typename } ... on NGPStat_ArchivedStatDefinitionError { __typename } }"

        /**
         * All zero until initKeys runs from the companion init; decrypt depends on these values.
         */
        private var key0: Char = '\u0000'
        private var key1: Char = '\u0000'
        private var key2: Char = '\u0000'
        private var key3: Char = '\u0000'

        init {
            initKeys()
        }

        private fun initKeys() {
            // key0 and key1 feed the step that changes block[1], and key2 and key3 feed the step
            // that changes block[0].
            key1 = '\uf818'
            key2 = '\ua6ed'
            key0 = '\ud962'
            key3 = '\u52c1'
        }

        /**
         * Decodes an obfuscated string (16-round block cipher on char pairs)
         * and returns its first [length] chars
         */
        private fun decrypt(encoded: String, length: Int): String {
            val input: CharArray = encoded.toCharArray()
            // The loop index is the shared static com.d.e.eventAdded.NetworkError, so concurrent
            // decrypts without this lock would corrupt each other's position.
            synchronized(com.d.e.eventAdded.valueOf) {
                // output has the same length as the input, and block is reused for each pair.
                val output = CharArray(input.size)
                com.d.e.eventAdded.NetworkError = 0
                val block = CharArray(2)
                // Works on char pairs: an odd-length input makes input[i + 1] throw, and length
                // must not exceed the input size.
                while (com.d.e.eventAdded.NetworkError < input.size) {
                    block[0] = input[com.d.e.eventAdded.NetworkError]
                    block[1] = input[com.d.e.eventAdded.NetworkError + 1]
                    // sum starts at 58224 and falls by 40503 in each of the 16 rounds; Int
                    // arithmetic, with toChar keeping only the low 16 bits of each half.
                    var sum = 58224
                    repeat(16) {
                        // block[1] is reduced first, using block[0]; block[0] is then reduced
                        // using the new block[1], so swapping these two lines changes every
                        // result.
                        block[1] = (block[1].code - ((block[0].code + sum) xor ((block[0].code shl 4) + key0.code) xor ((block[0].code ushr 5) + key1.code))).toChar()
                        block[0] = (block[0].code - ((block[1].code + sum) xor ((block[1].code shl 4) + key2.code) xor ((block[1].code ushr 5) + key3.code))).toChar()
                        // Traced, sum is 58224 in round 1, 17721 in round 2 and -22782 in round 3;
                        // negative values still take part, because toChar keeps only the low 16
                        // bits.
                        sum -= 40503
                    }
                    // Each decoded pair goes back to the same two positions it was read from.
                    output[com.d.e.eventAdded.NetworkError] = block[0]
                    output[com.d.e.eventAdded.NetworkError + 1] = block[1]
                    com.d.e.eventAdded.NetworkError += 2
                }
                // Here length is (getKeyRepeatTimeout() shr 16) + 4, which is 4 for any timeout
                // below 65536 ms, so the whole four-char input is kept.
                return String(output, 0, length)
            }
        }
    }

    /**
     * Holds the non-null list returned under ngpStat_submitStatValues.
     */
    data class Data(val ngpStat_submitStatValues: List<NgpStat_submitStatValue>) : Mutation.Data

    /**
     * One entry of the mutation result, carrying the outcome for a submitted stat
     */
    data class NgpStat_submitStatValue(
        val __typename: String, val statOutcome: com.netflix.nfgsdk.internal.graphql.data.fragment.StatOutcome
    )

    /**
     * Adapter that reads the response data into [Data]
     */
    override fun adapter(): Adapter<Data> {
        /**
         * obj() wraps the field adapter so Data is read as a JSON object.
         */
        return SubmitStatsBatchMutation_ResponseAdapter.Data.INSTANCE.obj()
    }

    /**
     * Defines the ID of stat submission operation
     */
    override fun id(): String {
        // Fixed 64-hex-digit id sent with the operation; keep it in step with OPERATION_DOCUMENT.
        return "93116d81a5c02680b1549c01a7221144c0f03d9df7a07ee01301b271b8dbb3ae"
    }

    /**
     * Returns the GraphQL document of the operation
     */
    override fun document(): String {
        return OPERATION_DOCUMENT
    }

    /**
     * Defines the name of the operation
     */
    override fun name(): String {
        return "SubmitStatsBatch"
    }

    /**
     * The root field name must match the field queried in OPERATION_DOCUMENT.
     */
    override fun rootField(): CompiledField {
        // The length comes from getKeyRepeatTimeout on each call, so the name is decoded anew
        // every time; intern() then returns one shared String instance.
        return CompiledField.Builder(
            name = decrypt(
                "\uc5a6\u14c5\ue367\uc723",
                (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 4
            ).intern(),
            type = MutationRoot.type()
        ).selections(selections = com.netflix.nfgsdk.internal.graphql.data.b.SubmitStatsBatchMutationSelections.__root()).build()
    }

    /**
     * Writes the operation variables (statsArray) to [writer]
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        SubmitStatsBatchMutation_VariablesAdapter.serializeVariables(writer, customScalarAdapters, this)
    }

    /**
     * Two mutations are equal when their stats arrays are equal
     */
    override fun equals(other: Any?): Boolean {
        // Equality and hashCode both use statsArray alone, so they stay consistent.
        if (this === other) {
            return true
        }
        if (other !is SubmitStatsBatchMutation) {
            return false
        }
        return statsArray == other.statsArray
    }

    /**
     * List equality and hashing are positional, so the same stats in a different order make a
     * different mutation.
     */
    override fun hashCode(): Int {
        return statsArray.hashCode()
    }

    override fun toString(): String {
        return "SubmitStatsBatchMutation(statsArray=$statsArray)"
    }
}
