package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

class CLContext {
    companion object values {
        /**
         * Plain object type for UPIHandle, declaring no interfaces.
         */
        private val upiHandleType: ObjectType = ObjectType("UPIHandle")

        fun valueOf(): ObjectType = upiHandleType
    }
}
