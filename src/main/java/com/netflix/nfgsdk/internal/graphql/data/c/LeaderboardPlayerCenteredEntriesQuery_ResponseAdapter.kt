/*
 * Converts the JSON response of the player-centered leaderboard query to and from its Kotlin model
 * through four singleton adapters. PlayerCenteredEntriesDataAdapter reads ngpLeaderboard and hands
 * a buffered copy to PlayerCenteredEntriesNgpLeaderboardAdapter. That adapter reads __typename,
 * rewinds, and only for NGPLeaderboard passes the object on to
 * PlayerCenteredEntriesOnNGPLeaderboardAdapter for name and playerCentricEntries.
 * PlayerCentricEntriesAdapter repeats the two-pass read and calls the shared leaderboard entries
 * fragment adapter only for NGPLeaderboard_EntriesConnection. Writing follows the same chain, with
 * each fragment writing flat into the object its parent opened.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardPlayerCenteredEntriesQuery.NgpLeaderboard
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardPlayerCenteredEntriesQuery.PlayerCentricEntries
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardPlayerCenteredEntriesQuery.OnNGPLeaderboard
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardPlayerCenteredEntriesQuery.Data
import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntriesImpl_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntries

// Adapter for the whole leaderboard response
object PlayerCenteredEntriesDataAdapter : Adapter<Data> {
    private val RESPONSE_NAMES = listOf(
        "ngpLeaderboard",
    )

    override fun fromJson(
        reader: JsonReader,
        adapters: CustomScalarAdapters,
    ): Data =
        readValue(reader, adapters)

    override fun toJson(
        writer: JsonWriter,
        adapters: CustomScalarAdapters,
        value: Data,
    ) =
        writeValue(writer, adapters, value)

    /**
     * Reads fields until selectName reports no further listed field. An ngpLeaderboard given twice
     * keeps the later value.
     */
    fun readValue(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): Data {
        var ngpLeaderboard: NgpLeaderboard? = null
        // The label lets the break inside when leave the while loop, not just the when branch.
        loop@while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(true) buffers the whole object so that PlayerCenteredEntriesNgpLeaderboardAdapter
                // can rewind it. A missing field leaves ngpLeaderboard null.
                0 -> ngpLeaderboard = PlayerCenteredEntriesNgpLeaderboardAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return Data(
            ngpLeaderboard,
        )
    }

    /**
     * Expects the enclosing Data object to be open already and writes only the single
     * ngpLeaderboard pair into it.
     */
    fun writeValue(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Data,
    ) {
        writer.name("ngpLeaderboard")
        // The nested value is wrapped by obj() and nullable(), so a null value is written as JSON
        // null rather than as an empty object.
        PlayerCenteredEntriesNgpLeaderboardAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.getNgpLeaderboard())
    }
}

// Adapter for the ngpLeaderboard field
object PlayerCenteredEntriesNgpLeaderboardAdapter : Adapter<NgpLeaderboard> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(
        reader: JsonReader,
        adapters: CustomScalarAdapters,
    ): NgpLeaderboard =
        readValue(reader, adapters)

    override fun toJson(
        writer: JsonWriter,
        adapters: CustomScalarAdapters,
        value: NgpLeaderboard,
    ) = writeValue(writer, adapters, value)

    /**
     * Reads in two passes. The first pass finds __typename, and the second rereads the same
     * buffered object for the fields that depend on that type.
     */
    fun readValue(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): NgpLeaderboard {
        var typename: String? = null
        var onNGPLeaderboard: OnNGPLeaderboard? = null

        loop@while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // A repeated __typename overwrites the earlier one, so the later value is the one
                // checked.
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Throws IllegalStateException when the object has no __typename, because the type check
        // below cannot run without it.
        check(typename != null) { "__typename was not found" }
        // Read the object again from its start for the type-conditional fields
        reader.rewind()

        // Only a typename matching NGPLeaderboard fills onNGPLeaderboard. Any other type
        // leaves it null while keeping the typename.
        if (possibleTypes("NGPLeaderboard").evaluate(customScalarAdapters.variables(), typename)) {
            onNGPLeaderboard = PlayerCenteredEntriesOnNGPLeaderboardAdapter.readValue(reader, customScalarAdapters)
        }
        // For example, typename "NGPLeaderboard" gives a filled OnNGPLeaderboard, while typename
        // "Other" gives NgpLeaderboard("Other", null).
        return NgpLeaderboard(typename, onNGPLeaderboard)
    }

    /**
     * Writes no beginObject or endObject. The obj() wrapper in the caller opens the object, and
     * PlayerCenteredEntriesOnNGPLeaderboardAdapter adds its fields to that same object.
     */
    fun writeValue(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: NgpLeaderboard,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.get__typename())

        // A null value writes only __typename, which mirrors the read side when the type does not
        // match.
        if (value.getOnNGPLeaderboard() != null) {
            PlayerCenteredEntriesOnNGPLeaderboardAdapter.writeValue(writer, customScalarAdapters, value.getOnNGPLeaderboard()!!)
        }
    }
}

