/*
 * Holds the Apollo descriptor for the ErrorOutcome interface, which error object types here
 * declare they implement.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.InterfaceType

internal object ErrorOutcome {
  public val type: InterfaceType = InterfaceType("ErrorOutcome")
}
