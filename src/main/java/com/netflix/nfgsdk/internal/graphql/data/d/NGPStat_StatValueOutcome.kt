/*
 * Builds the stat value outcome union from the success type and two error types; the success
 * member is read through type(), and the other two through their type properties.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.UnionType

class NGPStat_StatValueOutcome {
    companion object {
        /**
         * Apollo matches a response's __typename against these member types to pick a fragment.
         */
        val type: UnionType = UnionType("NGPStat_StatValueOutcome",
            NGPStat_StatValueSuccess.type(),
            NGPStat_UnknownStatDefinitionError.type,
            NGPStat_StatValueNotFoundError.type
        )
    }
}
