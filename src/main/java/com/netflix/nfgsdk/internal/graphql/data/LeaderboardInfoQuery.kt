/*
 * Defines an Apollo GraphQL query that looks up one leaderboard by name and returns its name and
 * total player entry count. Apollo sends the request using id(), document() and
 * serializeVariables, then parses the reply into Data through adapter(). In that reply,
 * NgpLeaderboard carries the __typename and, only for NGPLeaderboard objects, the OnNGPLeaderboard
 * fragment. rootField() supplies the compiled root selection over QueryRoot. The companion's init
 * block sets decodeKey before decode runs, and equality and hashing depend only on
 * leaderboardName.
 */
package com.netflix.nfgsdk.internal.graphql.data

import android.view.ViewConfiguration
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.d.e.EventSender
import com.netflix.nfgsdk.internal.graphql.data.d.QueryRoot

/**
 * leaderboardName is sent as the non-null ID variable $leaderboardName.
 */
class LeaderboardInfoQuery(
  val leaderboardName: String,
) : Query<LeaderboardInfoQuery.Data> {
  /**
   * ngpLeaderboard is null whenever the response's ngpLeaderboard field is null.
   */
  data class Data(
    private val ngpLeaderboard: NgpLeaderboard?,
  ) : Query.Data {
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
    private val name: String,
    private val totalPlayerEntries: Int?,
  ) {
    fun getName(): String = name

    fun getTotalPlayerEntries(): Int? = totalPlayerEntries
  }

  /**
   * The operation ID must stay paired with document(), so editing the query text needs a new ID.
   */
  override fun id(): String = "4c6ce26a5699e37aefe5c22b299acdbd261378f36f57da6f6b59d0ebbbc4a792"

  override fun document(): String =
    "query LeaderboardInfo(\$leaderboardName: ID!) { ngpLeaderboard(leaderboardName: \$leaderboardName) { __typename ... on NGPLeaderboard { name totalPlayerEntries } } }"

  override fun name(): String = "LeaderboardInfo"

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
  ) {
    // Writes $leaderboardName through the generated variables adapter.
    com.netflix.nfgsdk.internal.graphql.data.c.LeaderboardInfoQuery_VariablesAdapter.serializeVariables(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> =
    com.netflix.nfgsdk.internal.graphql.data.c.LeaderboardInfoQuery_ResponseAdapter.Data.INSTANCE.obj()

  /**
   * The root field name comes from decode; intern() lets equal names share one String instance.
   */
  override fun rootField(): CompiledField =
    CompiledField.Builder(
      decode(
        "", (ViewConfiguration.getDoubleTapTimeout() shr 16) + 11027
      ).intern(), QueryRoot.type()
    ).selections(com.netflix.nfgsdk.internal.graphql.data.b.LeaderboardInfoQuerySelections.__root())
      .build()

  companion object {
    private var counterB = 0
    private var counterA: Int = 1
    private var decodeKey: Long = 0L

    // Runs at class load, so decodeKey is set before rootField can call decode.
    init {
      initKey()
      counterB = (counterA + 15) % 128
    }

    private fun initKey() {
      decodeKey = 6391846181609410057L
    }

    // XOR-decodes an obfuscated string literal using the position, the given factor and the key
    private fun decode(str: String, i: Int): String {
      val charArray = str.toCharArray()
      // The index and factor live in shared EventSender fields, so the lock keeps concurrent calls
      // from overwriting each other's position.
      synchronized(EventSender.valueOf) {
        EventSender.AuthFailureError = i
        val cArr = CharArray(charArray.size)
        EventSender.values = 0
        while (true) {
          if (EventSender.values < charArray.size) {
            // At index 0 the index×factor term is 0, so only the key is XORed in; toChar keeps the
            // low 16 bits.
            cArr[EventSender.values] =
              (charArray[EventSender.values].code.toLong() xor ((EventSender.values * EventSender.AuthFailureError).toLong()) xor decodeKey).toInt()
              .toChar()
            EventSender.values++
          } else {
            return String(cArr)
          }
        }
      }
    }
  }

  override fun equals(other: Any?): Boolean {
    counterB = (counterA + 77) % 128
    if (this === other) {
      counterB = (counterA + 25) % 128
      return true
    }
    // null and any other type are unequal.
    if (other !is LeaderboardInfoQuery) {
      return false
    }
    if (leaderboardName != other.leaderboardName) {
      counterA = (counterB + 17) % 128
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    counterB = (counterA + 53) % 128
    // Consistent with equals, since both use only leaderboardName.
    val i = leaderboardName.hashCode()
    counterA = (counterB + 115) % 128
    return i
  }

  override fun toString(): String {
    val str = "LeaderboardInfoQuery(leaderboardName=$leaderboardName)"
    counterA = (counterB + 53) % 128
    return str
  }
}
