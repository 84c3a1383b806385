/*
 * Holds a player id and a handle as an immutable value, with equality generated from both fields.
 */
package com.netflix.nfgsdk.internal.playeridentity

import com.netflix.android.api.player.PlayerIdentity

data class PlayerIdentityImpl(
    private val playerId: String,
    private val handle: String
) : PlayerIdentity {

    override fun getPlayerId(): String = playerId

    override fun getHandle(): String = handle
}
