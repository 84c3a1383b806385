package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

class LoggingSource {
    companion object {
        /**
         * TestAllocation object type with no declared interfaces.
         */
        val testAllocationType: ObjectType = ObjectType("TestAllocation")
    }
}
