/*
 * Supplies the UPIHandle object type descriptor through type(); it is created once and shared by
 * every caller.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

class UPIHandle {
    companion object {
        /**
         * Plain object type for UPIHandle, declaring no interfaces.
         */
        private val upiHandleType: ObjectType = ObjectType("UPIHandle")

        fun type(): ObjectType = upiHandleType
    }
}
