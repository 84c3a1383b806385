/*
 * Holds one slot mutation's outcome: status, slot and request ids, plus a nullable snapshot id,
 * payload, error text and remote timestamp.
 */
package com.netflix.nfgsdk.internal.cloudsave.d

import com.netflix.android.api.cloudsave.CloudSaveStatus

/**
 * Describes the response from the mutateSlot API.
 */
data class MutateSlotResponse(
  val responseStatus: CloudSaveStatus,
  val slotId: String,
  val currentSnapshotId: String?,
  val base64String: String?,
  val errorDescription: String?,
  val requestUuid: String,
  val remoteTimestamp: String?
) {
  /**
   * Prints base64String in full, so the text grows with the payload.
   */
  override fun toString(): String =
    "MutateSlotResponse(responseStatus=$responseStatus, slotId=$slotId, currentSnapshotId=$currentSnapshotId, base64String=$base64String, errorDescription=$errorDescription, requestUuid=$requestUuid, remoteTimestamp=$remoteTimestamp)"
}
