/*
 * Declares the Node interface type that several object types list in their implements argument.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.InterfaceType

class Node {
    companion object {
        /**
         * Account, Profile and UPIHandleConfiguration all list this interface.
         */
        val type: InterfaceType = InterfaceType("Node")
    }
}
