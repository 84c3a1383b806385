/*
 * Describes the delete-slot result union of the success, slot-not-found, slot-conflict and
 * validation error types; the descriptor is built once from each member's type() and returned
 * unchanged by type().
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.UnionType

class NGPProgress_DeleteSlotOutcome {
    companion object {
        /**
         * The delete-slot result union; a response resolves to one of these four types.
         */
        private val deleteSlotOutcome: UnionType = UnionType("NGPProgress_DeleteSlotOutcome",
            NGPProgress_DeleteSlotSuccess.type(),
            NGPProgress_SlotNotFoundError.type(),
            NGPProgress_SlotConflictError.type(),
            NGPProgress_ValidationError.type()
        )

        fun type(): UnionType = deleteSlotOutcome
    }
}
