package com.netflix.nfgsdk.internal.graphql.data.fragment.a

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import com.netflix.nfgsdk.internal.graphql.data.d.CLContext
import com.netflix.nfgsdk.internal.graphql.data.d.JsonSerializer
import com.netflix.nfgsdk.internal.graphql.data.d.eventAdded

/**
 * Selections for a player and its public handle.
 */
object NoConnectionError {
  /**
   * fullHandle is nullable, so a handle may come back without its full form.
   */
  private val fullHandleSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "fullHandle", 
      type = com.netflix.nfgsdk.internal.graphql.data.d.send.AuthFailureError.NetworkError()
    ).build()
  )
  
  /**
   * No type condition follows, so __typename here is only selected, not used to pick a fragment.
   */
  private val handleSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename", 
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.d.send.AuthFailureError.NetworkError())
    ).build(),
    CompiledField.Builder(
      name = "handle", 
      type = CLContext.values.valueOf()
    ).selections(fullHandleSelections).build()
  )
  
  /**
   * id is the only field always present; publicIdentity may be null, and so may its handle.
   */
  val selections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id", 
      type = CompiledNotNullType(eventAdded.values.AuthFailureError())
    ).build(),
    CompiledField.Builder(
      name = "publicIdentity", 
      type = JsonSerializer.JSONException.valueOf()
    ).selections(handleSelections).build()
  )
}
