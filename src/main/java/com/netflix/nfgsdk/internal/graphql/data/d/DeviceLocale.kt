package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

class DeviceLocale {
    companion object {
        /**
         * Implements two interfaces, one of them UPIHandleError from Device.
         */
        val moderationErrorType: ObjectType = ObjectType("UPIHandleModerationError",
            implements = listOf(NoConnectionError.AuthFailureError.NetworkError(), Device.upiHandleErrorType)
        )
    }
}
