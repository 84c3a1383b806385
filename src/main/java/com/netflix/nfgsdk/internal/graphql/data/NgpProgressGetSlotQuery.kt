/*
 * Describes the query that fetches one save slot by its client id. The slotName variable goes out
 * through the variables adapter. The response adapter builds Data, whose union holds either the
 * slot with its current snapshot, read through the snapshot fragment, or a validation error.
 * equals, hashCode and toString are written by hand over slotName alone.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.b.ProgressSelections
import com.netflix.nfgsdk.internal.graphql.data.c.NgpProgressGetSlotQuery_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.c.NgpProgressGetSlotQuery_VariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.d.QueryRoot

/**
 * Fetches one save slot with its current snapshot.
 */
class NgpProgressGetSlotQuery(
  val slotName: String,
) : Query<NgpProgressGetSlotQuery.Data> {
  override fun id(): String = "5b754fa844b50c8ce98db20cb05f18795c31bd908b126c21a62f48090a37750c"

  /**
   * slotName is sent as slotClientId. The snapshot fragment selects the same fields as in the
   * delete and save documents: id, createTimestamp and the base64 payload.
   */
  override fun document(): String =
      "query NgpProgressGetSlot(${'$'}slotName: ID!) { ngpProgress_slot(slotClientId: ${'$'}slotName) { __typename ... on NGPProgress_Slot { slotClientId currentSnapshot { __typename ...snapshot } } ... on NGPProgress_ValidationError { description } } }  fragment snapshot on NGPProgress_Snapshot { id createTimestamp directDownload { base64Data } }"

  override fun name(): String = "NgpProgressGetSlot"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    NgpProgressGetSlotQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = NgpProgressGetSlotQuery_ResponseAdapter.Data.obj()

  /**
   * The selections come from the shared ProgressSelections.__root() rather than from a class for
   * this operation alone, so that tree has to stay in step with this document.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = QueryRoot.type()
  ).selections(ProgressSelections.__root()).build()

  /**
   * Equality depends only on slotName, so two instances for the same slot are interchangeable as
   * map keys. hashCode uses the same single field, which keeps equals and hashCode consistent.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NgpProgressGetSlotQuery) return false
    return slotName == other.slotName
  }

  override fun hashCode(): Int = slotName.hashCode()

  override fun toString(): String = "NgpProgressGetSlotQuery(slotName=$slotName)"

  data class Data(
    private val ngpProgress_slot: NgpProgress_slot?,
  ) : Query.Data {
    fun getNgpProgress_slot(): NgpProgress_slot? = ngpProgress_slot
  }

  data class NgpProgress_slot(
    private val __typename: String,
    private val onNGPProgress_Slot: OnNGPProgress_Slot?,
    private val onNGPProgress_ValidationError: OnNGPProgress_ValidationError?,
  ) {
    fun get__typename(): String = __typename

    fun getOnNGPProgress_Slot(): OnNGPProgress_Slot? = onNGPProgress_Slot

    fun getOnNGPProgress_ValidationError(): OnNGPProgress_ValidationError? = onNGPProgress_ValidationError
  }

  /**
   * currentSnapshot is non-null here, unlike in the mutations' conflict branch, so a returned slot
   * always carries a snapshot.
   */
  data class OnNGPProgress_Slot(
    val slotClientId: String,
    private val currentSnapshot: CurrentSnapshot,
  ) {
    fun getCurrentSnapshot(): CurrentSnapshot = currentSnapshot
  }

  data class CurrentSnapshot(
    val __typename: String,
    private val snapshot: com.netflix.nfgsdk.internal.graphql.data.fragment.Snapshot,
  ) {
    fun getSnapshot(): com.netflix.nfgsdk.internal.graphql.data.fragment.Snapshot = snapshot
  }

  /**
   * description can be null even when a validation error is returned.
   */
  data class OnNGPProgress_ValidationError(
    private val description: String?,
  ) {
    fun getDescription(): String? = description
  }
}
