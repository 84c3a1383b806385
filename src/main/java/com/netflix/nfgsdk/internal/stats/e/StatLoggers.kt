/*
 * Sends stat events through the CL Logger. The companion object DefaultStatLogger is the
 * implementation, so StatLoggers.DefaultStatLogger can be passed wherever a StatLogger is needed.
 * Each method builds a CL event from its arguments and logs it at once, keeping no state between
 * calls.
 */
package com.netflix.nfgsdk.internal.stats.e

import com.netflix.android.api.stats.StatsStatus
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.event.discrete.game.StatEventCompleted
import com.netflix.cl.model.event.discrete.game.StatEventStarted
import com.netflix.cl.model.event.discrete.game.mobile.SummarizeStatDB
import com.netflix.cl.model.game.ErrorType
import com.netflix.cl.model.game.StatItem
import com.netflix.cl.model.game.StatsService
import com.netflix.cl.model.game.mobile.StatDbRecord
import com.netflix.nfgsdk.internal.stats.db.Stat
import kotlin.math.min

/**
 * Implementations of the stat event logger.
 */
class StatLoggers {

    /**
     * Logs all stat events through the CL logger.
     */
    companion object DefaultStatLogger :
            StatLogger {
        override fun logAggregatedStatStarted(statName: String) {

            // An aggregated stat has only a name here, so the item carries null and an empty
            // value.
            val statItem = StatItem(
                    statName,
                    null,
                    "")
            Logger.logEvent(
                    StatEventStarted(
                            statItem,
                            StatsService.fetchAggregatedStat))
        }

        override fun logAggregatedStatCompleted(statName: String, statusValue: String) {
            val statItem = StatItem(
                    statName,
                    null,
                    "")
            // The retry count is fixed at 0 for aggregated fetches.
            Logger.logEvent(
                    StatEventCompleted(
                            statItem,
                            StatsService.fetchAggregatedStat,
                            0L,
                            statusValue))
        }

        override fun logStatStarted(stat: Stat, now: Boolean) {
            // The now flag picks submitStatNow rather than submitStat, so the two submission paths
            // are reported separately.
            val statsService = if (now) {
                StatsService.submitStatNow
            } else {
                StatsService.submitStat
            }
            Logger.logEvent(
                    StatEventStarted(
                            com.netflix.nfgsdk.internal.stats.StatsUtils.toClStatItem(stat),
                            statsService))
        }

        override fun logStatCompleted(stat: Stat, statusValue: String, now: Boolean) {
            val statsService = if (now) {
                StatsService.submitStatNow
            } else {
                StatsService.submitStat
            }
            // Unlike aggregated events, the stored retry count of the stat is reported.
            Logger.logEvent(
                    StatEventCompleted(
                            com.netflix.nfgsdk.internal.stats.StatsUtils.toClStatItem(stat),
                            statsService,
                            stat.retries.toLong(),
                            statusValue))
        }

        override fun logError(status: StatsStatus, throwable: Throwable) {
            // The status is sent as its name and numeric value, with the throwable's stack trace
            // as text.
            Logger.logEvent(
                    ErrorOccurred(
                            ErrorType.statsApi,
                            ErrorDetails(
                                    status.name,
                                    status.value.toString(),
                                    null,
                                    com.netflix.mediaclient.NetflixLog.getStackTraceString(throwable),
                                    null)))
        }

        override fun logStatDbRecords(stats: List<Stat>) {
            val statDbList: MutableList<StatDbRecord> = mutableListOf()

            // Only the first 50 stats are logged; given 120, records 51 to 120 are left out of the
            // summary.
            stats.take(min(stats.size, 50)).forEach {
                // Numbers are sent as strings; a never-synced stat reports firstSyncTimestamp as
                // 0.
                statDbList.add(StatDbRecord(
                        it.firstSyncTimestamp.toString(),
                        StatItem(it.name, it.uniqueKey, it.value.toString()),
                        it.profileGuid,
                        it.retries.toLong()))
            }

            Logger.logEvent(
                    SummarizeStatDB(
                            statDbList.toTypedArray()))
        }
    }
}
