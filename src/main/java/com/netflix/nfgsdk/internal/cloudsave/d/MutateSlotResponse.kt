package com.netflix.nfgsdk.internal.cloudsave.d

import com.netflix.android.api.cloudsave.CloudSaveStatus

/**
 * Describes the response from the mutateSlot API.
 */
data class MutateSlotResponse(
  @get:JvmName("valueOf") val responseStatus: CloudSaveStatus,
  @get:JvmName("JSONException") val slotId: String,
  @get:JvmName("AuthFailureError") val currentSnapshotId: String?,
  @get:JvmName("values") val base64String: String?,
  @get:JvmName("NetworkError") val errorDescription: String?,
  @get:JvmName("Request") val requestUuid: String,
  @get:JvmName("ServerError") val remoteTimestamp: String?
) {
  /**
   * Prints every field, the base64 content included, under the label MutateSlotResponse rather
   * than the class name.
   */
  override fun toString(): String =
    "MutateSlotResponse(responseStatus=$responseStatus, slotId=$slotId, currentSnapshotId=$currentSnapshotId, base64String=$base64String, errorDescription=$errorDescription, requestUuid=$requestUuid, remoteTimestamp=$remoteTimestamp)"
}
