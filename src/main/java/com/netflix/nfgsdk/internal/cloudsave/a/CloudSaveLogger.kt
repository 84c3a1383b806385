/*
 * Declares the logging calls that cloud save code makes. These come as request and response pairs
 * for reads, writes and resolutions, plus error and slot summary events.
 */
package com.netflix.nfgsdk.internal.cloudsave.a

import com.netflix.android.api.cloudsave.CloudSaveResolution
import com.netflix.android.api.cloudsave.CloudSaveStatus
import com.netflix.cl.model.game.mobile.CloudSaveReadType
import com.netflix.cl.model.game.mobile.CloudSaveWriteType
import com.netflix.nfgsdk.internal.cloudsave.db.Slot

/**
 * Overrides inherit the default arguments declared here, so callers can leave out identifiers and
 * payloads.
 */
interface CloudSaveLogger {
  fun logClError(status: CloudSaveStatus, throwable: Throwable)

  fun logClResolveRequest(resolution: CloudSaveResolution, cloudId: String? = null, guid: String? = null)
  fun logClResolveResponse(resolution: CloudSaveResolution, cloudId: String? = null, guid: String? = null, respCodeName: String, data: String? = null)

  /**
   * Unlike the read and resolve methods, guid has no default here, so write callers must pass it
   * explicitly, even when it is null.
   */
  fun logClWriteRequest(writeType: CloudSaveWriteType, cloudId: String? = null, guid: String?, bytes: ByteArray? = null)
  fun logClWriteResponse(writeType: CloudSaveWriteType, cloudId: String? = null, guid: String?, respCodeName: String, data: String? = null)

  fun logClReadRequest(
    readType: CloudSaveReadType,
    cloudId: String? = null,
    guid: String? = null,
    bytes: ByteArray? = null
  )

  fun logClReadResponse(
    readType: CloudSaveReadType,
    cloudId: String? = null,
    guid: String? = null,
    respCodeName: String,
    data: String? = null
  )

  fun logClDbSummary(slots: List<Slot>)
}
