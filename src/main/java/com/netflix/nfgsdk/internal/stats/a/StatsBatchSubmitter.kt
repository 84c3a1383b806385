/*
 * Sends all the given stored stats in one mutation, each with its name, value and unique key, and
 * maps the response back by position to one submit result per stat. A network exception or an
 * empty response throws StatsException with ERROR_NETWORK, so the whole batch fails together. A
 * per-stat outcome that is missing or is not a success becomes ERROR_INTERNAL for that stat only.
 * The companion's toLong is also used by AggregatedStatFetcher for the Long scalar.
 */
package com.netflix.nfgsdk.internal.stats.a

import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.android.api.stats.AggregatedStat
import com.netflix.android.api.stats.Stats
import com.netflix.android.api.stats.StatsStatus
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.SubmitStatsBatchMutation
import com.netflix.nfgsdk.internal.graphql.data.d.NGPStat_SubmitStatValueInput
import com.netflix.nfgsdk.internal.stats.StatsException
import com.netflix.nfgsdk.internal.stats.StatsUtils
import com.netflix.nfgsdk.internal.stats.db.Stat
import kotlinx.coroutines.runBlocking

/**
 * Sends a batch of stored stats with SubmitStatsBatch, each under its unique key, and answers one
 * result per stat in the order given. Blocks the calling (stats handler) thread.
 */
class StatsBatchSubmitter private constructor(private val userAgent: UserAgent, private val stats: List<Stat>) {
    companion object {
        fun create(userAgent: UserAgent, stats: List<Stat>) = StatsBatchSubmitter(userAgent, stats)

        /** The Long scalar as the JSON reader hands it over: a number or its text. */
        fun toLong(value: Any): Long = (value as? Number)?.toLong() ?: value.toString().toLong()
    }

    /** Throws a StatsException with ERROR_NETWORK when the batch did not reach the server. */
    fun submit(): List<Stats.SubmitStatResult> {
        val mutation = SubmitStatsBatchMutation(stats.map { NGPStat_SubmitStatValueInput(it.name, it.value, it.uniqueKey) })
        val response = try {
            runBlocking { userAgent.graphQlClient.mutate(mutation) }
        } catch (e: ApolloNetworkException) {
            throw StatsException(StatsStatus.ERROR_NETWORK, "SubmitStatsBatch failed", e)
        }
        val outcomes = response.data?.ngpStat_submitStatValues
            ?: throw StatsException(StatsStatus.ERROR_NETWORK, "SubmitStatsBatch returned no data", null)
        // Outcomes are matched to stats by index. If the server returns fewer outcomes than stats,
        // getOrNull yields null, so the extra stats become ERROR_INTERNAL instead of failing the
        // batch.
        return stats.mapIndexed { i, stat ->
            // Unknown or archived stat definitions get no aggregate.
            val success = outcomes.getOrNull(i)?.statOutcome?.getOnSubmitStatValueSuccess()
            val aggregatedStat = success?.let {
                AggregatedStat().apply {
                    name = it.getStatDefinitionName()
                    value = toLong(it.getAggregatedStatValue())
                }
            }
            StatsUtils.submitStat(if (success != null) StatsStatus.OK else StatsStatus.ERROR_INTERNAL, stat, aggregatedStat)
        }
    }
}
