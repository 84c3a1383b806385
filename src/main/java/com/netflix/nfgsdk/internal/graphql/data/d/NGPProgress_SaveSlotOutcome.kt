/*
 * Describes what a save-slot request can return: a success or one of six error types. The union is
 * built once, when the companion loads, by calling each member's type(), so those companions
 * initialize first; type() then returns the cached result.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.UnionType

class NGPProgress_SaveSlotOutcome {
    companion object {
        /**
         * Lists all seven possible types of the save-slot outcome union, so keep it matching the
         * schema when members change.
         */
        private val saveSlotOutcomeType = UnionType("NGPProgress_SaveSlotOutcome", NGPProgress_SaveSlotSuccess.type(), NGPProgress_SlotLimitExceededError.type(), NGPProgress_SlotConflictError.type(), NGPProgress_SlotNotFoundError.type(), NGPProgress_SnapshotChecksumError.type(), NGPProgress_SizeLimitExceededError.type(), NGPProgress_ValidationError.type())

        fun type(): UnionType = saveSlotOutcomeType
    }
}
