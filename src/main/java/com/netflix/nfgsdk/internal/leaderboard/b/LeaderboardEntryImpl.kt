/*
 * Holds one leaderboard row's position, rank, score, player id and optional handle, and returns
 * each stored value unchanged through the LeaderboardEntry interface.
 */
package com.netflix.nfgsdk.internal.leaderboard.b

import com.netflix.android.api.leaderboard.LeaderboardEntry
import com.netflix.android.api.player.PlayerIdentity

data class LeaderboardEntryImpl(
    private val position: Int,
    private val rank: Int,
    private val score: Long,
    private val playerId: String,
    private val handle: String?
) : LeaderboardEntry {

    override fun getPosition(): Int = position

    override fun getRank(): Int = rank

    override fun getScore(): Long = score

    /**
     * Builds a new PlayerIdentityImpl on every call from the stored id and handle, so repeated
     * calls return distinct objects.
     */
    override fun getPlayerIdentity(): PlayerIdentity = PlayerIdentityImpl(playerId, handle)
}
