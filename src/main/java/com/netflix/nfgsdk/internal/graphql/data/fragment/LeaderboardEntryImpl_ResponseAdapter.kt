/*
 * Converts a single leaderboard entry, with its position, rank, stat value and player, between
 * JSON and LeaderboardEntry. LeaderboardEntryAdapter reads the four fields in any order and passes
 * the player object to PlayerAdapter through a buffered object adapter. It needs the buffer
 * because PlayerAdapter reads __typename, rewinds, and then lets
 * PublicUserImpl_ResponseAdapter.PublicUserAdapter read the same object from its start. Writing
 * runs the other way, with the player's __typename and public user fields placed together inside
 * one player object.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntry.Player

/** Response adapters for the LeaderboardEntry fragment and its player. */
class LeaderboardEntryImpl_ResponseAdapter {
    object LeaderboardEntryAdapter : Adapter<LeaderboardEntry> {
        /**
         * Branches in fromJson use positions in this list: position is 0, rank 1, statValue 2 and
         * player 3.
         */
        private val RESPONSE_NAMES = listOf("position", "rank", "statValue", "player")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardEntry {
            // Each field stays null until its name is seen, so the final !! checks show which ones
            // were present.
            var position: Int? = null
            var rank: Int? = null
            var statValue: Any? = null
            var player: Player? = null
            while (true) {
                // The indices follow the order of names. Any result other than 0 to 3 ends the
                // object.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> position = IntAdapter.fromJson(reader, customScalarAdapters)
                    1 -> rank = IntAdapter.fromJson(reader, customScalarAdapters)
                    // AnyAdapter accepts whatever JSON value statValue holds, so its type is only
                    // known at run time.
                    2 -> statValue = AnyAdapter.fromJson(reader, customScalarAdapters)
                    // Buffered, so the player object can be read twice, because PlayerAdapter
                    // rewinds it.
                    3 -> player = PlayerAdapter.obj(true).fromJson(reader, customScalarAdapters)
                    else -> return LeaderboardEntry(
                        position = position!!,
                        rank = rank!!,
                        statValue = statValue!!,
                        player = player!!,
                    )
                }
            }
        }

        /**
         * Writes only the fields. The enclosing object is opened and closed by the caller.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaderboardEntry) {
            // Names are always written in the order position, rank, statValue, player.
            writer.name("position")
            IntAdapter.toJson(writer, customScalarAdapters, value.getPosition())
            writer.name("rank")
            IntAdapter.toJson(writer, customScalarAdapters, value.getRank())
            writer.name("statValue")
            AnyAdapter.toJson(writer, customScalarAdapters, value.getStatValue())
            writer.name("player")
            // The object adapter writes the player's own braces around the fields below.
            PlayerAdapter.obj(true).toJson(writer, customScalarAdapters, value.getPlayer())
        }
    }

    /**
     * PlayerAdapter.fromJson rewinds, so it must be given a buffered reader.
     * LeaderboardEntryAdapter supplies one with obj(true).
     */
    object PlayerAdapter : Adapter<Player> {
        private val RESPONSE_NAMES = listOf("__typename")
        /**
         * Reads only __typename first. Other names in the player object are left for the fragment
         * pass.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Player {
            var typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Only index 0 exists, so any other selectName result stops the scan.
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Throws IllegalStateException when the object has no __typename.
            checkNotNull(typename) { "__typename was not found" }
            // The public user fields are read again from the start of the same object.
            reader.rewind()
            val publicUser = PublicUserImpl_ResponseAdapter.PublicUserAdapter.fromJson(reader, customScalarAdapters)
            // The Player keeps the typename next to the public user read from the same object.
            return Player(typename, publicUser)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Player) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // The public user fields go into the same object as __typename, with no nested name of
            // their own.
            PublicUserImpl_ResponseAdapter.PublicUserAdapter.toJson(writer, customScalarAdapters, value.getPublicUser())
        }
    }
}
