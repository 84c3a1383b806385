/*
 * Holds the Apollo schema descriptor for the GraphQL interface type AlertDialogAction.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.InterfaceType

internal object AlertDialogAction {
  public val type: InterfaceType = InterfaceType("AlertDialogAction")
}
