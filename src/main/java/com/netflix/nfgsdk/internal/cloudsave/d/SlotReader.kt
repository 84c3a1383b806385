/*
 * Reads a cloud save slot's current snapshot with a GraphQL query and maps the typed result to the
 * same MutateSlotResponse that the save and delete paths use. On success it returns the snapshot
 * id, the base64 content and the creation timestamp as text. A missing slot, a validation failure
 * or an unknown result type each give an error status, and a response without data gives
 * ERROR_NETWORK.
 */
package com.netflix.nfgsdk.internal.cloudsave.d

import com.netflix.android.api.cloudsave.CloudSaveStatus
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.b.CloudSaveUtils
import com.netflix.nfgsdk.internal.graphql.data.d.NGPProgress_Slot
import com.netflix.nfgsdk.internal.graphql.data.d.NGPProgress_ValidationError
import com.netflix.nfgsdk.internal.graphql.data.d.NGPProgress_SlotNotFoundError
import com.netflix.nfgsdk.internal.graphql.data.NgpProgressGetSlotQuery

/**
 * Queries a slot and maps the result to a [MutateSlotResponse].
 */
class SlotReader(private val slotId: String, private val userAgent: UserAgent) {
  /**
   * This query path always returns an empty requestUuid. A failure status is returned, never
   * thrown.
   */
  suspend fun read(): MutateSlotResponse {
    val request = NgpProgressGetSlotQuery(slotId)
    // This is a query, not a mutation, so no priority is passed. Exceptions from the client are
    // not caught and reach the caller.
    val response = userAgent.graphQlClient.query(request)

    // A response with no data or no query result maps to ERROR_NETWORK.
    val slot = response.data?.getNgpProgress_slot() ?: return CloudSaveUtils.MutateSlot.errorResponse(slotId, "", CloudSaveStatus.ERROR_NETWORK, null, null)
    // A status that matches none of the names, null included, becomes ERROR_INTERNAL.
    val status = slot.get__typename()
    when (status) {
      // A success result can still carry null snapshot fields if the nested chain is null.
      NGPProgress_Slot.type().name -> return MutateSlotResponse(
        CloudSaveStatus.OK, slotId, slot.getOnNGPProgress_Slot()?.getCurrentSnapshot()?.getSnapshot()?.getId(), slot.getOnNGPProgress_Slot()?.getCurrentSnapshot()?.getSnapshot()?.getDirectDownload()?.getBase64Data(), null, "", slot.getOnNGPProgress_Slot()?.getCurrentSnapshot()?.getSnapshot()?.getCreateTimestamp()?.toString()
      )
      // For an unknown slot id, only slotId is filled; requestUuid is empty and the content is
      // null.
      NGPProgress_SlotNotFoundError.type().name -> return CloudSaveUtils.MutateSlot.errorResponse(slotId, "", CloudSaveStatus.ERROR_UNKNOWN_SLOT_ID, null, null)
      // Only validation failures carry a description.
      NGPProgress_ValidationError.type().name -> return CloudSaveUtils.MutateSlot.errorResponse(slotId, "", CloudSaveStatus.ERROR_VALIDATION, null, slot.getOnNGPProgress_ValidationError()?.getDescription())
      else -> return CloudSaveUtils.MutateSlot.errorResponse(slotId, "", CloudSaveStatus.ERROR_INTERNAL, null, null)
    }
  }
}
