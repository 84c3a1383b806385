package com.netflix.nfgsdk.internal.stats

import android.os.SystemClock

import com.netflix.android.api.stats.AggregatedStat
import com.netflix.android.api.stats.StatItem
import com.netflix.android.api.stats.Stats
import com.netflix.android.api.stats.StatsStatus
import com.netflix.nfgsdk.internal.stats.db.Stat

import java.util.UUID
import java.util.concurrent.TimeUnit

class StatsUtils {

    /**
     * This class is intended to convert between stats objects.
     *
     * The [Stat] maps to a [com.netflix.android.api.stats.Stats.SubmitStatResult.getSubmittedStat] using the
     * [toStatItem] method.
     *
     * The [StatItem] maps to a [Stat] using the [toStat] method.
     *
     * The [Stats.SubmitStatResult] is built using the [submit] and [submitAll] methods.
     *
     * The [Stat] maps to a [com.netflix.cl.model.game.StatItem] using the [toClStatItem]
     */
    companion object StatConverter {

        private val window : Long = TimeUnit.HOURS.toMillis(6)
        fun window() = window

        /**
         * Creates a [Stats.SubmitStatResult] from the data in the provided [StatItem] object
         */
        fun submit(
            status: StatsStatus,
            statItem: StatItem,
            aggregatedStat: AggregatedStat? = null
        ) =
            Stats.SubmitStatResult().also {
                it.status = status
                it.submittedStat = statItem
                it.aggregatedStat = aggregatedStat
            }

        /**
         * Creates a list of [Stats.SubmitStatResult] from the data in the provided [com.netflix.nfgsdk.internal.stats.db.Stat]
         * List. This doesn't differentiate what [AggregatedStat]'s belong to what submission.
         */
        fun submitAll(
            status: StatsStatus,
            statsList: List<Stat>
        ): List<Stats.SubmitStatResult> {
            val result = mutableListOf<Stats.SubmitStatResult>()
            statsList.forEach { stat ->
                result.add(submit(status, toStatItem(stat)))
            }
            return result
        }

        /**
         * Creates an [Stats.AggregatedStatResult] from the data in the provided [AggregatedStat] object
         */
        fun aggregatedResult(
            status: StatsStatus,
            aggregatedStat: AggregatedStat? = null
        ) = Stats.AggregatedStatResult().also {
            it.status = status
            it.aggregatedStat = aggregatedStat
        }

        /**
         * Creates a [Stats.SubmitStatResult] from the data in the provided [Stat] object
         */
        fun submitStat(
            status: StatsStatus,
            stat: Stat,
            aggregatedStat: AggregatedStat?
        ) =
            Stats.SubmitStatResult().also {
                it.status = status
                it.submittedStat = toStatItem(stat)
                it.aggregatedStat = aggregatedStat
            }

        /**
         * Creates a [Stat] from the data in the provided [StatItem] object
         */
        fun toStat(statItem: StatItem, profileGuid: String) = Stat(
            uniqueKey = newUuid(),
            profileGuid = profileGuid,
            name = statItem.name,
            value = statItem.value,
            timestamp = now()
        )

        /**
         * Creates a [StatItem] from the data in the provided [Stat] object
         */
        fun toStatItem(stat: Stat) =
            StatItem().also {
                it.name = stat.name
                it.value = stat.value
            }

        /**
         * Creates a [com.netflix.cl.model.game.StatItem] from the data in the provided [Stat] object
         */
        fun toClStatItem(stat: Stat) =
            com.netflix.cl.model.game.StatItem(
                stat.name,
                stat.uniqueKey,
                stat.value.toString()
            )

        /**
         * Returns true if the provided [stat] has no submit time or is still within the six hour window.
         */
        fun isWithinWindow(stat: Stat): Boolean {
            return stat.timestamp == 0L ||
                    (now() < stat.timestamp + StatsUtils.window())
        }

        /**
         * Returns the current time using SystemClock.elapsedRealtime() method.
         */
        fun now() = SystemClock.elapsedRealtime()

        /**
         * Returns a new random UUID string.
         */
        fun newUuid(): String {
            return UUID.randomUUID().toString()
        }
    }
}
