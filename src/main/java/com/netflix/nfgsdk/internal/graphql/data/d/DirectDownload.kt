/*
 * Holds the Apollo schema descriptor for the GraphQL object type DirectDownload.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

internal object DirectDownload {
  public val type: ObjectType = ObjectType("DirectDownload")
}
