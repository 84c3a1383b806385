package com.netflix.nfgsdk.internal.stats

import com.netflix.android.api.stats.StatItem
import com.netflix.android.api.stats.StatsStatus
import com.netflix.nfgsdk.internal.EventSender
import com.netflix.nfgsdk.internal.StandInProfiles
import com.netflix.nfgsdk.internal.stats.db.StatsRepository
import com.netflix.nfgsdk.internal.stats.e.StatLoggers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.server.StandInServer
import java.util.concurrent.Executors

/**
 * The stats queue (encrypted Room DB) flushed with the batch submitter and read back with the
 * aggregated-value fetcher against the stand-in server. (The Stats implementation that joins them
 * needs NetflixSdkImpl, which is not in the build yet.)
 */
@RunWith(RobolectricTestRunner::class)
class StatsQueueTest {
    private val server = StandInServer().start()
    private val userAgent = StandInProfiles.signedIn(server, "profile-1")
    private val repository = RuntimeEnvironment.getApplication().let {
        // The secure key store reaches the app through EventSender, as after the SDK's start.
        EventSender.values(it)
        StatsRepository(it, StatLoggers.DefaultStatLogger)
    }

    @After
    fun stop() = server.stop()

    private fun queue(name: String, value: Long, profileGuid: String) =
        repository.insert(StatsUtils.toStat(StatItem().also { it.name = name; it.value = value }, profileGuid))

    // Room refuses the main thread; the implementation queues on its own executor too.
    @Test
    fun queuedValuesAreSentAggregatedAndRemoved() = Executors.newSingleThreadExecutor().submit {
        queue("score", 5, "profile-1")
        queue("score", 7, "profile-1")
        queue("score", 30, "profile-1")
        queue("score", 100, "profile-2")
        assertEquals(setOf("profile-1", "profile-2"), repository.getProfileGuids().toSet())
        // Reopened with the stored key, the queue is still there.
        assertEquals(4, StatsRepository(RuntimeEnvironment.getApplication(), null).getUniqueKeys().size)
        assertNull(com.netflix.nfgsdk.internal.stats.a.values(userAgent).NetworkError("score").aggregatedStat)

        val sent = repository.getLimitedStats("profile-1")
        val results = com.netflix.nfgsdk.internal.stats.a.valueOf.NetworkError(userAgent, sent).AuthFailureError()
        assertEquals(listOf(StatsStatus.OK, StatsStatus.OK, StatsStatus.OK), results.map { it.status })
        assertEquals(listOf(5L, 7L, 30L), results.map { it.submittedStat.value })
        assertEquals(42L, results.last().aggregatedStat.value)

        // Sent rows leave the queue; the other profile's row stays.
        assertEquals(3, repository.delete(sent))
        assertEquals(emptyList<Any>(), repository.getStatsForProfile("profile-1"))
        assertEquals(1, repository.getStatsForProfile("profile-2").size)

        val aggregated = com.netflix.nfgsdk.internal.stats.a.values(userAgent).NetworkError("score")
        assertEquals(StatsStatus.OK, aggregated.status)
        assertEquals(42L, aggregated.aggregatedStat.value)
    }.get().let { }
}
