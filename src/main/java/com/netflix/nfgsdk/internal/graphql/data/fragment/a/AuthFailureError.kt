package com.netflix.nfgsdk.internal.graphql.data.fragment.a

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledGraphQL
import com.apollographql.apollo3.api.CompiledSelection
import com.netflix.nfgsdk.internal.graphql.data.d.VolleyError
import com.netflix.nfgsdk.internal.graphql.data.d.cancelSession
import com.netflix.nfgsdk.internal.graphql.data.d.removeExclusiveContext

/**
 * Selections for an entry on a game leaderboard.
 */
object AuthFailureError {
  /**
   * Player fields are read only when __typename is NGPPlayer; for any other type just __typename
   * comes back. This list must stay above selections, because object properties initialize in
   * declaration order.
   */
  private val playerSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename", 
      type = CompiledGraphQL._notNull(com.netflix.nfgsdk.internal.graphql.data.d.send.AuthFailureError.NetworkError())
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPPlayer", 
      possibleTypes = listOf("NGPPlayer")
    ).selections(NoConnectionError.selections).build()
  )
  
  /**
   * All four fields are non-null, so a null position, rank, statValue or player from the server is
   * a response error rather than an empty value.
   */
  val selections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "position", 
      type = CompiledGraphQL._notNull(VolleyError.values.JSONException())
    ).build(),
    CompiledField.Builder(
      name = "rank", 
      type = CompiledGraphQL._notNull(VolleyError.values.JSONException())
    ).build(),
    CompiledField.Builder(
      name = "statValue", 
      type = CompiledGraphQL._notNull(removeExclusiveContext.AuthFailureError.AuthFailureError())
    ).build(),
    CompiledField.Builder(
      name = "player", 
      type = CompiledGraphQL._notNull(cancelSession.JSONException.valueOf())
    ).selections(playerSelections).build()
  )
}
