/*
 * Defines the LeaderboardCurrentPlayerEntry query. It fetches one leaderboard by name and, when
 * the result is an NGPLeaderboard, its name and the current player's entry. Response parsing and
 * variable writing are delegated to the generated ResponseAdapter and VariablesAdapter objects.
 * This class supplies the id, the document text and the root selections. The nested Data,
 * NgpLeaderboard, OnNGPLeaderboard and CurrentPlayerEntry classes mirror the nesting of the
 * document. Their fields are nullable wherever the server may omit a value or return another type.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.c.LeaderboardCurrentPlayerEntryQuery_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.c.LeaderboardCurrentPlayerEntryQuery_VariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.d.QueryRoot

/**
 * Fetches the current player's entry on a leaderboard.
 */
class LeaderboardCurrentPlayerEntryQuery(
  val leaderboardName: String,
) : Query<LeaderboardCurrentPlayerEntryQuery.Data> {
  /**
   * Constant operation id kept beside the document text; nothing here computes it from that text.
   */
  override fun id(): String = "492ded3b0a721d76dac886d48d6783959a68bb35d44fc26111f092d8cae65a4c"

  /**
   * The publicUser and leaderboardEntry fragments are appended after the operation because the
   * selections spread them; GraphQL rejects a document that spreads an undefined fragment.
   */
  override fun document(): String =
      "query LeaderboardCurrentPlayerEntry(${'$'}leaderboardName: ID!) { ngpLeaderboard(leaderboardName: ${'$'}leaderboardName) { __typename ... on NGPLeaderboard { name currentPlayerEntry { __typename ...leaderboardEntry } } } }  fragment publicUser on NGPPlayer { id publicIdentity { __typename handle { fullHandle } } }  fragment leaderboardEntry on NGPLeaderboard_Entry { position rank statValue player { __typename ...publicUser } }"

  override fun name(): String = "LeaderboardCurrentPlayerEntry"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    LeaderboardCurrentPlayerEntryQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = LeaderboardCurrentPlayerEntryQuery_ResponseAdapter.Data.obj()

  /**
   * The root selections come from the matching Selections object, so field changes must be made
   * there as well as in document.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = QueryRoot.type()
  ).selections(com.netflix.nfgsdk.internal.graphql.data.b.LeaderboardCurrentPlayerEntryQuerySelections.__root).build()

  /**
   * Compares only leaderboardName, which is the single variable, so two queries for the same board
   * are equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LeaderboardCurrentPlayerEntryQuery) return false
    return leaderboardName == other.leaderboardName
  }

  override fun hashCode(): Int = leaderboardName.hashCode()

  override fun toString(): String = "LeaderboardCurrentPlayerEntryQuery(leaderboardName=$leaderboardName)"

  data class Data(
    private val ngpLeaderboard: NgpLeaderboard?,
  ) : Query.Data {
    fun getNgpLeaderboard(): NgpLeaderboard? = ngpLeaderboard
  }

  /**
   * __typename is kept so the inline fragment on NGPLeaderboard can be matched, and
   * onNGPLeaderboard stays null when another type is returned.
   */
  data class NgpLeaderboard(
    private val __typename: String,
    private val onNGPLeaderboard: OnNGPLeaderboard?,
  ) {
    fun get__typename(): String = __typename

    fun getOnNGPLeaderboard(): OnNGPLeaderboard? = onNGPLeaderboard
  }

  data class OnNGPLeaderboard(
    val name: String,
    private val currentPlayerEntry: CurrentPlayerEntry?,
  ) {
    fun getCurrentPlayerEntry(): CurrentPlayerEntry? = currentPlayerEntry
  }

  /**
   * The leaderboardEntry fragment fields are held as one nested object rather than flattened into
   * this class.
   */
  data class CurrentPlayerEntry(
    private val __typename: String,
    private val leaderboardEntry: com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntry?,
  ) {
    fun get__typename(): String = __typename

    fun getLeaderboardEntry(): com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntry? = leaderboardEntry
  }
}
