/*
 * Pairs a leaderboard status with an optional page, which defaults to null when a result carries
 * no entries.
 */
package com.netflix.nfgsdk.internal.leaderboard.b

import com.netflix.android.api.leaderboard.LeaderboardStatus

data class LeaderboardEntriesResponse(
    val status: LeaderboardStatus,
    val page: LeaderboardPageImpl? = null
)
