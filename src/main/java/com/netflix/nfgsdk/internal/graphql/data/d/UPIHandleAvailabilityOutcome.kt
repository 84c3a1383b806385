/*
 * Describes the handle availability result union of available, unavailable, or an unavailable
 * error; each member is read through its companion's type() when this union is built.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.UnionType

class UPIHandleAvailabilityOutcome {
    companion object {
        /**
         * A union of three members, including the UPIHandleUnavailableError type.
         */
        val type: UnionType = UnionType("UPIHandleAvailabilityOutcome",
            UPIHandleAvailable.type(),
            UPIHandleUnavailable.type(),
            UPIHandleUnavailableError.type()
        )
    }
}
