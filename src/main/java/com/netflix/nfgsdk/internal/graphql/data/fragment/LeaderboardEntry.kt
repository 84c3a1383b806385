/*
 * Holds one leaderboard row as fragment data: its position, rank, an untyped stat value and a
 * Player that pairs the response typename with a PublicUser. Equality and hashing compare all four
 * fields, recursing into Player, so entries match only when every nested value matches.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

class LeaderboardEntry(
    private val position: Int,
    private val rank: Int,
    private val statValue: Any,
    private val player: Player,
) : Fragment.Data {
    fun getPosition(): Int = position

    fun getRank(): Int = rank

    fun getStatValue(): Any = statValue

    fun getPlayer(): Player = player

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LeaderboardEntry) return false
        if (position != other.position) return false
        if (rank != other.rank) return false
        // statValue is Any, so this comparison uses the runtime type's equals; a boxed Int 5 and a
        // Long 5 are not equal.
        if (statValue != other.statValue) return false
        if (player != other.player) return false
        return true
    }

    override fun hashCode(): Int {
        // Example: position 1 and rank 2 give 1, then 31 * 1 + 2 = 33, before the stat value and
        // player hashes are folded in the same way.
        var result = position.hashCode()
        result = 31 * result + rank.hashCode()
        result = 31 * result + statValue.hashCode()
        result = 31 * result + player.hashCode()
        return result
    }

    override fun toString(): String =
        "LeaderboardEntry(position=$position, rank=$rank, statValue=$statValue, player=$player)"

    class Player(val __typename: String, private val publicUser: PublicUser) {
        fun getPublicUser(): PublicUser = publicUser

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Player) return false
            // Both the typename and the PublicUser must match for two players to be equal.
            if (__typename != other.__typename) return false
            if (publicUser != other.publicUser) return false
            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + publicUser.hashCode()
            return result
        }

        override fun toString(): String =
            "Player(__typename=$__typename, publicUser=$publicUser)"
    }
}
