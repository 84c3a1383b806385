package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

class Esn {
    companion object {
        /**
         * Declares the same interfaces as the moderation error, so UPIHandleError fragments match
         * both.
         */
        val unavailableErrorType: ObjectType = ObjectType("UPIHandleUnavailableError",
            implements = listOf(NoConnectionError.AuthFailureError.NetworkError(), Device.upiHandleErrorType)
        )
    }
}
