package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

class DeviceLocale {
    companion object valueOf {
        /**
         * Implements two interfaces, one of them UPIHandleError from Device.
         */
        private val moderationErrorType: ObjectType = ObjectType("UPIHandleModerationError",
            implements = listOf(ErrorOutcome.type, Device.upiHandleErrorType)
        )

        fun NetworkError(): ObjectType = moderationErrorType
    }
}
