/*
 * Holds the Apollo descriptor for the NGPProfileSwitchOutcome union, whose three members are a
 * switch failure, a profile and a switch success.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.UnionType

internal object NGPProfileSwitchOutcome {
  public val type: UnionType = UnionType("NGPProfileSwitchOutcome", NGPProfileSwitchFailure.type(),
      NGPProfile.type(), NGPProfileSwitchSuccess.type)
}
