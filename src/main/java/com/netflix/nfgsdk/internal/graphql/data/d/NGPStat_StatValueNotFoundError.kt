/*
 * Holds the stat-value-not-found object type as a public value, built once when the companion
 * loads.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

class NGPStat_StatValueNotFoundError {
    companion object {
        /**
         * A member of NGPStat_StatValueOutcome.type, the stat value outcome union.
         */
        val type: ObjectType = ObjectType("NGPStat_StatValueNotFoundError")
    }
}
