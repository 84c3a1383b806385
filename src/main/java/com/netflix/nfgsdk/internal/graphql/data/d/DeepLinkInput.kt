package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

class DeepLinkInput {
    companion object {
        /**
         * Implements Node, so fragments on Node also match this type.
         */
        val upiHandleConfigurationType: ObjectType = ObjectType("UPIHandleConfiguration",
            implements = listOf(ErrorDetails.nodeType))
    }
}
