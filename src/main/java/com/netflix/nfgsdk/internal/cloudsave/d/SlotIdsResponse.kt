package com.netflix.nfgsdk.internal.cloudsave.d

import com.netflix.android.api.cloudsave.CloudSaveStatus

/**
 * Response carrying a status and a list of slot ids.
 */
data class SlotIdsResponse(
  val responseStatus: CloudSaveStatus,
  val slotIds: List<String>
) {
  /**
   * Output is labelled SlotIdsResponse, not the class name.
   */
  override fun toString(): String = "SlotIdsResponse(responseStatus=$responseStatus, slotIds=$slotIds)"
}
