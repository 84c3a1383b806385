package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.UnionType

class AppView {
    companion object {
        /**
         * Apollo matches a response's __typename against these member types to pick a fragment.
         */
        val outcomeType: UnionType = UnionType("NGPStat_StatValueOutcome",
            StatValueSuccess.type(),
            NGPStat_UnknownStatDefinitionError.type,
            ContextType.statValueNotFoundType
        )
    }
}
