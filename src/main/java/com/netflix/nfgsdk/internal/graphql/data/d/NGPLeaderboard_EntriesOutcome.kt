package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.UnionType

/**
 * Result for queries relating to leaderboard entries.
 *
 * @see [NGPLeaderboard_EntryNotFoundError]
 * @see [NGPLeaderboard_EntriesConnection]
 */
internal object NGPLeaderboard_EntriesOutcome {
  /**
   * A missing entry resolves to NGPLeaderboard_EntryNotFoundError rather than to the success
   * member.
   */
  public val type: UnionType = UnionType("NGPLeaderboard_EntriesOutcome",
      NGPLeaderboard_EntriesConnection.type(), NGPLeaderboard_EntryNotFoundError.type())
}
