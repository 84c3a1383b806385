/*
 * Implements CrashReporter as one shared instance. It builds its config from a project id and an
 * API key, and keeps a bounded queue of recent messages guarded by a lock. Handled throwables go
 * into the same queue, as text. configure, or initialize, which calls it, must run before
 * getConfig, because the config is lateinit.
 */
package com.netflix.mediaclient.service.a

import android.content.Context
import com.netflix.android.api.common.CrashReporterConfig

class CrashReporterImpl private constructor() : CrashReporter {

    /**
     * Reading this before configure has run throws UninitializedPropertyAccessException.
     */
    private lateinit var config: CrashReporterConfig

    private val breadcrumbs = ArrayDeque<String>()


    override fun getConfig(context: Context): CrashReporterConfig {
        return config
    }

    override fun initialize(context: Context) {
        configure(context)
    }

    private fun resolveProjectId(context: Context): String {
        return if (isPackageAllowed(context)) "" else ""
    }

    override fun configure(context: Context) {
        val projectId = resolveProjectId(context)
        val apiKey = com.netflix.nfgsdk.internal.c.CrashReporterKey.instance.getApiKey(context)
        config = CrashReporterConfig(projectId, apiKey)
    }

    override fun logThrowable(throwable: Throwable) {
        record("Handled exception: $throwable")
    }

    override fun record(message: String) {
        synchronized(breadcrumbs) {
            // Holds at most MAX_BREADCRUMBS entries: when the queue is full, the oldest is dropped
            // before the new one is appended, so the 26th message evicts the first.
            if (breadcrumbs.size == MAX_BREADCRUMBS) {
                breadcrumbs.removeFirst()
            }
            breadcrumbs.addLast(message)
        }
    }

    /**
     * Copies the queue under the same lock, so callers can iterate over the copy while other
     * threads keep recording.
     */
    override fun breadcrumbs(): List<String> = synchronized(breadcrumbs) { breadcrumbs.toList() }

    private fun isPackageAllowed(context: Context): Boolean {
        return packageNames.contains(context.packageName)
    }

    companion object {
        val instance: CrashReporterImpl = CrashReporterImpl()

        private val packageNames = listOf("com.netflix.starfire")

        /** Older breadcrumbs are dropped beyond this many. */
        private const val MAX_BREADCRUMBS = 25
    }


}
