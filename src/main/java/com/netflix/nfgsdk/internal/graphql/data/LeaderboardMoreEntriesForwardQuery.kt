/*
 * Defines the LeaderboardMoreEntriesForward query, which pages forward by passing first and after
 * to moreEntries. Its result classes are plain classes with hand-written equals, hashCode and
 * toString over every property. They compare like data classes but have no copy or component
 * functions. The root field name is produced at run time by the companion's decode. decode works
 * on a char array under a lock, because its loop counters live in shared static fields.
 */
package com.netflix.nfgsdk.internal.graphql.data

import android.view.ViewConfiguration
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.d.QueryRoot

class LeaderboardMoreEntriesForwardQuery(
  val leaderboardName: String,
  val first: Int?,
  val after: String?
) : Query<LeaderboardMoreEntriesForwardQuery.Data> {
  /**
   * Query document
   */
  override fun document(): String =
      "query LeaderboardMoreEntriesForward(${'$'}leaderboardName: ID!, ${'$'}first: Int, ${'$'}after: String) { ngpLeaderboard(leaderboardName: ${'$'}leaderboardName) { __typename ... on NGPLeaderboard { name moreEntries(first: ${'$'}first, after: ${'$'}after) { __typename ...leaderboardEntries } } } }  fragment pageInfo on PageInfo { hasNextPage hasPreviousPage startCursor endCursor }  fragment publicUser on NGPPlayer { id publicIdentity { __typename handle { fullHandle } } }  fragment leaderboardEntry on NGPLeaderboard_Entry { position rank statValue player { __typename ...publicUser } }  fragment leaderboardEntries on NGPLeaderboard_EntriesConnection { pageInfo { __typename ...pageInfo } edges { node { __typename ...leaderboardEntry } } }"

  /**
   * Query name
   */
  override fun name(): String = "LeaderboardMoreEntriesForward"

  /**
   * Serializes the variables
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    com.netflix.nfgsdk.internal.graphql.data.c.LeaderboardMoreEntriesForwardQuery_VariablesAdapter.serializeVariables(writer, customScalarAdapters, this)
  }

  /**
   * Parsing runs through the generated response adapter, wrapped by obj() so that it reads a JSON
   * object.
   */
  override fun adapter(): Adapter<Data> = com.netflix.nfgsdk.internal.graphql.data.c.LeaderboardMoreEntriesForwardQuery_ResponseAdapter.Data.obj()

  /**
   * The offset passed to decode is the platform scroll-bar size shifted right by 8 bits.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
        name = decode("", ViewConfiguration.getScrollBarSize() shr 8).intern(),
        type = QueryRoot.type()
    ).selections(com.netflix.nfgsdk.internal.graphql.data.b.LeaderboardMoreEntriesForwardQuerySelections.__root())
      .build()

  /**
   * Constant operation id that is not derived from document here; the two change independently.
   */
  override fun id(): String = "2ca1430e06805d437af895cac5cede54e8de288d9e8971645afec7dc5f7c5281"

  /**
   * All three variables take part, so different page sizes or cursors make unequal queries.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LeaderboardMoreEntriesForwardQuery) return false

    if (leaderboardName != other.leaderboardName) return false
    if (first != other.first) return false
    if (after != other.after) return false

    return true
  }

  /**
   * Example: with first 10 and after null, the hash is 31 times (31h + 10), which is 961h + 310,
   * where h is leaderboardName.hashCode().
   */
  override fun hashCode(): Int {
    var result = leaderboardName.hashCode()
    result = 31 * result + (first?.hashCode() ?: 0)
    result = 31 * result + (after?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String =
      "LeaderboardMoreEntriesForwardQuery(leaderboardName=$leaderboardName, first=$first, after=$after)"

  /**
   * Holds the fields that are present only when the returned leaderboard is an NGPLeaderboard.
   */
  class OnNGPLeaderboard(
    val name: String,
    val moreEntries: MoreEntries?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnNGPLeaderboard) return false

      if (name != other.name) return false
      if (moreEntries != other.moreEntries) return false

      return true
    }

    /**
     * A null moreEntries contributes 0, which is consistent with equals treating two nulls as
     * equal.
     */
    override fun hashCode(): Int {
      var result = name.hashCode()
      result = 31 * result + (moreEntries?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "OnNGPLeaderboard(name=$name, moreEntries=$moreEntries)"
  }

  /**
   * leaderboardEntries is non-null, so a present moreEntries always carries its fragment data.
   */
  class MoreEntries(
    val __typename: String,
    val leaderboardEntries: com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntries
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is MoreEntries) return false

      if (__typename != other.__typename) return false
      if (leaderboardEntries != other.leaderboardEntries) return false

      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + leaderboardEntries.hashCode()
      return result
    }

    override fun toString(): String = "MoreEntries(__typename=$__typename, leaderboardEntries=$leaderboardEntries)"
  }

  /**
   * __typename is compared as well, so results of different runtime types never compare equal.
   */
  class NgpLeaderboard(
    val __typename: String,
    val onNGPLeaderboard: OnNGPLeaderboard?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is NgpLeaderboard) return false

      if (__typename != other.__typename) return false
      if (onNGPLeaderboard != other.onNGPLeaderboard) return false

      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (onNGPLeaderboard?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "NgpLeaderboard(__typename=$__typename, onNGPLeaderboard=$onNGPLeaderboard)"
  }

  class Data(
    val ngpLeaderboard: NgpLeaderboard?
  ) : Query.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false

      if (ngpLeaderboard != other.ngpLeaderboard) return false

      return true
    }

    /**
     * The hash is 0 when ngpLeaderboard is null.
     */
    override fun hashCode(): Int = ngpLeaderboard?.hashCode() ?: 0

    override fun toString(): String = "Data(ngpLeaderboard=$ngpLeaderboard)"
  }

  companion object {
    /**
     * Mixed into every decoded char after being multiplied by that char's position.
     */
    private var decodeKey: Long = -6456480706153707694L

    /**
     * Decodes an obfuscated string literal.
     */
    private fun decode(data: String, offset: Int): String {
      val chars = data.toCharArray()
      // Locks on a shared object because the loop index and the position are stored in shared
      // static fields.
      return synchronized(com.d.e.ServerError.valueOf) {
        // The loop starts at index 4 and the result drops indices 0 to 3, so the first four chars
        // of this array serve only as key material.
        val decoded = com.d.e.ServerError.AuthFailureError(decodeKey, chars, offset)
        com.d.e.ServerError.AuthFailureError = 4
        // From index 4 on, each char is XORed with chars[i mod 4] and with (i - 4) times
        // decodeKey, then cut to 16 bits. Example: index 5 uses chars[1] and 1 times decodeKey.
        while (com.d.e.ServerError.AuthFailureError < decoded.size) {
          com.d.e.ServerError.NetworkError = com.d.e.ServerError.AuthFailureError - 4
          decoded[com.d.e.ServerError.AuthFailureError] =
              (decoded[com.d.e.ServerError.AuthFailureError].code.toLong() xor
              decoded[com.d.e.ServerError.AuthFailureError % 4].code.toLong() xor
              (com.d.e.ServerError.NetworkError.toLong() * decodeKey)).toInt().toChar()
          com.d.e.ServerError.AuthFailureError++
        }
        // The result is four chars shorter than the working array; an array shorter than four
        // makes this constructor throw.
        String(decoded, 4, decoded.size - 4)
      }
    }
  }
}
