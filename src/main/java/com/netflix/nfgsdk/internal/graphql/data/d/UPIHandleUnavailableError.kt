/*
 * Provides the UPIHandleUnavailableError object type, which implements ErrorOutcome and
 * UPIHandleError; it is the third member of the handle availability outcome union, read through
 * type().
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

class UPIHandleUnavailableError {
    companion object {
        /**
         * Declares the same interfaces as the moderation error, so UPIHandleError fragments match
         * both.
         */
        private val unavailableErrorType: ObjectType = ObjectType("UPIHandleUnavailableError",
            implements = listOf(ErrorOutcome.type, UPIHandleError.type)
        )

        fun type(): ObjectType = unavailableErrorType
    }
}
