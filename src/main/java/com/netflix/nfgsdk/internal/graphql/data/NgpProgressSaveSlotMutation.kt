/*
 * Describes the mutation that writes a snapshot into a slot. The four variables travel through the
 * variables adapter into an inline input object. The response union reports one of three outcomes:
 * a conflict with the server's current snapshot, a success with the saved slot and its new current
 * snapshot, or a validation error. equals, hashCode and toString are written out over all four
 * properties, so two instances with the same values compare equal.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.b.ProgressSelections
import com.netflix.nfgsdk.internal.graphql.data.c.NgpProgressSaveSlotMutation_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.c.NgpProgressSaveSlotMutation_VariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.d.MutationRoot

/**
 * Saves a snapshot into a slot. snapShotId names the snapshot the save replaces, and crc is the
 * checksum of base64Data.
 */
class NgpProgressSaveSlotMutation(
  val slotName: String,
  val snapShotId: String?,
  val base64Data: String,
  val crc: Any,
) : Mutation<NgpProgressSaveSlotMutation.Data> {
  override fun id(): String = "65f433bf56435787967ea54b16c35b87e265ff5520c1152fe945d30378e1f38f"

  /**
   * crc is declared Long! and sent as crc32. base64Data sits one level deeper, inside data: {
   * base64Data }. The nullable snapShotId maps to currentSnapshotId.
   */
  override fun document(): String =
      "mutation NgpProgressSaveSlot(${'$'}slotName: ID!, ${'$'}snapShotId: ID, ${'$'}base64Data: String!, ${'$'}crc: Long!) { ngpProgress_saveSlot(data: { slotClientId: ${'$'}slotName currentSnapshotId: ${'$'}snapShotId crc32: ${'$'}crc data: { base64Data: ${'$'}base64Data } } ) { __typename ... on NGPProgress_SlotConflictError { currentSnapshot { __typename ...snapshot } } ... on NGPProgress_SaveSlotSuccess { slot { slotClientId currentSnapshot { __typename ...snapshot } } } ... on NGPProgress_ValidationError { description } } }  fragment snapshot on NGPProgress_Snapshot { id createTimestamp directDownload { base64Data } }"

  override fun name(): String = "NgpProgressSaveSlot"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    NgpProgressSaveSlotMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = NgpProgressSaveSlotMutation_ResponseAdapter.Data.obj()

  /**
   * Unlike the get-slot query, this uses ProgressSelections.selections rather than __root().
   * Either way, the tree has to match the selection set of its own document.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = MutationRoot.type()
  ).selections(ProgressSelections.selections).build()

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NgpProgressSaveSlotMutation) return false
    // crc is typed Any, so the comparison uses its runtime equals. A Long 5 and an Int 5 box to
    // different types and are therefore not equal.
    return slotName == other.slotName && snapShotId == other.snapShotId &&
        base64Data == other.base64Data && crc == other.crc
  }

  /**
   * The hash is ((h(slotName) × 31 + h(snapShotId)) × 31 + h(base64Data)) × 31 + h(crc), and a
   * null snapShotId counts as 0.
   */
  override fun hashCode(): Int {
    var result = slotName.hashCode()
    result = 31 * result + (snapShotId?.hashCode() ?: 0)
    result = 31 * result + base64Data.hashCode()
    result = 31 * result + crc.hashCode()
    return result
  }

  /**
   * The whole base64Data payload goes into this string, so its length grows with the size of the
   * saved data.
   */
  override fun toString(): String =
      "NgpProgressSaveSlotMutation(slotName=$slotName, snapShotId=$snapShotId, base64Data=$base64Data, crc=$crc)"

  data class Data(
    private val ngpProgress_saveSlot: NgpProgress_saveSlot?,
  ) : Mutation.Data {
    fun getNgpProgress_saveSlot(): NgpProgress_saveSlot? = ngpProgress_saveSlot
  }

  data class NgpProgress_saveSlot(
    private val __typename: String,
    private val onNGPProgress_SlotConflictError: OnNGPProgress_SlotConflictError?,
    private val onNGPProgress_SaveSlotSuccess: OnNGPProgress_SaveSlotSuccess?,
    private val onNGPProgress_ValidationError: OnNGPProgress_ValidationError?,
  ) {
    fun get__typename(): String = __typename

    fun getOnNGPProgress_SlotConflictError(): OnNGPProgress_SlotConflictError? = onNGPProgress_SlotConflictError

    fun getOnNGPProgress_SaveSlotSuccess(): OnNGPProgress_SaveSlotSuccess? = onNGPProgress_SaveSlotSuccess

    fun getOnNGPProgress_ValidationError(): OnNGPProgress_ValidationError? = onNGPProgress_ValidationError
  }

  /**
   * currentSnapshot is nullable, so a conflict may arrive without the server's snapshot.
   */
  data class OnNGPProgress_SlotConflictError(
    private val currentSnapshot: CurrentSnapshot?,
  ) {
    fun getCurrentSnapshot(): CurrentSnapshot? = currentSnapshot
  }

  data class CurrentSnapshot(
    val __typename: String,
    private val snapshot: com.netflix.nfgsdk.internal.graphql.data.fragment.Snapshot,
  ) {
    fun getSnapshot(): com.netflix.nfgsdk.internal.graphql.data.fragment.Snapshot = snapshot
  }

  data class OnNGPProgress_SaveSlotSuccess(
    private val slot: Slot,
  ) {
    fun getSlot(): Slot = slot
  }

  /**
   * The saved slot's snapshot type is named CurrentSnapshot1 because CurrentSnapshot already names
   * the conflict branch's type, even though both wrap the same fragment.
   */
  data class Slot(
    val slotClientId: String,
    private val currentSnapshot: CurrentSnapshot1,
  ) {
    fun getCurrentSnapshot(): CurrentSnapshot1 = currentSnapshot
  }

  data class CurrentSnapshot1(
    val __typename: String,
    private val snapshot: com.netflix.nfgsdk.internal.graphql.data.fragment.Snapshot,
  ) {
    fun getSnapshot(): com.netflix.nfgsdk.internal.graphql.data.fragment.Snapshot = snapshot
  }

  data class OnNGPProgress_ValidationError(
    private val description: String?,
  ) {
    fun getDescription(): String? = description
  }
}
