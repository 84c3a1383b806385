/*
 * Sends debug events through Logger for auth failures and SDK initialization, flushing after each
 * one. Device id store blob, user state and dev mod sit in process-wide fields set through the
 * setters and read only by logInit, so they must be set before logInit to appear in its report.
 * Any exception while building or sending a report is swallowed.
 */
package com.netflix.mediaclient.service

import android.content.Context
import android.os.Build
import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.DebugEvent
import com.netflix.mediaclient.android.app.Status
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import org.json.JSONObject

object DebugReporter {

    private var deviceIdStoreBlob: NgpStoreApi.NgpDeviceIdStoreBlob? = null
    private var userState: String? = null
    private var devMod: String? = null

    @JvmStatic
    fun setDevMod(value: String?) {
        devMod = value
    }

    @JvmStatic
    fun setDeviceIdStoreBlob(blob: NgpStoreApi.NgpDeviceIdStoreBlob?) {
        deviceIdStoreBlob = blob
    }

    @JvmStatic
    fun setUserState(value: String?) {
        userState = value
    }

    @JvmStatic
    fun logAuthFailure(reason: String) {
        try {
            val debug = JSONObject()
            // The event carries only the Logout type name and the given reason.
            debug.put("type", DebugReportType.Logout.typeName)
            debug.put("reason", reason)
            Logger.logEvent(DebugEvent(debug))
            Logger.flush()
        } catch (e: Exception) {
        }
    }

    @JvmStatic
    fun logInit(context: Context, initStatus: Status) {
        // Version string sent as ngpUserVer in every init report.
        val ngpUserVersion = "0.9.1+2814.2cd86a2c"
        try {
            val debug = JSONObject()
            debug.put("type", DebugReportType.SdkInit.typeName)
            // The blob is serialized with the shared Gson into a JSON string, so it is stored as a
            // string value, not a nested object.
            deviceIdStoreBlob?.let {
                debug.put(
                    "deviceIdStore",
                    com.netflix.mediaclient.util.GsonHolder.getGson().toJson(it)
                )
            }
            debug.put("ngpUserVer", ngpUserVersion)
            // devmod and userState are added only when set; the blob likewise only when present.
            if (devMod != null) {
                debug.put("devmod", devMod)
            }
            debug.put("packageName", context.packageName)
            debug.put("fingerPrint", Build.FINGERPRINT)
            debug.put("android_api_level", Build.VERSION.SDK_INT)
            debug.put("firstInstallTime", com.netflix.mediaclient.util.DrmKeyId.getFirstInstallTime(context))
            debug.put("upgradeTime", com.netflix.mediaclient.util.DrmKeyId.getLastUpdateTime(context))
            // The init status is reported as the numeric value of its status code.
            debug.put("statusCode", initStatus.statusCode.getValue())
            userState?.let {
                debug.put("userState", it)
            }
            Logger.logEvent(DebugEvent(debug))
            Logger.flush()
        } catch (e: Exception) {
        }
    }
}
