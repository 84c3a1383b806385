package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

/**
 * The leaderboard entry was not found.
 */
internal object NGPLeaderboard_EntryNotFoundError {
  /**
   * This type declares no interfaces, so ErrorOutcome selections never match it.
   */
  public val type: ObjectType = ObjectType("NGPLeaderboard_EntryNotFoundError")
}
