/*
 * Contract for DRM errors: report a failure with its source and status, and map a throwable to a
 * Status.
 */
package com.netflix.mediaclient.service.deviceauth.e

import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.error.c.ErrorSource

interface DrmErrorHandler {
    fun report(errorSource: ErrorSource, status: StatusCode, error: Throwable?)
    fun toStatus(error: Throwable): Status
}
