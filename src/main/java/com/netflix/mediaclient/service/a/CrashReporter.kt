/*
 * Defines a crash-reporting contract: callers configure it with an Android context, then record
 * messages and throwables that come back as ordered breadcrumbs.
 */
package com.netflix.mediaclient.service.a

import android.content.Context
import com.netflix.android.api.common.CrashReporterConfig

interface CrashReporter {
    fun configure(context: Context)
    fun getConfig(context: Context): CrashReporterConfig
    fun initialize(context: Context)
    fun logThrowable(throwable: Throwable)
    fun record(message: String)

    /** The latest recorded messages, oldest first. */
    fun breadcrumbs(): List<String>
}
