/*
 * Builds the UPI configuration outcome union from UPIConfiguration.type and
 * DateTime.FeatureUnavailable.type, both read once when this companion initializes.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.UnionType

class UPIConfigurationOutcome {
    companion object {
        /**
         * The UPIConfigurationOutcome union has exactly two possible member types.
         */
        val type: UnionType = UnionType("UPIConfigurationOutcome",
            UPIConfiguration.type,
            DateTime.FeatureUnavailable.type
        )
    }
}
