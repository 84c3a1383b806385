/*
 * Contract for reporting stat activity: start and completion of aggregated-stat fetches and of
 * stat submissions, errors with their status, and summaries of stored stat rows.
 */
package com.netflix.nfgsdk.internal.stats.e

import com.netflix.android.api.stats.StatsStatus
import com.netflix.nfgsdk.internal.stats.db.Stat

/**
 * Interface for the stat event logger.
 */
interface StatLogger {
    fun logAggregatedStatStarted(statName: String)
    fun logAggregatedStatCompleted(statName: String, statusValue: String)
    fun logStatStarted(stat: Stat, now: Boolean)
    fun logStatCompleted(stat: Stat, statusValue: String, now: Boolean)
    fun logError(status: StatsStatus, throwable: Throwable)
    /**
     * StatsRepository passes whole query results here, which the implementation may trim.
     */
    fun logStatDbRecords(stats: List<Stat>)
}
