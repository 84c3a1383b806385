/*
 * An Android Handler on the given looper that catches any Exception thrown while a message is
 * dispatched and passes it to the ExceptionHandler with status ERROR_UNKNOWN, so it does not
 * propagate on the looper thread.
 */
package com.netflix.nfgsdk.internal.stats

import android.os.Handler
import android.os.Looper
import android.os.Message

import com.netflix.android.api.stats.StatsStatus

class StatsHandler(
    looper: Looper,
    private val exceptionHandler: ExceptionHandler
) : Handler(looper) {

    override fun dispatchMessage(msg: Message) {
        try {
            super.dispatchMessage(msg)
        } catch (e: Exception) {
            exceptionHandler.onException(StatsStatus.ERROR_UNKNOWN, e)
        }
    }

    fun interface ExceptionHandler {
        fun onException(status: StatsStatus, exception: Exception)
    }
}
