/*
 * Holds a leaderboard's possibly null name and a count, and exposes both unchanged through the
 * LeaderboardInfo interface.
 */
package com.netflix.nfgsdk.internal.leaderboard.b

import com.netflix.android.api.leaderboard.LeaderboardInfo

data class LeaderboardInfoImpl(
    private val name: String?,
    private val count: Int
) : LeaderboardInfo {

    override fun getLeaderboardName(): String? = name

    override fun getCount(): Int = count
}
