/*
 * Describes, as Apollo compiled selections, the fields read for a stored item: its id, its
 * creation time and an optional inline download whose base64Data is selected only inside
 * directDownload. The nested list is built first so the root list can attach it, and callers read
 * the whole tree through __root.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.a

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import com.netflix.nfgsdk.internal.graphql.data.d.DateTime
import com.netflix.nfgsdk.internal.graphql.data.d.DirectDownload
import com.netflix.nfgsdk.internal.graphql.data.d.GraphQLID

/**
 * Selections for an item with an inline direct download.
 */
object SnapshotSelections {
  /**
   * base64Data is non-null: whenever directDownload is present, it carries the data.
   */
  private val base64DataSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "base64Data", 
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.d.GraphQLString.type())
    ).build()
  )
  
  /**
   * id and createTimestamp are always present. directDownload is nullable, so an item may come
   * back with no inline payload.
   */
  private val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id", 
      type = CompiledNotNullType(GraphQLID.type())
    ).build(),
    CompiledField.Builder(
      name = "createTimestamp", 
      type = CompiledNotNullType(DateTime.type)
    ).build(),
    CompiledField.Builder(
      name = "directDownload", 
      type = DirectDownload.type
    ).selections(base64DataSelections).build()
  )

  @JvmStatic
  fun __root(): List<CompiledSelection> = root
}
