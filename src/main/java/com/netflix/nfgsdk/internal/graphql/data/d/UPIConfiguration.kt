/*
 * Holds the Apollo schema descriptor for the GraphQL object type UPIConfiguration.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

/**
 * Represents UPI configuration information.
 */
internal object UPIConfiguration {
  public val type: ObjectType = ObjectType("UPIConfiguration")
}
