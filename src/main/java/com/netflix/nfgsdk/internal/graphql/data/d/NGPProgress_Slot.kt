package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.UnionType

internal object NGPProgress_Slot {
  public val type: ObjectType = ObjectType("NGPProgress_Slot")

  /**
   * This type declares ErrorOutcome as implemented, so selections on that interface also match it.
   */
  internal object NGPPublicUserNotFoundError {
    public val type: ObjectType = ObjectType("NGPPublicUserNotFoundError",
        implements = listOf(ErrorOutcome.type)
    )
  }

  internal object NGPPublicUserOutcome {
    /**
     * This union has three possible members, and only NGPPublicUserNotFoundError is declared in
     * this file.
     */
    public val type: UnionType = UnionType("NGPPublicUserOutcome",
        logHandledException.NGPPublicUser.type, NGPPublicUserNotFoundError.type,
        reInit.NetworkError.type)
  }

  internal object NGPSSOLoginOutcome {
    public val type: UnionType = UnionType("NGPSSOLoginOutcome", getSchemaVersion.NGPSSOLoginSuccess.type,
        resetSequence.NetworkError.type)
  }
}
