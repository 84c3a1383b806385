/*
 * Turns DRM failures into reports. report logs an ErrorOccurred event with the status value, the
 * error source and the stack trace, then passes any throwable to the crash reporter. toStatus maps
 * MSL key exceptions to specific DRM statuses. ErrorThrottle stores the time of the last DRM error
 * in preferences under one key and says whether a new error falls within a 15-minute window of it;
 * clearLastError removes that key.
 */
package com.netflix.mediaclient.service.deviceauth.e

import android.content.Context
import android.os.SystemClock
import android.util.Log
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.a.CrashReporterHolder
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.msl.client.error.KeyRequestFailedException
import com.netflix.msl.client.error.ProvideKeyResponseFailedException
import com.netflix.msl.client.error.RestoreKeyFailedException
import java.util.concurrent.TimeUnit

class DrmErrorReporter : DrmErrorHandler {

    companion object {
        /**
         * 15 minutes is 900,000 ms.
         */
        private val throttleMillis = TimeUnit.MINUTES.toMillis(15)
        fun throttleWindow(): Long = throttleMillis

        @JvmStatic
        fun clearLastError(context: Context) = ErrorThrottle.clear(context)
    }


    override fun toStatus(ex: Throwable): Status {
        return when (ex) {
            is KeyRequestFailedException -> CommonStatus.DRM_FAILURE_MEDIADRM_GET_KEY_REQUEST
            is ProvideKeyResponseFailedException -> CommonStatus.DRM_FAILURE_MEDIADRM_PROVIDE_KEY_RESPONSE
            is RestoreKeyFailedException -> CommonStatus.DRM_FAILURE_MEDIADRM_KEYS_RESTORE_FAILED
            else -> {
                // Any other throwable type maps to DRM_FAILURE_UNKNOWN.
                CommonStatus.DRM_FAILURE_UNKNOWN
            }
        }
    }

    override fun report(
        errorSource: com.netflix.mediaclient.service.error.c.ErrorSource,
        status: StatusCode,
        error: Throwable?
    ) {
        val msg = StringBuilder()
        msg.append("errorSource=${errorSource.name}")
        // The event carries the numeric status as text and a message made of the status and source
        // name. It also carries the stack trace, or an empty string when error is null.
        Logger.logEvent(
            ErrorOccurred(
                ErrorType.drm,
                ErrorDetails(
                    status.getValue().toString(),
                    "$status $msg",
                    null,
                    error?.let { Log.getStackTraceString(error) } ?: "",
                    null
                )
            )
        )
        // Only a non-null error is forwarded to the crash reporter.
        error?.let {
            CrashReporterHolder.orDefault().logThrowable(error)
        }
    }

    object ErrorThrottle {
        private fun isDrmFailure(statusCode: StatusCode): Boolean {
            // Only these three MediaDrm statuses count as DRM failures here.
            return (statusCode == StatusCode.DRM_FAILURE_MEDIADRM_GET_KEY_REQUEST
                    || statusCode == StatusCode.DRM_FAILURE_MEDIADRM_PROVIDE_KEY_RESPONSE
                    || statusCode == StatusCode.DRM_FAILURE_MEDIADRM_KEYS_RESTORE_FAILED)
        }

        // Stores the current time and tells whether the previous DRM error lies within the throttle window.
        private fun isRecent(context: Context?): Boolean {
            // Without a context, nothing is read or stored, and the error counts as not recent.
            if (context == null) {
                return false
            }

            val elapsedRealtime = SystemClock.elapsedRealtime()
            val lastError: Long = PreferenceUtils.getLongPref(
                context,
                "nf_drm_last_error_timestamp",
                0L
            )
            // The timestamp is overwritten on every call, before the comparison, so each check
            // restarts the window from now.
            PreferenceUtils.putLongPref(
                context,
                "nf_drm_last_error_timestamp",
                elapsedRealtime
            )
            // Example: last error at 100,000 ms and now at 500,000 ms gives 500,000 < 1,000,000,
            // so the result is true. A stored 0 means there was no earlier error and gives false.
            // Since elapsedRealtime counts from boot, a value stored before a reboot can be larger
            // than the current time and still read as recent.
            return !(lastError == 0L || elapsedRealtime >= lastError + throttleWindow())
        }


        fun shouldReport(context: Context?, statusCode: StatusCode): Boolean {
            // Non-DRM codes return here, before preferences are touched, so they neither read nor
            // update the stored timestamp.
            if (!isDrmFailure(statusCode))
                return false

            return isRecent(context)
        }

        @JvmStatic
        fun clear(context: Context) =
            PreferenceUtils.removePref(
                context,
                "nf_drm_last_error_timestamp"
            )


        /**
         * Delegates to the companion, so the throttle and the reporter use the same 15-minute
         * value.
         */
        fun throttleWindow(): Long = DrmErrorReporter.throttleWindow()
    }

}
