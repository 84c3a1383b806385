package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

class CLContext {
    companion object {
        /**
         * Plain object type for UPIHandle, declaring no interfaces.
         */
        val upiHandleType: ObjectType = ObjectType("UPIHandle")
    }
}
