/*
 * Checks the stats API from the SDK's start in three ways. Values queued with submitStat are sent
 * along with the next submitStatNow, and the aggregate comes back. Each setup stage and each
 * failure gives its own status. A slow aggregate lookup answers only once, with a timeout. The
 * answer helper waits for each callback while keeping the callback object reachable.
 */
package com.netflix.nfgsdk.internal.stats

import com.netflix.android.api.stats.StatItem
import com.netflix.android.api.stats.Stats
import com.netflix.android.api.stats.StatsStatus
import com.netflix.mediaclient.service.deviceauth.ServiceUrlBuilder.SERVER_PROPERTY
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.NetflixSdkImpl
import com.netflix.nfgsdk.internal.SdkStart
import com.netflix.nfgsdk.internal.stats.db.StatsRepository
import com.netflix.nfgsdk.internal.stats.e.StatLoggers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.ref.Reference
import java.net.ServerSocket
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors

/** Stats as the game calls them, from the SDK's start: the local queue flushed to the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class StatsQueueTest {
    private val start = SdkStart()
    private val stats get() = start.sdk.stats

    private fun stat(name: String, value: Long) = StatItem().also { it.name = name; it.value = value }

    /**
     * The block passed in returns the callback it registered so it can be fenced here. Without the
     * fence it could be collected after the call, before the answer arrives.
     */
    private fun <R : Any> answer(call: ((R) -> Unit) -> Any): R {
        var result: R? = null
        val callback = call { result = it }
        SdkStart.until { result != null }
        Reference.reachabilityFence(callback)
        return result!!
    }

    // The stats component keeps its callbacks weakly: each is held until it is answered.
    private fun submitNow(name: String, value: Long) = answer<Stats.SubmitStatResult> {
        val callback = Stats.SubmitStatCallback(it)
        stats.submitStatNow(stat(name, value), callback)
        // Returned so answer can keep it reachable while waiting.
        callback
    }

    private fun aggregated(name: String) = answer<Stats.AggregatedStatResult> {
        val callback = Stats.AggregatedStatCallback(it)
        stats.getAggregatedStat(name, callback)
        callback
    }

    @Test
    fun submittedValuesAreSentAggregatedAndLeaveTheQueue() {
        start.signIn("player@example.com", "correct-horse", "A1OWNER")
        stats.submitStat(stat("queue-score", 5))
        stats.submitStat(stat("queue-score", 7))
        // The earlier 5 and 7 were only queued; the aggregate of 42 = 5 + 7 + 30 shows they were
        // sent with this submission.
        val now = submitNow("queue-score", 30)
        assertEquals(StatsStatus.OK, now.status)
        assertEquals(30L, now.submittedStat.value)
        assertEquals(42L, now.aggregatedStat.value)
        assertEquals(42L, aggregated("queue-score").aggregatedStat.value)

        // Room refuses the main thread; the queue is read on its own thread, reopened with the stored key.
        val queued = Executors.newSingleThreadExecutor().submit<List<String>> {
            // get() blocks until the read on the other thread finishes and rethrows any failure
            // from it.
            StatsRepository(RuntimeEnvironment.getApplication(), null).getUniqueKeys()
        }.get()
        // The queue is empty after the flush.
        assertEquals(emptyList<String>(), queued)
    }

    @Test
    fun statusRules() {
        // Order of stages: before init, after init without a profile, then with a profile.
        assertEquals(StatsStatus.ERROR_PLATFORM_NOT_INITIALIZED, aggregated("rules-score").status)
        start.checkUserAuth()
        assertEquals(StatsStatus.ERROR_USER_PROFILE_NOT_SELECTED, submitNow("rules-score", 1).status)
        assertEquals(StatsStatus.ERROR_USER_PROFILE_NOT_SELECTED, aggregated("rules-score").status)

        start.signIn("second@example.com", "battery-staple", "B2OWNER")
        val unknown = submitNow("unknown-score", 1)
        // A stat name the server doesn't recognise fails as ERROR_INTERNAL with no aggregate.
        assertEquals(StatsStatus.ERROR_INTERNAL, unknown.status)
        assertNull(unknown.aggregatedStat)
        val none = aggregated("rules-never-sent")
        // A known stat that was never sent gives OK with a null aggregate, not zero.
        assertEquals(StatsStatus.OK, none.status)
        assertNull(none.aggregatedStat)

        // Offline: the server can't be reached.
        System.setProperty(SERVER_PROPERTY, "http://127.0.0.1:" + ServerSocket(0).use { it.localPort })
        try {
            assertEquals(StatsStatus.ERROR_NETWORK, submitNow("rules-score", 1).status)
            assertEquals(StatsStatus.ERROR_NETWORK, aggregated("rules-score").status)
        } finally {
            // Runs even when an assertion above fails, after the server property was changed.
            SdkStart.server()
        }
    }

    @Test
    fun aLookupSlowerThanTheTimeoutAnswersOnce() {
        start.signIn("player@example.com", "correct-horse", "A1OWNER")
        val slowLookup = { ua: UserAgent -> Thread.sleep(300); com.netflix.nfgsdk.internal.stats.a.AggregatedStatFetcher(ua) }
        // Builds a StatsImpl by reflection through its four-argument constructor, passing 50 as
        // the timeout and a lookup factory that first sleeps 300 ms.
        val slow = StatsImpl::class.java.declaredConstructors.single { it.parameterCount == 4 }
            .apply { isAccessible = true }
            .newInstance(StatLoggers.DefaultStatLogger, start.sdk.netflixSdk as NetflixSdkImpl, 50L, slowLookup) as StatsImpl
        // Waits until the new instance has its user agent, so the call below doesn't fail for lack
        // of a profile.
        SdkStart.until { slow.userAgent != null }
        // A concurrent list, since answers may be added from another thread while the test reads
        // it.
        val statuses = CopyOnWriteArrayList<StatsStatus>()
        val callback = Stats.AggregatedStatCallback { statuses.add(it.status) }
        slow.getAggregatedStat("slow-score", callback)
        val end = System.currentTimeMillis() + 1500
        // Waits well past the 300 ms lookup so a second, late answer would have time to be
        // recorded.
        SdkStart.until { System.currentTimeMillis() > end }
        Reference.reachabilityFence(callback)
        assertEquals(listOf(StatsStatus.ERROR_TIMED_OUT), statuses)
    }
}
