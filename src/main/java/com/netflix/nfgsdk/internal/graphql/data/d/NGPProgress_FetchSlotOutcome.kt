/*
 * Describes the fetch-slot result union, which is either the slot itself or a not-found or
 * validation error. Member descriptors are read from their companions once, when this companion
 * initializes.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.UnionType

class NGPProgress_FetchSlotOutcome {
    companion object {
        /**
         * Shares the NGPProgress_SlotNotFoundError and NGPProgress_ValidationError members with the
         * save-slot outcome union.
         */
        private val fetchSlotOutcomeType = UnionType("NGPProgress_FetchSlotOutcome", NGPProgress_Slot.type(), NGPProgress_SlotNotFoundError.type(), NGPProgress_ValidationError.type())

        fun type(): UnionType = fetchSlotOutcomeType
    }
}
