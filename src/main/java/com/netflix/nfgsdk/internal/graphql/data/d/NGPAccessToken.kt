/*
 * Holds the Apollo schema descriptor for the GraphQL object type NGPAccessToken.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

internal object NGPAccessToken {
  public val type: ObjectType = ObjectType("NGPAccessToken")
}
