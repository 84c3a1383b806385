/*
 * Shared helpers for the cloud save requests. They convert to and from base64 without line breaks,
 * compute the CRC32 checksum that the save mutation sends with the content, and build failure
 * results that leave the snapshot id and timestamp null.
 */
package com.netflix.nfgsdk.internal.cloudsave.b

import android.util.Base64
import com.netflix.android.api.cloudsave.CloudSaveStatus
import com.netflix.nfgsdk.internal.cloudsave.d.MutateSlotResponse
import java.util.zip.CRC32

/**
 * Cloud save helpers: base64 conversion, the checksum sent with a save and the error result.
 */
class CloudSaveUtils {
    /**
     * Both directions use NO_WRAP, so encoded text is a single line with no newline characters.
     */
    companion object {
        /** Base64 text of the bytes, null for null. */
        @JvmStatic
        fun toBase64(bytes: ByteArray?): String? = bytes?.let { Base64.encodeToString(it, Base64.NO_WRAP) }

        /** The bytes of base64 text, null for null. */
        @JvmStatic
        fun fromBase64(base64String: String?): ByteArray? = base64String?.let { Base64.decode(it, Base64.NO_WRAP) }
    }

    object MutateSlot {
        /** A result carrying only a failure status and an optional description. */
        fun errorResponse(slotId: String, requestUuid: String, status: CloudSaveStatus, base64String: String?, errorDescription: String?) =
            MutateSlotResponse(status, slotId, null, base64String, errorDescription, requestUuid, null)

        /** CRC32 of the base64 text, the checksum the save mutation sends. */
        fun checksum(base64String: String): Long = CRC32().apply { update(base64String.toByteArray(Charsets.UTF_8)) }.value
    }
}