// Adapter for the NGPLeaderboard fields: name and playerCentricEntries
object PlayerCenteredEntriesOnNGPLeaderboardAdapter : Adapter<OnNGPLeaderboard> {
    /**
     * Indices 0 and 1 here match the branches in readValue, so reordering this list means
     * reordering those branches.
     */
    private val RESPONSE_NAMES = listOf(
        "name",
        "playerCentricEntries",
    )

    /**
     * The parent adapter calls readValue and writeValue directly on the object it already has
     * open, without these overrides or an obj() wrapper.
     */
    override fun fromJson(
        reader: JsonReader,
        adapters: CustomScalarAdapters,
    ): OnNGPLeaderboard =
        readValue(reader, adapters)

    override fun toJson(
        writer: JsonWriter,
        adapters: CustomScalarAdapters,
        value: OnNGPLeaderboard,
    ) = writeValue(writer, adapters, value)

    /**
     * Called on the rewound reader, so it sees every field of the object again, including
     * __typename, which is not in RESPONSE_NAMES.
     */
    fun readValue(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): OnNGPLeaderboard {
        // Both start null, and only name must be present once the loop ends.
        var name: String? = null
        var playerCentricEntries: PlayerCentricEntries? = null
        loop@while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                // Wrapped in obj(true) so PlayerCentricEntriesAdapter gets the buffered object it
                // rewinds. A JSON null yields null through nullable().
                1 -> playerCentricEntries =
                    PlayerCentricEntriesAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // A missing name throws NullPointerException here, while a missing playerCentricEntries is
        // allowed and stays null.
        return OnNGPLeaderboard(
            name!!,
            playerCentricEntries,
        )
    }

    /**
     * Writes into the object the caller already opened. A null playerCentricEntries is written as
     * JSON null, not skipped.
     */
    fun writeValue(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: OnNGPLeaderboard,
    ) {
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.getName())
        writer.name("playerCentricEntries")
        PlayerCentricEntriesAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.getPlayerCentricEntries())
    }
}

/**
 * Adapter for playerCentricEntries, whose entries fragment is filled only for a single type name.
 */
object PlayerCentricEntriesAdapter : Adapter<PlayerCentricEntries> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(
        reader: JsonReader,
        adapters: CustomScalarAdapters,
    ): PlayerCentricEntries =
        readValue(reader, adapters)

    override fun toJson(
        writer: JsonWriter,
        adapters: CustomScalarAdapters,
        value: PlayerCentricEntries,
    ) =
        writeValue(writer, adapters, value)

    /**
     * Mirrors readValue: a null fragment, as produced for a non-matching type, leaves only
     * __typename in the output object.
     */
    fun writeValue(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PlayerCentricEntries,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.get__typename())

        if (value.getLeaderboardEntries() != null) {
            // The fragment writes its fields after __typename in the same object. This adapter
            // opens no object itself and relies on the obj(true) wrapper in
            // PlayerCenteredEntriesOnNGPLeaderboardAdapter.writeValue.
            LeaderboardEntriesImpl_ResponseAdapter.LeaderboardEntriesAdapter.write(writer, customScalarAdapters, value.getLeaderboardEntries()!!)
        }
    }

    /**
     * Follows the same two-pass pattern as PlayerCenteredEntriesNgpLeaderboardAdapter. It needs the
     * buffered reader that PlayerCenteredEntriesOnNGPLeaderboardAdapter supplies through obj(true).
     */
    fun readValue(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): PlayerCentricEntries {
        var typename: String? = null
        var leaderboardEntries: LeaderboardEntries? = null
        loop@while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // A playerCentricEntries object without __typename fails with IllegalStateException before
        // any fragment is read.
        check(typename != null) { "__typename was not found" }
        // Read the object again from its start for the fragment fields
        reader.rewind()

        // The fragment is read only for NGPLeaderboard_EntriesConnection. Other typenames give a
        // null fragment.
        if (possibleTypes("NGPLeaderboard_EntriesConnection").evaluate(customScalarAdapters.variables(), typename)) {
            // Must follow the rewind, because the fragment adapter reads the object from its
            // start. For example, typename NGPLeaderboard_EntriesConnection reaches this line.
            leaderboardEntries = LeaderboardEntriesImpl_ResponseAdapter.LeaderboardEntriesAdapter.read(reader, customScalarAdapters)
        }
        return PlayerCentricEntries(
            typename,
            leaderboardEntries,
        )
    }
}
