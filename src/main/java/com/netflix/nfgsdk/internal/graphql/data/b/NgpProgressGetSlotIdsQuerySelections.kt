/*
 * Builds the Apollo compiled selection tree for listing every progress slot with its client id and
 * the id of its current snapshot. The lists nest from idSelections up to ngpProgressSelections,
 * each declared above its parent, and __root returns the outermost list.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledListType
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import com.netflix.nfgsdk.internal.graphql.data.d.NGPProgress_Slot
import com.netflix.nfgsdk.internal.graphql.data.d.NGPProgress_Snapshot

/**
 * Field tree for progress slots. It takes no arguments, so it needs no operation variables.
 */
public object NgpProgressGetSlotIdsQuerySelections {
  /**
   * Only the snapshot's required "id" is selected, so this tree fetches no other snapshot data.
   */
  private val idSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.d.GraphQLID.type())
    ).build()
  )

  /**
   * Both fields are non-null, so every slot carries a client id and a snapshot with an "id".
   */
  private val slotSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "slotClientId",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.d.GraphQLID.type())
    ).build(),
    CompiledField.Builder(
      name = "currentSnapshot",
      type = CompiledNotNullType(NGPProgress_Snapshot.type())
    ).selections(idSelections).build()
  )

  /**
   * Non-null list of non-null slots, so an empty result comes back as an empty list, never null.
   */
  private val ngpProgressSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ngpProgress_slots",
      type = CompiledNotNullType(CompiledListType(CompiledNotNullType(NGPProgress_Slot.type())))
    ).selections(slotSelections).build()
  )

  @JvmStatic
  public fun __root(): List<CompiledSelection> = ngpProgressSelections
}
