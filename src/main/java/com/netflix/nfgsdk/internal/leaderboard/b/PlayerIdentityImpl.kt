/*
 * Holds a player id and an optional handle behind PlayerIdentity; as a plain class it compares by
 * reference, not by field values.
 */
package com.netflix.nfgsdk.internal.leaderboard.b

import com.netflix.android.api.player.PlayerIdentity

class PlayerIdentityImpl(
    private val playerId: String,
    private val handle: String?
) : PlayerIdentity {

    override fun getPlayerId(): String = playerId

    override fun getHandle(): String? = handle
}
