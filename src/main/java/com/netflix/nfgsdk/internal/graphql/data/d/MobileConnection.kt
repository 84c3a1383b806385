package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

class MobileConnection {
    companion object {
        /**
         * Shares its one interface with the moderation and unavailable error types.
         */
        val upiHandleUnavailableType: ObjectType = ObjectType("UPIHandleUnavailable",
            implements = listOf(NoConnectionError.AuthFailureError.NetworkError()))
    }
}
