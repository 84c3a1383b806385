package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.InterfaceType

class ErrorDetails {
    companion object {
        /**
         * Account, Profile and UPIHandleConfiguration all list this interface.
         */
        val nodeType: InterfaceType = InterfaceType("Node")
    }
}
