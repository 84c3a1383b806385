/*
 * Holds the TestAllocation object type as a public companion value that declares no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

class TestAllocation {
    companion object {
        /**
         * TestAllocation object type with no declared interfaces.
         */
        val type: ObjectType = ObjectType("TestAllocation")
    }
}
