/*
 * Turns cloud save activity into events passed to Logger.logEvent. These events cover errors, read
 * and write request and response pairs, conflict resolutions and a summary of stored slots. All
 * logic lives in the companion object, which implements CloudSaveLogger, so the class name itself
 * serves as the logger. Request methods take raw bytes and mark the event sent. Response methods
 * take the encoded string from a response and mark it received along with the response code name.
 * Resolutions reuse the write path with a resolve-specific write type.
 */
package com.netflix.nfgsdk.internal.cloudsave.a

import com.netflix.android.api.cloudsave.CloudSaveResolution
import com.netflix.android.api.cloudsave.CloudSaveStatus
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.event.discrete.game.mobile.CloudSaveReadRequest
import com.netflix.cl.model.event.discrete.game.mobile.CloudSaveWriteRequest
import com.netflix.cl.model.event.discrete.game.mobile.SummarizeCloudSaveDB
import com.netflix.cl.model.game.ErrorType
import com.netflix.cl.model.game.mobile.CloudSaveDbRecord
import com.netflix.cl.model.game.mobile.CloudSaveReadType
import com.netflix.cl.model.game.mobile.CloudSaveRequestStatus
import com.netflix.cl.model.game.mobile.CloudSaveWriteType
import com.netflix.cl.model.game.mobile.SlotStatus
import com.netflix.nfgsdk.internal.cloudsave.CloudSaveException
import com.netflix.nfgsdk.internal.cloudsave.b.CloudSaveUtils
import com.netflix.nfgsdk.internal.cloudsave.db.SlotState
import com.netflix.nfgsdk.internal.cloudsave.db.Slot

/**
 * Holds no instance state; every method is reached through the companion object.
 */
class CloudSaveLog {
  companion object : CloudSaveLogger {
    /**
     * Wraps the cause in a CloudSaveException before taking its stack trace, and uses the status
     * name as the message when the cause has none. The status name and its numeric value fill the
     * first two detail fields.
     */
    override fun logClError(status: CloudSaveStatus, throwable: Throwable) {
      Logger.logEvent(ErrorOccurred(
        ErrorType.cloudSave,
        ErrorDetails(
          status.name,
          status.value.toString(),
          null,
          com.netflix.mediaclient.NetflixLog.getStackTraceString(CloudSaveException(throwable.message ?: status.name, throwable)),
          null
        )
      ))
    }

    /**
     * KEEP_REMOTE maps to resolveSlotRemote and every other resolution maps to resolveSlotLocal.
     * Bytes are left at the interface default of null, so the raw size field is logged as null.
     */
    override fun logClResolveRequest(resolution: CloudSaveResolution, cloudId: String?, guid: String?) =
      logClWriteRequest(
        if (resolution == CloudSaveResolution.KEEP_REMOTE) CloudSaveWriteType.resolveSlotRemote else CloudSaveWriteType.resolveSlotLocal,
        cloudId,
        guid
      )

    /**
     * Uses the same resolution-to-write-type mapping as logClResolveRequest, so a resolve's
     * request and response events carry one write type.
     */
    override fun logClResolveResponse(
      resolution: CloudSaveResolution,
      cloudId: String?,
      guid: String?,
      respCodeName: String,
      data: String?
    ) =
      logClWriteResponse(
        if (resolution == CloudSaveResolution.KEEP_REMOTE) CloudSaveWriteType.resolveSlotRemote else CloudSaveWriteType.resolveSlotLocal,
        cloudId,
        guid,
        respCodeName, data
      )

    /**
     * Records outgoing data twice, as its encoded length and as its raw byte count, both as
     * doubles, with status sent and no response code yet.
     */
    override fun logClWriteRequest(writeType: CloudSaveWriteType, cloudId: String?, guid: String?, bytes: ByteArray?) {
      Logger.logEvent(
        CloudSaveWriteRequest(
          guid,
          CloudSaveUtils.toBase64(bytes)?.length?.toDouble(),
          bytes?.size?.toDouble(),
          CloudSaveRequestStatus.sent,
          writeType,
          cloudId,
          null
        )
      )
    }

    /**
     * Mirrors the request event: the data arrives encoded, so its string length is logged directly
     * and the byte count comes from decoding it, with status received and the response code name
     * filled in.
     */
    override fun logClWriteResponse(
      writeType: CloudSaveWriteType,
      cloudId: String?,
      guid: String?,
      respCodeName: String,
      data: String?
    ) {
      Logger.logEvent(
        CloudSaveWriteRequest(
          guid,
          data?.length?.toDouble(),
          CloudSaveUtils.fromBase64(data)?.size?.toDouble(),
          CloudSaveRequestStatus.received,
          writeType,
          cloudId,
          respCodeName
        )
      )
    }

    /**
     * Same shape as logClWriteRequest, but emits a CloudSaveReadRequest event.
     */
    override fun logClReadRequest(readType: CloudSaveReadType, cloudId: String?, guid: String?, bytes: ByteArray?) {
      Logger.logEvent(
        CloudSaveReadRequest(
          guid,
          CloudSaveUtils.toBase64(bytes)?.length?.toDouble(),
          bytes?.size?.toDouble(),
          CloudSaveRequestStatus.sent,
          readType,
          cloudId,
          null
        )
      )
    }

    /**
     * Read-side counterpart of logClWriteResponse, sizing both the encoded data and its decoded
     * bytes.
     */
    override fun logClReadResponse(
      readType: CloudSaveReadType,
      cloudId: String?,
      guid: String?,
      respCodeName: String,
      data: String?
    ) {
      Logger.logEvent(
        CloudSaveReadRequest(
          guid,
          data?.length?.toDouble(),
          CloudSaveUtils.fromBase64(data)?.size?.toDouble(),
          CloudSaveRequestStatus.received,
          readType,
          cloudId,
          respCodeName
        )
      )
    }

    /**
     * Emits a single event holding one record per slot in list order; an empty list still yields
     * an event, with an empty array.
     */
    override fun logClDbSummary(slots: List<Slot>) {
      Logger.logEvent(
        SummarizeCloudSaveDB(
          slots.map {
            // The logged content size is the character count of the stored content, or null when
            // the slot has no content.
            CloudSaveDbRecord(
              it.slotId,
              it.content?.length?.toDouble(),
              it.state.toSlotStatus(),
              it.lastSnapshotId,
              it.requestUuid,
              it.remoteTimestamp
            )
          }.toTypedArray()
        )
      )
    }

    // Maps the stored slot state ordinal to the logged slot status.
    private fun Int.toSlotStatus() =
      when {
        // Compares against enum ordinals, so reordering SlotState constants changes which status a
        // stored value maps to; any value outside these three cases is reported as local.
        SlotState.LOCAL.ordinal == this -> SlotStatus.local
        SlotState.REMOTE.ordinal == this -> SlotStatus.remote
        SlotState.CONFLICT.ordinal == this -> SlotStatus.conflict
        else -> SlotStatus.local
      }
  }
}
