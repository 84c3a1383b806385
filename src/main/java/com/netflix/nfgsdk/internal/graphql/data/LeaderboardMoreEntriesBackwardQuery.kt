/*
 * Defines the LeaderboardMoreEntriesBackward query, which pages toward earlier leaderboard
 * entries. It passes last and before to moreEntries and reads back a leaderboardEntries connection
 * with pageInfo and edges. Under the usual cursor convention, before takes a cursor such as
 * startCursor from a page already loaded. Generated adapter objects write the variables and parse
 * the response. The private constructor properties are read through explicit getters, and the
 * nested data classes follow the document's shape level by level.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.d.QueryRoot

/**
 * Fetches the page of leaderboard entries before the given cursor.
 */
class LeaderboardMoreEntriesBackwardQuery(
  private val leaderboardName: String,
  private val last: Int?,
  private val before: String?,
) : Query<LeaderboardMoreEntriesBackwardQuery.Data> {
  fun getLeaderboardName(): String = leaderboardName

  fun getLast(): Int? = last

  fun getBefore(): String? = before

  override fun id(): String = "81aa98fbcea810b200f7b4ef5be8550b2a16eece1f1f0cdec510c11b4f674dfb"

  /**
   * Four fragments are defined: leaderboardEntries spreads pageInfo and leaderboardEntry, and
   * leaderboardEntry spreads publicUser, so all four must stay in the text.
   */
  override fun document(): String =
      "query LeaderboardMoreEntriesBackward(${'$'}leaderboardName: ID!, ${'$'}last: Int, ${'$'}before: String) { ngpLeaderboard(leaderboardName: ${'$'}leaderboardName) { __typename ... on NGPLeaderboard { name moreEntries(last: ${'$'}last, before: ${'$'}before) { __typename ...leaderboardEntries } } } }  fragment pageInfo on PageInfo { hasNextPage hasPreviousPage startCursor endCursor }  fragment publicUser on NGPPlayer { id publicIdentity { __typename handle { fullHandle } } }  fragment leaderboardEntry on NGPLeaderboard_Entry { position rank statValue player { __typename ...publicUser } }  fragment leaderboardEntries on NGPLeaderboard_EntriesConnection { pageInfo { __typename ...pageInfo } edges { node { __typename ...leaderboardEntry } } }"

  override fun name(): String = "LeaderboardMoreEntriesBackward"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    com.netflix.nfgsdk.internal.graphql.data.c.LeaderboardMoreEntriesBackwardQuery_VariablesAdapter.serializeVariables(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> =
      com.netflix.nfgsdk.internal.graphql.data.c.LeaderboardMoreEntriesBackwardQuery_ResponseAdapter.Data.INSTANCE.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = QueryRoot.type()
  ).selections(com.netflix.nfgsdk.internal.graphql.data.b.LeaderboardMoreEntriesBackwardQuerySelections.__root).build()

  /**
   * Name, page size and cursor must all match, so requests for different pages of one board are
   * distinct keys.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LeaderboardMoreEntriesBackwardQuery) return false
    return leaderboardName == other.leaderboardName && last == other.last && before == other.before
  }

  /**
   * Uses the usual 31-multiplier combination, with null contributing 0. Example: with last null
   * and before null, the hash is 961 times leaderboardName.hashCode(), wrapping on Int overflow.
   */
  override fun hashCode(): Int {
    var result = leaderboardName.hashCode()
    result = 31 * result + (last?.hashCode() ?: 0)
    result = 31 * result + (before?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String =
      "LeaderboardMoreEntriesBackwardQuery(leaderboardName=$leaderboardName, last=$last, before=$before)"

  data class Data(
    private val ngpLeaderboard: NgpLeaderboard?,
  ) : Query.Data {
    fun getNgpLeaderboard(): NgpLeaderboard? = ngpLeaderboard
  }

  /**
   * __typename selects the inline fragment, and onNGPLeaderboard is null when the returned type is
   * not NGPLeaderboard.
   */
  data class NgpLeaderboard(
    private val __typename: String,
    private val onNGPLeaderboard: OnNGPLeaderboard?,
  ) {
    fun get__typename(): String = __typename

    fun getOnNGPLeaderboard(): OnNGPLeaderboard? = onNGPLeaderboard
  }

  data class OnNGPLeaderboard(
    private val name: String,
    private val moreEntries: MoreEntries?,
  ) {
    fun getName(): String = name

    fun getMoreEntries(): MoreEntries? = moreEntries
  }

  /**
   * Unlike the levels above, leaderboardEntries is non-null, so whenever moreEntries is present
   * its fragment object must be present too.
   */
  data class MoreEntries(
    private val __typename: String,
    private val leaderboardEntries: com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntries,
  ) {
    fun get__typename(): String = __typename

    fun getLeaderboardEntries(): com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntries = leaderboardEntries
  }
}
