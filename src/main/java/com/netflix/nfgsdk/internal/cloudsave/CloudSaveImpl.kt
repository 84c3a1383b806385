/*
 * Implements the SDK's cloud save calls. Each call runs as a coroutine on an IO scope and needs
 * the user agent captured at platform init and that agent's current profile. It talks to the
 * server through a slot operation object, logs the request and the response, updates the local
 * slot table, and passes a result to the caller's callback. settle and settleDelete turn a server
 * answer into REMOTE, LOCAL and CONFLICT rows. resolveConflict later reads those rows to send the
 * local side again or drop it. Every failure and exception reaches the callback through deliver
 * with a status and a description.
 */
package com.netflix.nfgsdk.internal.cloudsave

import com.apollographql.apollo3.exception.ApolloException
import com.netflix.android.api.cloudsave.CloudSave
import com.netflix.android.api.cloudsave.CloudSaveResolution
import com.netflix.android.api.cloudsave.CloudSaveStatus
import com.netflix.android.api.cloudsave.ConflictResolution
import com.netflix.android.api.cloudsave.ExtendedSlotInfo
import com.netflix.android.api.cloudsave.SlotInfo
import com.netflix.cl.model.game.mobile.CloudSaveReadType
import com.netflix.cl.model.game.mobile.CloudSaveWriteType
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.PlatformInitListener
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.NetflixSdkImpl
import com.netflix.nfgsdk.internal.cloudsave.a.CloudSaveLogger
import com.netflix.nfgsdk.internal.cloudsave.a.SlotCallback
import com.netflix.nfgsdk.internal.cloudsave.d.SlotDeleter
import com.netflix.nfgsdk.internal.cloudsave.d.MutateSlotResponse
import com.netflix.nfgsdk.internal.cloudsave.d.SlotReader
import com.netflix.nfgsdk.internal.cloudsave.d.SlotIdsFetcher
import com.netflix.nfgsdk.internal.cloudsave.d.SlotSaver
import com.netflix.nfgsdk.internal.cloudsave.db.CloudSaveRepository
import com.netflix.nfgsdk.internal.cloudsave.db.Slot
import com.netflix.nfgsdk.internal.cloudsave.db.SlotState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.UUID

/**
 * Cloud save over the local slot DB and the slot operations. Per profile and slot the DB keeps a
 * REMOTE row (last synced content and its snapshot id), a LOCAL row (a save not yet accepted) and
 * a CONFLICT row (the server's snapshot a save collided with). Callbacks run on the main thread.
 */
class CloudSaveImpl(private val logger: CloudSaveLogger, netflixSdk: NetflixSdkImpl) : CloudSave {
    /**
     * Null until the platform initializes. launchJob reads it once per job, so calls made before
     * init fail at once with ERROR_INTERNAL and do not wait.
     */
    private var userAgent: UserAgent? = null
    /**
     * SupervisorJob stops one failed job from cancelling the scope, so later calls can still
     * launch.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * The database is opened during construction, before any job can use the repository.
     */
    private val repository = CloudSaveRepository(netflixSdk.gameAppContext.getAppContext(), SlotCallback { logger.logClDbSummary(it) }).apply { openDatabase() }

    init {
        // The slot DB summary is logged once per start, as the stats DB summary is.
        scope.launch { repository.loadSlots(null) }
        netflixSdk.netflixPlatform.addInitListener(object : PlatformInitListener {
            override fun onInitialized(agent: UserAgent) {
                userAgent = agent
            }

            override fun onInitFailed(status: Status) {
                com.netflix.mediaclient.NetflixLog.error("nf_cloudsave", "onInitializationFailed $status")
            }
        })
    }

    override fun saveSlot(slotId: String, slotInfo: SlotInfo, callback: CloudSave.SaveSlotCallback) {
        launchJob({ status, description -> deliver(CloudSave.SaveSlotResult(), status, description, callback::onResult) }) { agent, profileGuid ->
            val bytes = slotInfo.dataBytes
            // A null Base64 result is stored and sent as an empty string.
            val base64 = com.netflix.nfgsdk.internal.cloudsave.b.CloudSaveUtils.toBase64(bytes) ?: ""
            // Each save gets a fresh request id, which is stored on the LOCAL row and sent with
            // the request.
            val requestUuid = UUID.randomUUID().toString()
            // The snapshot id is taken from the synced REMOTE row and sent with the save. It is
            // null when this slot has never been synced on this device.
            val snapshotId = repository.findSlot(profileGuid, slotId, SlotState.REMOTE.ordinal)?.lastSnapshotId
            // The LOCAL row is written before the request. If the request throws, the row stays in
            // the table.
            repository.upsertSlot(Slot(profileGuid, slotId, base64, SlotState.LOCAL.ordinal, snapshotId, requestUuid, null))
            logger.logClWriteRequest(CloudSaveWriteType.saveSlot, slotId, profileGuid, bytes)
            val response = SlotSaver(slotId, snapshotId, base64, requestUuid, agent).save()
            logger.logClWriteResponse(CloudSaveWriteType.saveSlot, slotId, profileGuid, response.responseStatus.name, response.base64String)
            // settle runs before deliver, so the table already reflects the answer when the
            // callback runs.
            settle(profileGuid, base64, response)
            deliver(CloudSave.SaveSlotResult().apply { conflictResolution = conflictOf(response) }, response.responseStatus, response.errorDescription, callback::onResult)
        }
    }

