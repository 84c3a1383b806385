/*
 * Holds the Apollo descriptor for the FeatureConfigurationUnavailable object, a member of
 * UPIHandleConfigurationOutcome.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

internal object FeatureConfigurationUnavailable {
  public val type: ObjectType = ObjectType("FeatureConfigurationUnavailable")
}
