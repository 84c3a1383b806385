/*
 * Holds the Apollo schema descriptor for the GraphQL object type NGPStat_SubmitStatValueSuccess.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

internal object NGPStat_SubmitStatValueSuccess {
  public val type: ObjectType = ObjectType("NGPStat_SubmitStatValueSuccess")
}
