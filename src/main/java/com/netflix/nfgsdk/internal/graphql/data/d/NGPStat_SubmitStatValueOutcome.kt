/*
 * Describes the stat-submission result union of the success, unknown-definition and
 * archived-definition types; the members are read once from their companions' type properties, and
 * type() returns the cached union.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.UnionType

class NGPStat_SubmitStatValueOutcome {
    companion object {
        /**
         * Possible types of the stat-submission outcome union, built once when the companion
         * loads.
         */
        private val submitStatValueOutcomeType = UnionType("NGPStat_SubmitStatValueOutcome", NGPStat_SubmitStatValueSuccess.type, NGPStat_UnknownStatDefinitionError.type, NGPStat_ArchivedStatDefinitionError.type)

        fun type(): UnionType = submitStatValueOutcomeType
    }
}
