/*
 * Defines the LeaderboardTopEntries query, which requests the first maxEntries entries of a
 * leaderboard through topEntries, along with pageInfo. Unlike its sibling queries it is a data
 * class, so equals, hashCode and copy come from both constructor properties. toString is
 * overridden with the same format. The root field name is built at run time by the companion's
 * decode extension. Variable writing and response parsing are delegated to generated adapter
 * objects.
 */
package com.netflix.nfgsdk.internal.graphql.data

import android.view.ViewConfiguration
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.d.QueryRoot

data class LeaderboardTopEntriesQuery(
    val leaderboardName: String,
    val maxEntries: Int,
) : com.apollographql.apollo3.api.Query<LeaderboardTopEntriesQuery.Data> {
    override fun id() = "7bf5b4e8bd8bc2bf4ab8147c332aaabb5bf18bf16bf69e92c4568b87c9943533"

    override fun name() = "LeaderboardTopEntries"

    /**
     * The GraphQL document being sent to the server.
     */
    override fun document(): String = "query LeaderboardTopEntries(${'$'}leaderboardName: ID!, ${'$'}maxEntries: Int!)" +
            " { ngpLeaderboard(leaderboardName: ${'$'}leaderboardName) { __typename ... on NGPLeaderboard { name topE" +
            "ntries(first: ${'$'}maxEntries) { __typename ...leaderboardEntries } } } }  fragment pageInfo on PageInfo { hasNextPage h" +
            "asPreviousPage startCursor endCursor }  fragment publicUser on NGPPlayer { id publicIdentity { __typena" +
            "me handle { fullHandle } } }  fragment leaderboardEntry on NGPLeaderboard_Entry { position rank statVa" +
            "lue player { __typename ...publicUser } }  fragment leaderboardEntries on NGPLeaderboard_EntriesConnect" +
            "ion { pageInfo { __typename ...pageInfo } edges { node { __typename ...leaderboardEntry } } }"

    data class Data(
        private val ngpLeaderboard: NgpLeaderboard?,
    ) : com.apollographql.apollo3.api.Query.Data {
        fun getNgpLeaderboard(): NgpLeaderboard? = ngpLeaderboard
    }

    data class NgpLeaderboard(
        private val __typename: String,
        private val onNGPLeaderboard: OnNGPLeaderboard?,
    ) {
        fun get__typename(): String = __typename

        fun getOnNGPLeaderboard(): OnNGPLeaderboard? = onNGPLeaderboard
    }

    data class OnNGPLeaderboard(
        val name: String,
        private val topEntries: TopEntries?,
    ) {
        /**
         * topEntries is null when the server omits it, but a present TopEntries always carries
         * non-null fragment data.
         */
        fun getTopEntries(): TopEntries? = topEntries
    }

    data class TopEntries(
        val __typename: String,
        private val leaderboardEntries: com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntries,
    ) {
        fun getLeaderboardEntries(): com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntries = leaderboardEntries
    }

    companion object {
        /**
         * Subtracted from every char code, while mode is added. Example: mode 268 with key 166
         * raises each code by 102.
         */
        private var key = 166

        /**
         * Decodes a string: shifts each char by [mode] minus the key, rotates left
         * by [shift] positions and optionally reverses the result.
         */
        private fun String.decode(
            mode: Int,
            length: Int,
            reverse: Boolean,
            shift: Int,
        ): String {
            // The receiver must hold at least length chars; only the first length chars are read,
            // and any extra chars are ignored.
            val chars = toCharArray()
            var result = CharArray(length) { i -> (chars[i].code + mode - key).toChar() }
            // Rotates left by shift, so shift must not exceed length. Example: for length 4 and
            // shift 1, [a,b,c,d] becomes [b,c,d,a].
            if (shift > 0) {
                val temp = result.copyOf()
                System.arraycopy(temp, 0, result, length - shift, shift)
                System.arraycopy(temp, shift, result, 0, length - shift)
            }
            // Reversal is applied after the rotation, so [b,c,d,a] becomes [a,d,c,b].
            if (reverse) {
                val temp = result
                result = CharArray(length) { i -> temp[length - i - 1] }
            }
            return String(result)
        }
    }

    /**
     * reverse is always true here, while mode, length and shift are derived from platform values
     * with shifts and small offsets.
     */
    override fun rootField(): com.apollographql.apollo3.api.CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
        name = "".decode(
            (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 268,
            4 - (ViewConfiguration.getFadingEdgeLength() shr 16),
            true,
            ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 2,
        ).intern(),
        type = QueryRoot.type(),
    ).selections(com.netflix.nfgsdk.internal.graphql.data.b.LeaderboardTopEntriesQuerySelections.__root()).build()

    @Throws(java.io.IOException::class)
    override fun serializeVariables(
        writer: com.apollographql.apollo3.api.json.JsonWriter,
        customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters,
    ) {
        com.netflix.nfgsdk.internal.graphql.data.c.LeaderboardTopEntriesQuery_VariablesAdapter.serializeVariables(writer, customScalarAdapters, this)
    }

    /**
     * Produces the same format the data class would generate, listing both variables.
     */
    override fun toString(): String =
        "LeaderboardTopEntriesQuery(leaderboardName=$leaderboardName, maxEntries=$maxEntries)"

    override fun adapter(): com.apollographql.apollo3.api.Adapter<Data> =
        com.netflix.nfgsdk.internal.graphql.data.c.LeaderboardTopEntriesQuery_ResponseAdapter.Data.obj()
}
