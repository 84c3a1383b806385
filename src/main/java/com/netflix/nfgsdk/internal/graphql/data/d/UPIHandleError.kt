/*
 * Declares the UPIHandleError interface type, which the UPI handle error object types list among
 * their interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.InterfaceType

class UPIHandleError {
    companion object {
        /**
         * Implemented by both the moderation error and the unavailable error types.
         */
        val type: InterfaceType = InterfaceType("UPIHandleError")
    }
}
