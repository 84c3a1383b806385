/*
 * Deletes one cloud save slot through a GraphQL mutation and turns the typed result into a
 * MutateSlotResponse. The mutation carries the slot id and, when known, the snapshot id the caller
 * expects. The result's __typename picks the status, so success, conflict, missing slot and
 * validation failure each map to their own CloudSaveStatus. Only a conflict returns base64
 * content, taken from the server's current snapshot.
 */
package com.netflix.nfgsdk.internal.cloudsave.d

import com.netflix.android.api.cloudsave.CloudSaveStatus
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.b.CloudSaveUtils
import com.netflix.nfgsdk.internal.graphql.data.NgpProgressDeleteSlotMutation
import com.netflix.nfgsdk.internal.graphql.data.d.NGPProgress_ValidationError
import com.netflix.nfgsdk.internal.graphql.data.d.NGPProgress_SlotNotFoundError
import com.netflix.nfgsdk.internal.graphql.data.d.NGPProgress_SlotConflictError
import com.netflix.nfgsdk.internal.graphql.data.d.NGPProgress_DeleteSlotSuccess

/**
 * Runs the slot mutation and maps its result to a [MutateSlotResponse].
 */
class SlotDeleter(private val slotId: String, private val snapshotId: String?, private val requestUuid: String, private val userAgent: UserAgent) {
  /**
   * Returns a failure result instead of throwing when the response has no data. requestUuid is
   * echoed into every result.
   */
  suspend fun delete(): MutateSlotResponse {
    val request = NgpProgressDeleteSlotMutation(slotId, snapshotId)
    // Suspends until the client returns. An exception thrown by mutate is not caught here and
    // reaches the caller.
    val response = userAgent.graphQlClient.mutate(request)

    // A missing data field or mutation result is reported as ERROR_NETWORK.
    val mutation = response.data?.getNgpProgress_deleteSlot() ?: return CloudSaveUtils.MutateSlot.errorResponse(slotId, requestUuid, CloudSaveStatus.ERROR_NETWORK, null, null)
    // The typename is read once and drives the whole mapping below. The typed nested accessors are
    // read only in the branch that matches.
    val status = mutation.get__typename()
    // The status string is compared with enum constant names. Any other value, null included,
    // becomes ERROR_INTERNAL.
    return when (status) {
      // If the mutation returns no slot id, the requested slotId is used.
      NGPProgress_DeleteSlotSuccess.type().name -> MutateSlotResponse(
        CloudSaveStatus.OK, mutation.getOnNGPProgress_DeleteSlotSuccess()?.getSlotClientId() ?: slotId, mutation.getOnNGPProgress_DeleteSlotSuccess()?.getLastSnapshotId(), null, null, requestUuid, null
      )
      // On conflict the requested slotId is kept. Snapshot id, content and timestamp come from the
      // nested result and are null wherever that chain is null.
      NGPProgress_SlotConflictError.type().name -> MutateSlotResponse(
        CloudSaveStatus.SLOT_CONFLICT, slotId, mutation.getOnNGPProgress_SlotConflictError()?.getCurrentSnapshot()?.getSnapshot()?.getId(), mutation.getOnNGPProgress_SlotConflictError()?.getCurrentSnapshot()?.getSnapshot()?.getDirectDownload()?.getBase64Data(), null, requestUuid, mutation.getOnNGPProgress_SlotConflictError()?.getCurrentSnapshot()?.getSnapshot()?.getCreateTimestamp()?.toString()
      )
      // For a missing slot, only slotId and requestUuid are filled. Content, snapshot id,
      // description and timestamp are all null.
      NGPProgress_SlotNotFoundError.type().name -> CloudSaveUtils.MutateSlot.errorResponse(slotId, requestUuid, CloudSaveStatus.ERROR_UNKNOWN_SLOT_ID, null, null)
      // Only the validation case passes a description from the response.
      NGPProgress_ValidationError.type().name -> CloudSaveUtils.MutateSlot.errorResponse(slotId, requestUuid, CloudSaveStatus.ERROR_VALIDATION, null, mutation.getOnNGPProgress_ValidationError()?.getDescription())
      else -> CloudSaveUtils.MutateSlot.errorResponse(slotId, requestUuid, CloudSaveStatus.ERROR_INTERNAL, null, null)
    }
  }
}
