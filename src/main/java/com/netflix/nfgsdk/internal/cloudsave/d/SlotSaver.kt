/*
 * Saves a base64 snapshot to a cloud save slot through a GraphQL mutation and maps the typed
 * result to a MutateSlotResponse. The mutation carries the slot id, the snapshot id the caller
 * last knew (possibly null), the content, and a CRC32 checksum of that content computed locally
 * from its UTF-8 bytes. On success or conflict the response holds the server's current snapshot
 * id, content and creation timestamp. Size, slot-count and validation failures get their own
 * statuses, and a checksum error is reported as ERROR_INTERNAL.
 */
package com.netflix.nfgsdk.internal.cloudsave.d

import com.netflix.android.api.cloudsave.CloudSaveStatus
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.b.CloudSaveUtils
import com.netflix.nfgsdk.internal.graphql.data.NgpProgressSaveSlotMutation
import com.netflix.nfgsdk.internal.graphql.data.d.NGPProgress_SaveSlotSuccess
import com.netflix.nfgsdk.internal.graphql.data.d.NGPProgress_SizeLimitExceededError
import com.netflix.nfgsdk.internal.graphql.data.d.NGPProgress_ValidationError
import com.netflix.nfgsdk.internal.graphql.data.d.NGPProgress_SlotLimitExceededError
import com.netflix.nfgsdk.internal.graphql.data.d.NGPProgress_SlotConflictError
import com.netflix.nfgsdk.internal.graphql.data.d.NGPProgress_SnapshotChecksumError

/**
 * Sends one base64 snapshot for a slot; every outcome, success or failure, carries slotId and
 * requestUuid.
 */
class SlotSaver(
    private val slotId: String,
    private val snapshotId: String?,
    private val base64String: String,
    private val requestUuid: String,
    private val userAgent: UserAgent
) {
    /**
     * Each call builds and sends one mutation. The checksum is computed from the same base64String
     * that is sent, so the two always correspond.
     */
    suspend fun save():
        MutateSlotResponse {
        val graphQlClient = userAgent.graphQlClient
        // Example: for the content "QUJD", the checksum is the CRC32 of its four UTF-8 bytes,
        // returned as a Long between 0 and 4294967295.
        val mutation =
            NgpProgressSaveSlotMutation(
                slotId,

                snapshotId,
                base64String,

                CloudSaveUtils.MutateSlot.checksum(
                    base64String
                )
            )
        // Uses the default NORMAL priority. An exception thrown by the client is not caught and
        // leaves save() without a result.
        val response =
            graphQlClient.mutate(
                mutation
            )
        // This is null when the response has no data or the data has no saveSlot result; both
        // cases are handled the same way.
        val result =
            response.data?.getNgpProgress_saveSlot()
        // A response with no data is reported as ERROR_NETWORK, separate from error codes the
        // server returns.
        if (result == null) {
            // The base64String argument is null here, so the caller does not get back the content
            // it tried to save.
            return CloudSaveUtils.MutateSlot.errorResponse(slotId,
                requestUuid,
                CloudSaveStatus.ERROR_NETWORK,
                null,
                null)
        }
        // The typename is read once and compared against each generated type's name in turn; the
        // first match returns.
        val errorCode =
            result.get__typename()

        // Codes are matched as enum constant name strings, so a renamed constant silently falls
        // through to ERROR_INTERNAL.
        when (errorCode) {
            // Each slot field comes from a nested optional chain; a missing link gives null here.
            NGPProgress_SaveSlotSuccess.type().name -> return MutateSlotResponse(CloudSaveStatus.OK,
                slotId,

                result.getOnNGPProgress_SaveSlotSuccess()?.getSlot()?.getCurrentSnapshot()
                    ?.getSnapshot()?.getId(),

                result.getOnNGPProgress_SaveSlotSuccess()
                ?.getSlot()?.
                getCurrentSnapshot()?.
                getSnapshot()?.
                getDirectDownload()?.
                getBase64Data(),

                null,

                requestUuid,

                result.getOnNGPProgress_SaveSlotSuccess()
                ?.getSlot()?.
                getCurrentSnapshot()?.
                getSnapshot()?.
                getCreateTimestamp()?.toString())
            // Conflict data is read from a different nested object than the OK branch, with the
            // same null behaviour.
            NGPProgress_SlotConflictError.type().name -> return MutateSlotResponse(CloudSaveStatus.SLOT_CONFLICT,
                slotId,

                result.getOnNGPProgress_SlotConflictError()?.
                getCurrentSnapshot()?.
                getSnapshot()?.
                getId(),

                result.getOnNGPProgress_SlotConflictError()?.
                getCurrentSnapshot()?.
                getSnapshot()?.
                getDirectDownload()?.
                getBase64Data(),

                null,

                requestUuid,
                result.getOnNGPProgress_SlotConflictError()?.
                getCurrentSnapshot()?.
                getSnapshot()?.
                getCreateTimestamp()?.
                toString())
            // Mapped explicitly, though it matches the fallback below.
            NGPProgress_SnapshotChecksumError.type().name -> return CloudSaveUtils.MutateSlot.errorResponse(
            slotId,
                requestUuid,
                CloudSaveStatus.ERROR_INTERNAL,
                null,
                null)
            // A slot count limit error maps to ERROR_SLOT_LIMIT_EXCEEDED with no description.
            NGPProgress_SlotLimitExceededError.type().name -> return CloudSaveUtils.MutateSlot.errorResponse(
            slotId,
                requestUuid,
                CloudSaveStatus.ERROR_SLOT_LIMIT_EXCEEDED,
                null,
                null)
            // A size limit error maps to ERROR_SIZE_LIMIT_EXCEEDED, and the sent content is not
            // echoed back in base64String.
            NGPProgress_SizeLimitExceededError.type().name -> return CloudSaveUtils.MutateSlot.errorResponse(
            slotId,
                requestUuid,
                CloudSaveStatus.ERROR_SIZE_LIMIT_EXCEEDED,
                null,
                null)
            // The only error status that passes a detail from the result.
            NGPProgress_ValidationError.type().name -> return CloudSaveUtils.MutateSlot.errorResponse(
            slotId,
                requestUuid,
                CloudSaveStatus.ERROR_VALIDATION,
                null,
                result.getOnNGPProgress_ValidationError()?.
                getDescription())
        }
        // Any other result code is reported as an internal error
        return CloudSaveUtils.MutateSlot.errorResponse(
        slotId,
            requestUuid,
            CloudSaveStatus.ERROR_INTERNAL,
            null,
            null)
    }
}
