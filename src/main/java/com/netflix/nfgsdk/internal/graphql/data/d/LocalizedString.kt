/*
 * Holds the Apollo schema descriptor for the GraphQL interface type LocalizedString.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.InterfaceType

internal object LocalizedString {
  public val type: InterfaceType = InterfaceType("LocalizedString")
}
