/*
 * Holds the UPI handle configuration object type, built with Node.type in implements, as a public
 * companion value.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

class UPIHandleConfiguration {
    companion object {
        /**
         * Implements Node, so fragments on Node also match this type.
         */
        val type: ObjectType = ObjectType("UPIHandleConfiguration",
            implements = listOf(Node.type))
    }
}
