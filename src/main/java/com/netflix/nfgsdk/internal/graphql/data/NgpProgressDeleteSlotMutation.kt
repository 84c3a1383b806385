/*
 * Describes the mutation that deletes a save slot, passing along the snapshot id the caller holds.
 * The variables go out through the generated variables adapter. The response adapter builds Data,
 * whose NgpProgress_deleteSlot union reports one of three outcomes: a conflict carrying the
 * server's current snapshot, a success with the slot's last snapshot id, or a validation error.
 * rootField() builds its field name on every call with the companion's decrypt. decrypt runs a
 * two-char block routine over a fixed string, using four keys that the companion's init sets, and
 * it holds a shared lock while it works.
 */
package com.netflix.nfgsdk.internal.graphql.data

import android.view.KeyEvent

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.d.MutationRoot

/**
 * slotName fills the required ID! variable; snapShotId fills the nullable ID.
 */
data class NgpProgressDeleteSlotMutation(val slotName: String, val snapShotId: String?) :
    Mutation<NgpProgressDeleteSlotMutation.Data> {
    /**
     * Apollo sends this id to identify the operation, so keep it in step with document().
     */
    public override fun id(): String = "e666ba0b541f5d98a953fa380c1cdc3f786a6be786773c426ed3d3e48f54a284"

    /**
     * Both variables go into an inline input object. slotName becomes slotClientId and snapShotId
     * becomes currentSnapshotId, so a null snapShotId sends currentSnapshotId as null.
     */
    public override fun document(): String =
        "mutation NgpProgressDeleteSlot(${'$'}slotName: ID!, ${'$'}snapShotId: ID) { ngpProgress_deleteSlot(data: { slotClientId: ${'$'}slotName currentSnapshotId: ${'$'}snapShotId } ) { __typename ... on NGPProgress_SlotConflictError { currentSnapshot { __typename ...snapshot } } ... on NGPProgress_DeleteSlotSuccess { slotClientId lastSnapshotId } ... on NGPProgress_ValidationError { description } } }  fragment snapshot on NGPProgress_Snapshot { id createTimestamp directDownload { base64Data } }"

    public override fun name(): String = "NgpProgressDeleteSlot"

    /**
     * Passes this instance to the generated adapter, which reads slotName and snapShotId from it.
     */
    public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters)
        { com.netflix.nfgsdk.internal.graphql.data.c.NgpProgressDeleteSlotMutation_VariablesAdapter.serializeVariables(writer, customScalarAdapters, this) }

    public override fun adapter(): Adapter<Data> =
        com.netflix.nfgsdk.internal.graphql.data.c.NgpProgressDeleteSlotMutation_ResponseAdapter.Data.obj()

    /**
     * The field name is decoded on each call. normalizeMetaState(0) is 0, so all 4 decoded chars
     * are kept, and intern() lets repeated calls share one String.
     */
    public override fun rootField(): CompiledField = CompiledField.Builder(
        decrypt("\u2977\u81dd\ua226\ubb72", KeyEvent.normalizeMetaState(0) + 4).intern(), MutationRoot.Companion
            .type()
    ).selections(com.netflix.nfgsdk.internal.graphql.data.b.NgpProgressDeleteSlotMutationSelections.__root
            ()).build()

    public override fun toString(): String =
        "NgpProgressDeleteSlotMutation(slotName=$slotName, snapShotId=$snapShotId)"

    public data class Data(
        private val ngpProgress_deleteSlot: NgpProgress_deleteSlot?,
    ) : Mutation.Data {
        /**
         * The response field is nullable, so callers check for null before reading any branch.
         */
        public fun getNgpProgress_deleteSlot(): NgpProgress_deleteSlot? = ngpProgress_deleteSlot
    }

    /**
     * Only the on* field matching __typename is filled, following the inline fragments in
     * document(). The rest stay null.
     */
    public data class NgpProgress_deleteSlot(
        private val __typename: String,
        private val onNGPProgress_SlotConflictError: OnNGPProgress_SlotConflictError?,
        private val onNGPProgress_DeleteSlotSuccess: OnNGPProgress_DeleteSlotSuccess?,
        private val onNGPProgress_ValidationError: OnNGPProgress_ValidationError?,
    ) {
        public fun get__typename(): String = __typename

        public fun getOnNGPProgress_SlotConflictError(): OnNGPProgress_SlotConflictError? = onNGPProgress_SlotConflictError

        public fun getOnNGPProgress_DeleteSlotSuccess(): OnNGPProgress_DeleteSlotSuccess? = onNGPProgress_DeleteSlotSuccess

        public fun getOnNGPProgress_ValidationError(): OnNGPProgress_ValidationError? = onNGPProgress_ValidationError
    }

    /**
     * currentSnapshot is nullable, so a conflict may arrive without the server's current snapshot.
     */
    public data class OnNGPProgress_SlotConflictError(
        private val currentSnapshot: CurrentSnapshot?,
    ) {
        public fun getCurrentSnapshot(): CurrentSnapshot? = currentSnapshot
    }

    public data class CurrentSnapshot(
        public val __typename: String,
        private val snapshot: com.netflix.nfgsdk.internal.graphql.data.fragment.Snapshot,
    ) {
        public fun getSnapshot(): com.netflix.nfgsdk.internal.graphql.data.fragment.Snapshot = snapshot
    }

    /**
     * On success both ids are non-null: the slot's client id and its last snapshot id.
     */
    public data class OnNGPProgress_DeleteSlotSuccess(
        private val slotClientId: String,
        private val lastSnapshotId: String,
    ) {
        public fun getSlotClientId(): String = slotClientId

        public fun getLastSnapshotId(): String = lastSnapshotId
    }

    public data class OnNGPProgress_ValidationError(
        private val description: String?,
    ) {
        public fun getDescription(): String? = description
    }

    private companion object {
        /**
         * keyA to keyD are the 16-bit keys decryptBlock reads. They sit above the init block, so
         * their zero initializers run first and initKeys then overwrites them. If the init block
         * were placed above these declarations, the initializers would run afterwards and reset
         * the keys to zero.
         */
        private var keyA: Char = '\u0000'

        private var keyB: Char = '\u0000'

        private var keyC: Char = '\u0000'

        private var keyD: Char = '\u0000'

        // Reverses the 16 rounds of the block cipher on a two-char block in place.
        private fun decryptBlock(block: CharArray) {
            // The sum drops by 40503 on each of the 16 rounds.
            var sum = 58224
            // Kotlin's infix xor binds looser than +. So block[1] loses ((b0 + sum) xor ((b0 shl
            // 4) + keyC) xor ((b0 ushr 5) + keyA)). block[0] then loses the same shape built from
            // the updated block[1], keyB and keyD. Since b0 and b1 are at most 65535, only the low
            // 16 bits of each Int intermediate reach the result.
            repeat(16) {
                // Block[1] is undone before block[0]. toChar keeps each result within 16 bits.
                block[1] = (block[1].code - (block[0].code + sum xor
                        (block[0].code shl 4) + keyC.code xor (block[0].code ushr 5) + keyA.code)).toChar()
                // This step reads block[1] after it has already changed. Swapping the two
                // assignments would produce different output.
                block[0] = (block[0].code - (block[1].code + sum xor
                        (block[1].code shl 4) + keyB.code xor (block[1].code ushr 5) + keyD.code)).toChar()
                // Worked values: sum is 58224 in the first round, 17721 in the second and -22782
                // in the third. Going negative does no harm, because only the low bits reach the
                // chars.
                sum -= 40503
            }
        }

        // Decodes an obfuscated string two chars at a time and keeps the first `length` chars.
        private fun decrypt(s: String, length: kotlin.Int): String {
            val input = s.toCharArray()
            // The loop index lives in a shared static field, so each decode holds this lock.
            // Without it, concurrent calls would move each other's index.
            return synchronized(com.d.e.eventAdded.valueOf) {
                CharArray(input.size).also { output ->
                    com.d.e.eventAdded.NetworkError = 0
                    val block = CharArray(2)
                    // Two chars are read per step, so the input length must be even and length
                    // must not exceed it, or indexing fails.
                    while (com.d.e.eventAdded.NetworkError < input.size) {
                        block[0] = input[com.d.e.eventAdded.NetworkError]
                        block[1] = input[com.d.e.eventAdded.NetworkError + 1]
                        // Each pair is decoded on its own, sharing only the keys. Changing input
                        // chars 2 and 3 therefore changes only output chars 2 and 3.
                        decryptBlock(block)
                        output[com.d.e.eventAdded.NetworkError] = block[0]
                        output[com.d.e.eventAdded.NetworkError + 1] = block[1]
                        com.d.e.eventAdded.NetworkError += 2
                    }
                }.concatToString(endIndex = length)
            }
        }

        /**
         * This is private and called only from the companion's init, so the keys are set once,
         * when the companion is first loaded.
         */
        private fun initKeys() {
            keyA = '\u8e6b'
            keyB = 'J'
            keyC = '\u276b'
            keyD = '\ua187'
        }

        /**
         * Keys start as zero chars and are set here, before any decrypt call uses them.
         */
        init {
            initKeys()
        }
    }
}
