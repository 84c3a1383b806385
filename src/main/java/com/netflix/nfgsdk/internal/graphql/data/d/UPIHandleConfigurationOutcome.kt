/*
 * Holds the Apollo descriptor for the UPIHandleConfigurationOutcome union, whose members are
 * UPIHandleConfiguration and FeatureConfigurationUnavailable.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.UnionType

internal object UPIHandleConfigurationOutcome {
  public val type: UnionType = UnionType("UPIHandleConfigurationOutcome",
      UPIHandleConfiguration.type, FeatureConfigurationUnavailable.type)
}