    override fun readSlot(slotId: String, callback: CloudSave.ReadSlotCallback) {
        launchJob({ status, description -> deliver(CloudSave.ReadSlotResult(), status, description, callback::onResult) }) { agent, profileGuid ->
            logger.logClReadRequest(CloudSaveReadType.readSlot, slotId, profileGuid)
            val response = SlotReader(slotId, agent).read()
            logger.logClReadResponse(CloudSaveReadType.readSlot, slotId, profileGuid, response.responseStatus.name, response.base64String)
            val result = CloudSave.ReadSlotResult()
            if (response.responseStatus == CloudSaveStatus.OK) {
                // On OK, the server's content, snapshot id and timestamp are stored as the REMOTE
                // row, and the same values are returned to the caller.
                repository.upsertSlot(Slot(profileGuid, slotId, response.base64String, SlotState.REMOTE.ordinal, response.currentSnapshotId, response.requestUuid, response.remoteTimestamp))
                result.slotInfo = ExtendedSlotInfo(response.remoteTimestamp, response.base64String)
            } else if (response.responseStatus == CloudSaveStatus.ERROR_UNKNOWN_SLOT_ID) {
                // When the server does not know the slot, every local row for it is removed.
                repository.deleteSlot(profileGuid, slotId)
            }
            deliver(result, response.responseStatus, response.errorDescription, callback::onResult)
        }
    }

    override fun deleteSlot(slotId: String, callback: CloudSave.DeleteSlotCallback) {
        launchJob({ status, description -> deliver(CloudSave.DeleteSlotResult(), status, description, callback::onResult) }) { agent, profileGuid ->
            val requestUuid = UUID.randomUUID().toString()
            // As for a save, the delete is sent with the snapshot id of the synced row, or with
            // null if there is none.
            val snapshotId = repository.findSlot(profileGuid, slotId, SlotState.REMOTE.ordinal)?.lastSnapshotId
            logger.logClWriteRequest(CloudSaveWriteType.deleteSlot, slotId, profileGuid)
            val response = SlotDeleter(slotId, snapshotId, requestUuid, agent).delete()
            logger.logClWriteResponse(CloudSaveWriteType.deleteSlot, slotId, profileGuid, response.responseStatus.name)
            settleDelete(profileGuid, slotId, response)
            deliver(CloudSave.DeleteSlotResult().apply { conflictResolution = conflictOf(response) }, response.responseStatus, response.errorDescription, callback::onResult)
        }
    }

    override fun resolveConflict(slotId: String, resolution: CloudSaveResolution, callback: CloudSave.ResolveConflictCallback) {
        launchJob({ status, description -> deliver(CloudSave.ResolveConflictResult(), status, description, callback::onResult) }) { agent, profileGuid ->
            val conflict = repository.findSlot(profileGuid, slotId, SlotState.CONFLICT.ordinal)
            if (conflict == null) {
                deliver(CloudSave.ResolveConflictResult(), CloudSaveStatus.ERROR_UNKNOWN_SLOT_ID, "no conflict for slot $slotId", callback::onResult)
                return@launchJob
            }
            logger.logClResolveRequest(resolution, slotId, profileGuid)
            // A CONFLICT row with no LOCAL row beside it comes from a delete, because settleDelete
            // writes a conflict row without a local one.
            val local = repository.findSlot(profileGuid, slotId, SlotState.LOCAL.ordinal)
            val status: CloudSaveStatus
            var description: String? = null
            if (resolution == CloudSaveResolution.KEEP_REMOTE) {
                // The server's snapshot becomes the synced state; the local save is dropped.
                repository.deleteSlot(profileGuid, slotId)
                // copy keeps the server's content, snapshot id and timestamp from the conflict row
                // and only relabels it as REMOTE.
                repository.upsertSlot(conflict.copy(state = SlotState.REMOTE.ordinal))
                status = CloudSaveStatus.OK
            } else if (local == null) {
                // The local side was a delete: the slot is deleted again over the snapshot it collided with.
                val response = SlotDeleter(slotId, conflict.lastSnapshotId, UUID.randomUUID().toString(), agent).delete()
                settleDelete(profileGuid, slotId, response)
                status = response.responseStatus
                description = response.errorDescription
            } else {
                // The local save is sent again over the snapshot it collided with.
                val base64 = local.content ?: ""
                val response = SlotSaver(slotId, conflict.lastSnapshotId, base64, UUID.randomUUID().toString(), agent).save()
                // If this send conflicts again, settle writes a new CONFLICT row and keeps the
                // LOCAL row, so the resolution can be tried again.
                settle(profileGuid, base64, response)
                status = response.responseStatus
                description = response.errorDescription
            }
            logger.logClResolveResponse(resolution, slotId, profileGuid, status.name)
            deliver(CloudSave.ResolveConflictResult(), status, description, callback::onResult)
        }
    }

