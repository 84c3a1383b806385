/*
 * Defines the LeaderboardPlayerCenteredEntries query, which requests the playerCentricEntries
 * connection of a leaderboard with a maxEntries limit, plus pageInfo and edges. Unlike the paging
 * queries, maxEntries is a required Int, and parsing goes through
 * PlayerCenteredEntriesDataAdapter. The result classes expose private fields through getters and
 * implement equality by hand. The root field name is computed by the companion's decode. decode
 * walks the data one char at a time while updating a four-slot state held under a lock.
 */
package com.netflix.nfgsdk.internal.graphql.data

import android.view.MotionEvent
import android.view.ViewConfiguration
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.d.QueryRoot

class LeaderboardPlayerCenteredEntriesQuery(
  val leaderboardName: String,
  val maxEntries: Int
) : Query<LeaderboardPlayerCenteredEntriesQuery.Data> {
  /**
   * Query document
   */
  override fun document(): String =
      "query LeaderboardPlayerCenteredEntries(${'$'}leaderboardName: ID!, ${'$'}maxEntries: Int!) { ngpLeaderboard(leaderboardName: ${'$'}leaderboardName) { __typename ... on NGPLeaderboard { name playerCentricEntries(maxEntries: ${'$'}maxEntries) { __typename ...leaderboardEntries } } } }  fragment pageInfo on PageInfo { hasNextPage hasPreviousPage startCursor endCursor }  fragment publicUser on NGPPlayer { id publicIdentity { __typename handle { fullHandle } } }  fragment leaderboardEntry on NGPLeaderboard_Entry { position rank statValue player { __typename ...publicUser } }  fragment leaderboardEntries on NGPLeaderboard_EntriesConnection { pageInfo { __typename ...pageInfo } edges { node { __typename ...leaderboardEntry } } }"

  /**
   * Query name
   */
  override fun name(): String = "LeaderboardPlayerCenteredEntries"

  /**
   * Serializes the variables
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Writes leaderboardName and maxEntries through the generated variables adapter.
    com.netflix.nfgsdk.internal.graphql.data.c.LeaderboardPlayerCenteredEntriesQuery_VariablesAdapter.serializeVariables(writer, customScalarAdapters, this)
  }

  /**
   * Parsing uses a separately named adapter object rather than a nested ResponseAdapter.Data, so
   * changes to the result shape must be made there.
   */
  override fun adapter(): Adapter<Data> = com.netflix.nfgsdk.internal.graphql.data.c.PlayerCenteredEntriesDataAdapter.obj()

  /**
   * The five decode arguments are built inline: three strings, a mask char equal to 43741 minus
   * the scroll-bar fade duration shifted right 16 bits, and a shift equal to
   * MotionEvent.axisFromString plus 1.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
        name = decode(
            "",
            "",
            (43741 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toChar(),
            "",
            MotionEvent.axisFromString("") + 1
        ).intern(),
        type = QueryRoot.type()
    ).selections(com.netflix.nfgsdk.internal.graphql.data.b.LeaderboardPlayerCenteredEntriesQuerySelections.__root())
      .build()

  /**
   * Constant operation id, which is not derived from document here.
   */
  override fun id(): String = "59a8d27de73b62243ee00b325c96174e2b603eb4168dba1b35bdd906c6703d1a"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LeaderboardPlayerCenteredEntriesQuery) return false

    if (leaderboardName != other.leaderboardName) return false
    if (maxEntries != other.maxEntries) return false

    return true
  }

  /**
   * Example: with maxEntries 20, the hash is 31 times leaderboardName.hashCode() plus 20, wrapping
   * on Int overflow.
   */
  override fun hashCode(): Int {
    var result = leaderboardName.hashCode()
    result = 31 * result + maxEntries.hashCode()
    return result
  }

  override fun toString(): String =
      "LeaderboardPlayerCenteredEntriesQuery(leaderboardName=$leaderboardName, maxEntries=$maxEntries)"

  /**
   * Unlike the paging queries, leaderboardEntries is nullable here, so callers must handle a
   * present connection without fragment data.
   */
  class PlayerCentricEntries(
    private val __typename: String,
    private val leaderboardEntries: com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntries?
  ) {
    fun get__typename(): String = __typename

    fun getLeaderboardEntries(): com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntries? = leaderboardEntries

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is PlayerCentricEntries) return false

      if (__typename != other.__typename) return false
      if (leaderboardEntries != other.leaderboardEntries) return false

      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (leaderboardEntries?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "PlayerCentricEntries(__typename=$__typename, leaderboardEntries=$leaderboardEntries)"
  }

  /**
   * Holds the name and the entries that are present only when the returned leaderboard is an
   * NGPLeaderboard.
   */
  class OnNGPLeaderboard(
    private val name: String,
    private val playerCentricEntries: PlayerCentricEntries?
  ) {
    fun getName(): String = name

    fun getPlayerCentricEntries(): PlayerCentricEntries? = playerCentricEntries

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnNGPLeaderboard) return false

      if (name != other.name) return false
      if (playerCentricEntries != other.playerCentricEntries) return false

      return true
    }

    override fun hashCode(): Int {
      var result = name.hashCode()
      result = 31 * result + (playerCentricEntries?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "OnNGPLeaderboard(name=$name, playerCentricEntries=$playerCentricEntries)"
  }

  /**
   * __typename decides whether onNGPLeaderboard is filled; it is also compared in equals.
   */
  class NgpLeaderboard(
    private val __typename: String,
    private val onNGPLeaderboard: OnNGPLeaderboard?
  ) {
    fun get__typename(): String = __typename

    fun getOnNGPLeaderboard(): OnNGPLeaderboard? = onNGPLeaderboard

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
    private val ngpLeaderboard: NgpLeaderboard?
  ) : Query.Data {
    fun getNgpLeaderboard(): NgpLeaderboard? = ngpLeaderboard

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false

      if (ngpLeaderboard != other.ngpLeaderboard) return false

      return true
    }

    /**
     * The hash is 0 when ngpLeaderboard is null, which matches equals treating two nulls as equal.
     */
    override fun hashCode(): Int = ngpLeaderboard?.hashCode() ?: 0

    override fun toString(): String = "Data(ngpLeaderboard=$ngpLeaderboard)"
  }

  companion object {
    /**
     * All three companion values are XORed into every output char of decode, together with the
     * rolling state.
     */
    private var decodeSalt: Int = 0
    private var decodeMask: Char = '\u0000'
    private var decodeKey: Long = -7556376523001551230L

    /**
     * Decodes an obfuscated string literal.
     */
    private fun decode(
      data: String,
      seedA: String,
      mask: Char,
      seedB: String,
      shift: Int
    ): String {
      val seedBChars = seedB.toCharArray()
      val seedAChars = seedA.toCharArray()
      val dataChars = data.toCharArray()
      return synchronized(com.d.e.Request.valueOf) {
        // The seeds are copied so the rolling state can be changed freely. Both seeds need at
        // least four chars, because the loop indexes them modulo 4 and carry[2] is written before
        // the loop.
        val state = seedAChars.clone()
        val carry = seedBChars.clone()
        // Before the loop, the mask is folded into the first state char and the shift is added to
        // the third carry char.
        state[0] = (mask.code xor state[0].code).toChar()
        carry[2] = (carry[2].code + shift).toChar()
        val length = dataChars.size
        val output = CharArray(length)
        com.d.e.Request.AuthFailureError = 0
        // For index i, prev is (i + 2) mod 4 and next is (i + 3) mod 4. At i = 0, that reads
        // carry[2] and replaces slot 3.
        while (com.d.e.Request.AuthFailureError < length) {
          val prev = (com.d.e.Request.AuthFailureError + 2) % 4
          val next = (com.d.e.Request.AuthFailureError + 3) % 4
          // The new value is (state[i mod 4] * 32718 + carry[prev]) mod 65535. The carry uses
          // state[next] in the same product, divided by 65535 instead.
          com.d.e.Request.values =
              ((state[com.d.e.Request.AuthFailureError % 4].code * 32718 + carry[prev].code) % 65535).toChar()
          carry[next] = ((state[next].code * 32718 + carry[prev].code) / 65535).toChar()
          state[next] = com.d.e.Request.values
          // Each output char is the new state value XORed with the data char and the companion
          // values, cut to 16 bits by toInt().toChar().
          output[com.d.e.Request.AuthFailureError] = (state[next].code.toLong() xor
              dataChars[com.d.e.Request.AuthFailureError].code.toLong() xor
              decodeKey xor decodeSalt.toLong() xor decodeMask.code.toLong()).toInt().toChar()
          com.d.e.Request.AuthFailureError++
        }
        // The output has exactly the length of data, so an empty input yields an empty string.
        String(output)
      }
    }
  }
}
