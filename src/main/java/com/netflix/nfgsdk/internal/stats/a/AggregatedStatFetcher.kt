/*
 * Runs the aggregated-value query for one stat, blocking the caller until it returns, and turns
 * the response into an AggregatedStatResult. A network exception or an empty response gives
 * ERROR_NETWORK, and a not-found outcome gives OK with no stat. Any other outcome that is not a
 * success gives ERROR_INTERNAL. A success carries the stat's name and its value, converted by
 * StatsBatchSubmitter.toLong.
 */
package com.netflix.nfgsdk.internal.stats.a

import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.android.api.stats.AggregatedStat
import com.netflix.android.api.stats.Stats
import com.netflix.android.api.stats.StatsStatus
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.GetAggregatedStatValueQuery
import com.netflix.nfgsdk.internal.stats.StatsUtils
import kotlinx.coroutines.runBlocking

/**
 * Reads a stat's aggregated value for the current profile with GetAggregatedStatValue. Blocks the
 * calling (stats handler) thread.
 */
class AggregatedStatFetcher(private val userAgent: UserAgent) {
    fun fetch(statName: String): Stats.AggregatedStatResult {
        val response = try {
            runBlocking { userAgent.graphQlClient.query(GetAggregatedStatValueQuery(statName)) }
        } catch (e: ApolloNetworkException) {
            return StatsUtils.aggregatedResult(StatsStatus.ERROR_NETWORK)
        }
        val outcome = response.data?.ngpStat_aggregatedStatValue?.aggregatedStatOutcome
            ?: return StatsUtils.aggregatedResult(StatsStatus.ERROR_NETWORK)
        // A stat with no value submitted yet is OK without an aggregate.
        if (outcome.onNGPStat_StatValueNotFoundError != null) {
            return StatsUtils.aggregatedResult(StatsStatus.OK)
        }
        // This is reached only when the outcome is neither of the two known kinds, so the caller
        // sees an internal error rather than a missing value.
        val success = outcome.onNGPStat_StatValueSuccess ?: return StatsUtils.aggregatedResult(StatsStatus.ERROR_INTERNAL)
        return StatsUtils.aggregatedResult(StatsStatus.OK, AggregatedStat().apply {
            name = success.statDefinitionName
            value = StatsBatchSubmitter.toLong(success.aggregatedStatValue)
        })
    }
}
