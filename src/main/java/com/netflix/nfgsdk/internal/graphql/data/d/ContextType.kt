package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

class ContextType {
    companion object {
        /**
         * A member of AppView.outcomeType, the stat value outcome union.
         */
        val statValueNotFoundType: ObjectType = ObjectType("NGPStat_StatValueNotFoundError")
    }
}
