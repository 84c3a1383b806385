/*
 * Provides the UPIHandleUnavailable object type, which implements ErrorOutcome only;
 * UPIHandleAvailabilityOutcome lists it as its second union member.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

class UPIHandleUnavailable {
    companion object {
        /**
         * Shares its one interface with the moderation and unavailable error types.
         */
        private val upiHandleUnavailableType: ObjectType = ObjectType("UPIHandleUnavailable",
            implements = listOf(ErrorOutcome.type))

        fun type(): ObjectType = upiHandleUnavailableType
    }
}