    override fun getSlotIds(callback: CloudSave.GetSlotIdsCallback) {
        launchJob({ status, description -> deliver(CloudSave.GetSlotIdsResult(), status, description, callback::onResult) }) { agent, profileGuid ->
            logger.logClReadRequest(CloudSaveReadType.getSlotIds, null, profileGuid)
            val response = SlotIdsFetcher(agent).fetch()
            logger.logClReadResponse(CloudSaveReadType.getSlotIds, null, profileGuid, response.responseStatus.name)
            // No description is passed on this path, even on failure, and slotIds is taken from
            // the response as it is.
            deliver(CloudSave.GetSlotIdsResult().apply { slotIds = response.slotIds }, response.responseStatus, null, callback::onResult)
        }
    }

    /**
     * Keeps the DB in step with a save's answer: synced on OK, the server's snapshot on conflict; a
     * refused save leaves only the synced row (a conflict row without its local save would read as a delete's).
     */
    private suspend fun settle(profileGuid: String, base64: String, response: MutateSlotResponse) {
        if (response.responseStatus == CloudSaveStatus.OK) {
            repository.deleteSlot(profileGuid, response.slotId)
            repository.upsertSlot(Slot(profileGuid, response.slotId, base64, SlotState.REMOTE.ordinal, response.currentSnapshotId, response.requestUuid, response.remoteTimestamp))
        } else if (response.responseStatus == CloudSaveStatus.SLOT_CONFLICT) {
            // The LOCAL row is kept next to the new conflict row, so resolveConflict can send it
            // again later.
            repository.upsertSlot(conflictRow(profileGuid, response))
        } else {
            // The REMOTE row is read first, then all rows for the slot are deleted, then the
            // REMOTE row is written back.
            val remote = repository.findSlot(profileGuid, response.slotId, SlotState.REMOTE.ordinal)
            repository.deleteSlot(profileGuid, response.slotId)
            remote?.let { repository.upsertSlot(it) }
        }
    }

    /** Keeps the DB in step with a delete's answer: gone on OK or unknown slot, the server's snapshot on conflict. */
    private suspend fun settleDelete(profileGuid: String, slotId: String, response: MutateSlotResponse) {
        // ERROR_UNKNOWN_SLOT_ID is handled like OK and clears the slot. Any other failure leaves
        // the rows as they were.
        if (response.responseStatus == CloudSaveStatus.OK || response.responseStatus == CloudSaveStatus.ERROR_UNKNOWN_SLOT_ID) {
            repository.deleteSlot(profileGuid, slotId)
        } else if (response.responseStatus == CloudSaveStatus.SLOT_CONFLICT) {
            repository.upsertSlot(conflictRow(profileGuid, response))
        }
    }

    /**
     * The row holds the server's content, current snapshot id and timestamp, so KEEP_REMOTE or a
     * later resend starts from the server's snapshot.
     */
    private fun conflictRow(profileGuid: String, response: MutateSlotResponse) =
        Slot(profileGuid, response.slotId, response.base64String, SlotState.CONFLICT.ordinal, response.currentSnapshotId, response.requestUuid, response.remoteTimestamp)

    /**
     * An empty ConflictResolution is attached only on SLOT_CONFLICT. Every other result carries
     * null.
     */
    private fun conflictOf(response: MutateSlotResponse) =
        if (response.responseStatus == CloudSaveStatus.SLOT_CONFLICT) ConflictResolution() else null

    /**
     * Runs a job on the IO scope once a user agent and a profile are there. Without them, and on an
     * exception, the job fails with ERROR_INTERNAL (ERROR_NETWORK when the request got no answer).
     */
    private fun launchJob(fail: suspend (CloudSaveStatus, String?) -> Unit, job: suspend (UserAgent, String) -> Unit) {
        scope.launch {
            val agent = userAgent
            // The agent and the profile are read once at launch, so a profile switch during a job
            // does not change which rows the job touches.
            val profileGuid = agent?.currentProfileGuid
            try {
                when {
                    agent == null -> fail(CloudSaveStatus.ERROR_INTERNAL, "platform not initialized")
                    profileGuid == null -> fail(CloudSaveStatus.ERROR_INTERNAL, "no profile selected")
                    else -> job(agent, profileGuid)
                }
            } catch (e: Exception) {
                // A request that never got an answer is a network failure.
                val status = if (e is ApolloException) CloudSaveStatus.ERROR_NETWORK else CloudSaveStatus.ERROR_INTERNAL
                // The error is logged before the failure is delivered. Both use the status chosen
                // from the exception type.
                logger.logClError(status, e)
                fail(status, e.message)
            }
        }
    }

    /**
     * deliver sets the status and the description on the result, then switches to Main for the
     * callback. The calling coroutine is suspended until onResult returns.
     */
    private suspend fun <R : CloudSave.CallbackResult> deliver(result: R, status: CloudSaveStatus, description: String?, onResult: (R) -> Unit) {
        result.status = status
        result.errorDescription = description
        withContext(Dispatchers.Main) { onResult(result) }
    }
}
