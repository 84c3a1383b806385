package com.netflix.nfgsdk.internal.stats

import com.netflix.android.api.stats.StatsStatus

/**
 * A failure was encountered while processing the call. Details of the error are wrapped in the [status]
 */
class StatsException(
    private val status: StatsStatus,
    message: String,
    throwable: Throwable?
) : Exception(message, throwable) {

    fun getStatus() = status
}
