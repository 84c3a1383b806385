/*
 * Holds the Apollo schema descriptor for the GraphQL object type NGPProfileSwitchSuccess.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

internal object NGPProfileSwitchSuccess {
  public val type: ObjectType = ObjectType("NGPProfileSwitchSuccess")
}
