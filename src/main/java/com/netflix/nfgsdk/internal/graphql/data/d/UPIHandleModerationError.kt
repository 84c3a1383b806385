/*
 * Declares the moderation error object type, which implements both ErrorOutcome and
 * UPIHandleError, so fragments on either interface apply to it; type() returns the cached
 * descriptor.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

class UPIHandleModerationError {
    companion object {
        /**
         * Implements two interfaces, one of them UPIHandleError.
         */
        private val moderationErrorType: ObjectType = ObjectType("UPIHandleModerationError",
            implements = listOf(ErrorOutcome.type, UPIHandleError.type)
        )

        fun type(): ObjectType = moderationErrorType
    }
}
