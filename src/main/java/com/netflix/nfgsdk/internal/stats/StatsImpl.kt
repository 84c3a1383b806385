/*
 * Accepts game stats and stores each one in a local database on a single-thread executor. It then
 * flushes a profile's stored stats to the backend in batches on a dedicated handler thread.
 * Fire-and-forget submissions only persist and schedule a flush. submitStatNow also queues a
 * weakly held callback with a timeout, and whichever of flush result, timeout or profile change
 * finishes the stat first deletes its row and answers. Aggregated stat reads first post a flush
 * and then read the value on the same handler thread, racing a timer. Regained connectivity
 * triggers a retry flush.
 */
package com.netflix.nfgsdk.internal.stats

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Handler
import android.os.HandlerThread
import com.netflix.android.api.stats.AggregatedStat
import com.netflix.android.api.stats.StatItem
import com.netflix.android.api.stats.Stats
import com.netflix.android.api.stats.StatsStatus
import com.netflix.mediaclient.NetflixLog
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.PlatformInitListener
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener
import com.netflix.nfgsdk.internal.NetflixSdkImpl
import com.netflix.nfgsdk.internal.stats.db.Stat
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The private constructor takes the timeout and the aggregate fetcher factory as parameters, so
 * both can be replaced without changing the public constructor.
 */
@Suppress("nls")
class StatsImpl private constructor(
    private val statsCl: com.netflix.nfgsdk.internal.stats.e.StatLogger,
    private val netflixSdk: NetflixSdkImpl,
    private val timeoutMs: Long,
    private val aggregatedStatValueProvider: (UserAgent) -> com.netflix.nfgsdk.internal.stats.a.AggregatedStatFetcher,
) : Stats,
    StatsHandler.ExceptionHandler {

    /**
     * The default timeout is 30000 ms, that is 30 s, for both submitStatNow and getAggregatedStat
     * callbacks.
     */
    constructor(statsCl: com.netflix.nfgsdk.internal.stats.e.StatLogger, netflixSdk: NetflixSdkImpl) : this(
        statsCl,
        netflixSdk,
        30000,
        { ua -> com.netflix.nfgsdk.internal.stats.a.AggregatedStatFetcher(ua) },
    )

    /**
     * Keyed by the stat's uniqueKey, with one entry for each submitStatNow still waiting for its
     * answer. The concurrent map is read and changed from the caller's thread, the timer threads,
     * the handler thread and the user status callbacks.
     */
    private val queuedCallbacks = ConcurrentHashMap<String, QueuedCallback>()

    /**
     * Stays null until platform initialization succeeds. Every entry point checks it, and while it
     * is null checkStatus reports ERROR_PLATFORM_NOT_INITIALIZED.
     */
    var userAgent: UserAgent? = null

    /**
     * A single thread keeps database writes in submission order. The write of a stat always
     * completes before its flush is posted.
     */
    private val executor = Executors.newSingleThreadExecutor()

    /**
     * Built at construction from the application context. The executor, the handler thread and the
     * timer threads all share it.
     */
    private val statsDb = com.netflix.nfgsdk.internal.stats.db.StatsRepository(netflixSdk.gameAppContext.getAppContext(), statsCl)

    /**
     * Runs flushes and aggregate reads one at a time on a single thread, so a flush posted before
     * a read always runs first.
     */
    private val handler: Handler

    /**
     * networkCallback is set inside init, and userStatusListener is set from the init callback
     * before the agent uses it.
     */
    private lateinit var networkCallback: ConnectivityManager.NetworkCallback
    private lateinit var userStatusListener: UserStatusListener

    init {
        // Only a successful initialization sets userAgent and registers the user status listener.
        // After onInitFailed, stats keep failing with ERROR_PLATFORM_NOT_INITIALIZED.
        netflixSdk.netflixPlatform.addInitListener(
            object : PlatformInitListener {
                override fun onInitialized(agent: UserAgent) {
                    userAgent = agent
                    NetflixLog.debug("nf_stats", "onInitialized")
                    registerUserStatusListener()
                }

                override fun onInitFailed(status: Status) {
                    NetflixLog.error("nf_stats", "onInitializationFailed $status")
                }
            },
        )
        // Flushes do network work, so they run on this dedicated thread and not on the main
        // thread.
        val handlerThread = HandlerThread("nf_StatsNetworkHandler").apply { start() }
        // StatsHandler receives this as its ExceptionHandler, so errors it reports go to
        // onException.
        handler = StatsHandler(handlerThread.looper, this)
        val connectivityManager = netflixSdk.gameAppContext.getAppContext().run {
            networkCallback = object : ConnectivityManager.NetworkCallback() {
                // Returning connectivity retries stats kept after network failures, but only for
                // the current profile.
                override fun onAvailable(network: Network) {
                    NetflixLog.debug("nf_stats", "NetworkCallback onAvailable")
                    userAgent?.currentProfileGuid?.let { this@StatsImpl.scheduleFlush(it) }
                }
            }
            // The request matches networks with internet capability over Wi-Fi or cellular, so
            // onAvailable fires when such a network connects.
            val request = NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                .build()
            // If the ConnectivityManager service is unavailable, no callback is registered, and
            // stored stats are retried only by flushes that later submissions schedule.
            return@run getSystemService(ConnectivityManager::class.java)?.let {
                it.registerNetworkCallback(request, networkCallback)
            }
        }
    }

    /**
     * The start is logged before the profile check, so every call, even one that fails at once, is
     * paired with a single completion log.
     */
    override fun getAggregatedStat(statName: String, callback: Stats.AggregatedStatCallback) {
        statsCl.logAggregatedStatStarted(statName)

        val profileGuid = userAgent?.currentProfileGuid
        if (profileGuid == null) {
            // profileGuid is null here, so checkStatus yields ERROR_PLATFORM_NOT_INITIALIZED when
            // there is no userAgent and ERROR_USER_PROFILE_NOT_SELECTED otherwise.
            val statsStatus = checkStatus(profileGuid)
            val result = StatsUtils.aggregatedResult(statsStatus)
            StatsImpl.notifyAggregatedStat(this, callback, result)
            statsCl.logAggregatedStatCompleted(statName, statsStatus.name)
            return
        }

        // The callback is held weakly so the pending timer does not keep the caller alive.
        val weakCallbackReference = WeakReference(callback)
        val timeoutTimer = Timer()
        // Set by whichever of the timeout and the lookup answers first; the other then stays silent.
        val answered = AtomicBoolean()

        // With the default 30000 ms, a lookup still running after 30 s is answered with
        // ERROR_TIMED_OUT by this task.
        timeoutTimer.schedule(
            object : TimerTask() {
                override fun run() {
                    // Losing the compareAndSet means the lookup already answered, so the timeout
                    // neither calls back nor logs.
                    if (!answered.compareAndSet(false, true)) return
                    val statsStatus = StatsStatus.ERROR_TIMED_OUT
                    weakCallbackReference.get()?.let {
                        val result = StatsUtils.aggregatedResult(statsStatus)
                        StatsImpl.notifyAggregatedStat(this@StatsImpl, it, result)
                    }
                    statsCl.logAggregatedStatCompleted(statName, statsStatus.name)
                }
            },
            timeoutMs,
        )

        // First, flush stats to backend
        try {
            // The profile is read again because it may have changed since the check above. If it
            // is now null, the exception is swallowed and only the aggregate lookup is posted.
            val profileGuid = userAgent?.currentProfileGuid!!
            handler.removeCallbacksAndMessages(profileGuid)
            val r = Runnable {
                flushProfileStats(profileGuid, this)
            }
            // The profile GUID is the message token and uptime 0 is already past, so this runs as
            // soon as possible. Removing that token first keeps at most one pending flush per
            // profile.
            handler.postAtTime(r, profileGuid, 0)
        } catch (ignored: Exception) {
        }
        // Handler messages run in order on one thread, so the flush posted above runs before the
        // aggregate is read, and the aggregate reflects stats just sent.
        handler.post {
            completeAggregatedStat(this, statName, weakCallbackReference, timeoutTimer, answered)
        }
    }

    /**
     * Returns at once. The caller gets no result, and failures show up only in the logger.
     */
    override fun submitStat(statItem: StatItem) {
        val profileGuid = userAgent?.currentProfileGuid

        // Without a selected profile, the stat is built with "null" as its profile so it can still
        // be logged and failed.
        val stat = StatsUtils.toStat(statItem, profileGuid ?: "null")
        statsCl.logStatStarted(stat, false)

        // Without a profile the stat is completed immediately with the checkStatus error and is
        // never stored.
        if (profileGuid == null) {
            finishSubmitStat(checkStatus(profileGuid), stat, false, null, null)
            return
        }

        // Persisting on the executor keeps database work off the caller's thread and keeps stats
        // in submission order.
        executor.submit {
            persistAndScheduleFlush(stat, profileGuid)
        }
    }

    override fun submitStatNow(statItem: StatItem, callback: Stats.SubmitStatCallback) {
        val profileGuid = userAgent?.currentProfileGuid

        val stat = StatsUtils.toStat(statItem, profileGuid ?: "null")
        statsCl.logStatStarted(stat, true)

        // No timer or queue entry is created on this path, so the callback fires exactly once,
        // with the error.
        if (profileGuid == null) {
            finishSubmitStat(checkStatus(profileGuid), stat, true, callback, null)
            return
        }
        // The key links the queue entry, the timeout task and later flush results back to the same
        // stat.
        val statKey = stat.uniqueKey
        val timer = Timer("callbackTimer")
        val timerTask = object : TimerTask() {
            override fun run() {
                NetflixLog.debug("nf_stats", "Callback timer timed out")
                // The entry is looked up again when the timer fires. If a flush or a profile
                // change already removed it, the timeout only stops its timer.
                queuedCallbacks[statKey]?.let {
                    finishStat(StatsStatus.ERROR_TIMED_OUT, it.stat, null)
                }
                timer.cancel()
            }

            // Cancelling the task also ends its timer's thread.
            override fun cancel(): Boolean = super.cancel().also { timer.cancel() }
        }
        // When the timeout fires first, finishStat also deletes the stat from the database, so a
        // late flush no longer reports it.
        timer.schedule(timerTask, timeoutMs)
        // The entry is added before the insert is submitted, so a flush that sends this stat
        // always finds its callback.
        queuedCallbacks[stat.uniqueKey] = QueuedCallback(WeakReference(callback), stat, timerTask)
        executor.submit {
            persistAndScheduleFlushNow(stat, profileGuid)
        }
    }

    /**
     * Every reported exception goes both to the crash reporter and to the stats logger, together
     * with its status.
     */
    override fun onException(errorStatus: StatsStatus, e: Exception) {
        com.netflix.mediaclient.service.a.CrashReporterHolder.orDefault().logThrowable(e)
        statsCl.logError(errorStatus, e)
    }

    /**
     * Checks run in order: platform not initialized, then no profile selected, then a profile
     * mismatch. A null profileGuid never yields ERROR_INTERRUPTED_BY_PROFILE_SWITCH.
     */
    private fun checkStatus(profileGuid: String?): StatsStatus =
        if (userAgent == null) {
            StatsStatus.ERROR_PLATFORM_NOT_INITIALIZED
        } else if (userAgent?.currentProfileGuid == null) {
            StatsStatus.ERROR_USER_PROFILE_NOT_SELECTED
        } else if (profileGuid != null && userAgent?.currentProfileGuid != profileGuid) {
            StatsStatus.ERROR_INTERRUPTED_BY_PROFILE_SWITCH
        } else {
            StatsStatus.OK
        }

    /**
     * listenerCalled only feeds the completion log. The callback, when present, is invoked
     * whatever its value.
     */
    private fun finishSubmitStat(status: StatsStatus, stat: Stat, listenerCalled: Boolean, callback: Stats.SubmitStatCallback?, aggregatedStat: AggregatedStat?) {
        if (callback != null) {
            val result = StatsUtils.submitStat(status, stat, aggregatedStat)
            // Results always reach callers on the main thread.
            MainScope().launch {
                NetflixLog.debug("nf_stats", "Callback result for statItem(${result.submittedStat.name}, ${result.submittedStat.value}) " + "is ${result.status.name}")
                callback.onResult(result)
            }
        }
        statsCl.logStatCompleted(stat, status.name, listenerCalled)
    }

    // Completes a submitted stat request. Clears state in db and local cache as needed.
    private fun finishStat(status: StatsStatus, stat: Stat, aggregatedStat: AggregatedStat?) {
        // A zero result means the stat was already finished by the timeout, a cancel or an earlier
        // flush. Returning here keeps its callback from firing twice.
        if (statsDb.delete(stat) == 0) {
            return
        }

        // A stat from submitStat has no queue entry, so only its completion is logged, with
        // listenerCalled false.
        val queuedCallback = queuedCallbacks.remove(stat.uniqueKey)
        queuedCallback?.timerTask?.cancel()
        finishSubmitStat(status, stat, queuedCallback != null, queuedCallback?.callback?.get(), aggregatedStat)
    }

    companion object {
        /**
         * Reads the account's profiles on the calling thread and hands a snapshot of their GUIDs
         * to the executor, so cleanup runs after any inserts already queued there.
         */
        private fun StatsImpl.scheduleProfileCleanup() {
            userAgent?.allProfiles?.let { profiles ->
                val validProfileGuids = profiles.mapTo(LinkedHashSet()) { it.profileGuid }

                executor.submit {
                    cleanUpStaleStats(this, validProfileGuids)
                }
            }
        }
        /**
         * Runs on the executor. Removing the pending flush first collapses bursts: ten submissions
         * made before the handler runs leave one pending flush, which then reads all ten rows.
         */
        private fun StatsImpl.persistAndScheduleFlush(stat: Stat, profileGuid: String) {
            // The stat is persisted before the flush is scheduled so the flush reads it from the
            // database.
            statsDb.insert(stat)
            handler.removeCallbacksAndMessages(profileGuid)
            val r = Runnable {
                flushProfileStats(profileGuid, this)
            }
            handler.postAtTime(r, profileGuid, 0)
        }

        /**
         * Takes the same steps as persistAndScheduleFlush. The waiting callback is answered by
         * finishStat when the flush returns this stat's result.
         */
        private fun StatsImpl.persistAndScheduleFlushNow(stat: Stat, profileGuid: String) {
            statsDb.insert(stat)
            handler.removeCallbacksAndMessages(profileGuid)
            val r = Runnable {
                flushProfileStats(profileGuid, this)
            }
            handler.postAtTime(r, profileGuid, 0)
        }

        private fun StatsImpl.registerUserStatusListener() {
            userStatusListener = object : UserStatusListener {
                override fun onLogin() {
                    NetflixLog.debug("nf_stats", "onLogin")
                    scheduleProfileCleanup()
                }

                override fun onProfileChange(success: Boolean) {
                    NetflixLog.debug("nf_stats", "onProfileChange $success")
                    // Callbacks are cancelled only after a profile change succeeds. After a failed
                    // change the old profile is still current.
                    if (success) {
                        cancelQueuedCallbacks(StatsStatus.ERROR_INTERRUPTED_BY_PROFILE_SWITCH)
                    }
                }

                override fun onLogout(logoutReason: UserAgent.LogoutReason) {
                    NetflixLog.debug("nf_stats", "onLogout")

                    cancelQueuedCallbacks(StatsStatus.ERROR_USER_PROFILE_NOT_SELECTED)
                }
            }

            // Called only from onInitialized, right after userAgent is assigned, so the non-null
            // assertion holds there.
            userAgent!!.addListener(userStatusListener)
        }

        /**
         * Used by the network callback to retry stored stats. Like the other schedulers, it
         * replaces any flush still pending for that profile.
         */
        private fun StatsImpl.scheduleFlush(profileGuid: String) {
            handler.removeCallbacksAndMessages(profileGuid)
            val r = Runnable {
                flushProfileStats(profileGuid, this)
            }
            handler.postAtTime(r, profileGuid, 0)
        }

        /**
         * Every waiting callback is completed with errorStatus and its timer cancelled. The rows
         * for those stats are then deleted on the executor, so they are never sent.
         */
        private fun StatsImpl.cancelQueuedCallbacks(errorStatus: StatsStatus) {
            val removedStats = mutableListOf<Stat>()
            // Runs on the thread that delivers the user status event. Each callback is answered
            // with errorStatus before its queue entry is removed.
            queuedCallbacks.values.forEach { queuedCallback ->
                val stat = queuedCallback.stat
                queuedCallback.timerTask.cancel()
                finishSubmitStat(errorStatus, stat, true, queuedCallback.callback.get(), null)
                removedStats.add(stat)
            }
            // Only the entries completed here are removed; one added meanwhile stays queued.
            removedStats.forEach { queuedCallbacks.remove(it.uniqueKey) }

            // Deleting on the single-thread executor places the deletes after any insert of these
            // stats still queued there, so a stat submitted just before the switch is not left
            // behind.
            executor.submit {
                deleteStats(removedStats, this)
            }
        }

        /**
         * Runs on the handler thread. Batches are read with getLimitedStats, so a large backlog is
         * sent over several passes of this loop.
         */
        private fun flushProfileStats(profileGuid: String, owner: StatsImpl) {
            var stats = owner.statsDb.getLimitedStats(profileGuid)
            // Flushes batch by batch until the database holds nothing for this profile or the user
            // switches profile. Each pass relies on finishStat removing the sent rows.
            while (owner.userAgent?.currentProfileGuid == profileGuid && stats.isNotEmpty()) {
                try {
                    // userAgent is non-null here, because the loop condition has just compared its
                    // current profile with a non-null GUID.
                    val results = com.netflix.nfgsdk.internal.stats.a.StatsBatchSubmitter.create(owner.userAgent!!, stats).submit()

                    for (i in results.indices) {
                        // Results are matched to stats by index. A profile switch during the
                        // request replaces each result's status with
                        // ERROR_INTERRUPTED_BY_PROFILE_SWITCH.
                        val statsStatus = owner.checkStatus(stats[i].profileGuid)
                        if (statsStatus != StatsStatus.OK) {
                            results[i].status = statsStatus
                        }
                        // finishStat deletes the row, so the next getLimitedStats call returns the
                        // following batch and not the same rows.
                        owner.finishStat(results[i].status, stats[i], results[i].aggregatedStat)
                    }
                } catch (e: Exception) {
                    // Stats without a waiting callback that fail with ERROR_NETWORK are left in
                    // the database. The next network onAvailable flush retries them.
                    val statsStatus = if (e is StatsException) e.getStatus() else StatsStatus.ERROR_INTERNAL
                    // Example: with ERROR_UNAVAILABLE, a stat with a waiting callback is answered,
                    // a stat without one that is still inside its window is updated and kept, and
                    // one outside its window is finished with the error.
                    for (stat in stats) {
                        if (owner.queuedCallbacks[stat.uniqueKey] != null) {
                            owner.finishStat(statsStatus, stat, null)
                        } else if (statsStatus == StatsStatus.ERROR_UNAVAILABLE && StatsUtils.isWithinWindow(stat)) {
                            owner.statsDb.update(stat)
                        } else if (statsStatus != StatsStatus.ERROR_NETWORK) {
                            owner.finishStat(statsStatus, stat, null)
                        }
                    }

                    // Network errors are expected while offline, so they are not reported as
                    // errors.
                    if (statsStatus != StatsStatus.ERROR_NETWORK) {
                        owner.onException(statsStatus, e)
                    }
                    // One failed batch ends the whole flush. Stats left in the database wait for
                    // the next scheduled flush.
                    return
                }

                stats = owner.statsDb.getLimitedStats(profileGuid)
            }
        }

        /**
         * Stats stored for profiles no longer on the account are deleted and logged as
         * ERROR_USER_PROFILE_NOT_SELECTED.
         */
        private fun cleanUpStaleStats(owner: StatsImpl, validProfileGuids: Set<String>) {
            // Example: if stored stats belong to profiles A and B and only A is on the account,
            // every stat of B is deleted and logged.
            val delta = owner.statsDb.getProfileGuids().filterNot(validProfileGuids::contains).map { profileGuid ->
                owner.statsDb.getStatsForProfile(profileGuid)
            }.flatten()

            if (delta.isNotEmpty()) {
                owner.statsDb.delete(delta)
            }

            // Logging happens after the delete, with listenerCalled false because no callback is
            // answered.
            delta.forEach { stat ->
                owner.statsCl.logStatCompleted(
                    stat,
                    StatsStatus.ERROR_USER_PROFILE_NOT_SELECTED.name,
                    false,
                )
            }
        }

        private fun deleteStats(statsToDelete: List<Stat>, owner: StatsImpl) {
            statsToDelete.forEach {
                owner.statsDb.delete(it)
            }
        }

        /**
         * Each call starts a new MainScope coroutine, so the callback always runs on the main
         * thread and is posted there, not called inline.
         */
        private fun notifyAggregatedStat(owner: StatsImpl, callback: Stats.AggregatedStatCallback, result: Stats.AggregatedStatResult) {
            MainScope().launch {
                callback.onResult(result)
            }
        }

        // Runs on the stats handler thread
        private fun completeAggregatedStat(
            owner: StatsImpl,
            statName: String,
            weakCallbackReference: WeakReference<Stats.AggregatedStatCallback>,
            timeoutTimer: Timer,
            answered: AtomicBoolean,
        ) {
            // A failed lookup still produces a result, ERROR_UNKNOWN, and is reported, so the
            // caller is always answered unless the timeout won.
            val result = try {
                owner.aggregatedStatValueProvider(owner.userAgent!!).fetch(statName)
            } catch (e: Exception) {
                val statsStatus = StatsStatus.ERROR_UNKNOWN
                owner.onException(statsStatus, e)
                StatsUtils.aggregatedResult(statsStatus)
            }

            // The timer is cancelled before the race is decided, so its thread ends whichever side
            // wins.
            timeoutTimer.cancel()
            // Example: if the lookup takes 31 s with the default timeout, the timer has already
            // answered ERROR_TIMED_OUT, and this result is dropped without a second log.
            if (!answered.compareAndSet(false, true)) return
            weakCallbackReference.get()?.let {
                StatsImpl.notifyAggregatedStat(owner, it, result)
            }
            // Clearing the reference means the timeout task can no longer reach the callback after
            // this delivery.
            weakCallbackReference.clear()
            owner.statsCl.logAggregatedStatCompleted(statName, result.status.name)
        }
    }

    /**
     * The timer task is kept so whichever path finishes the stat first can cancel the timeout.
     */
    private data class QueuedCallback(val callback: WeakReference<Stats.SubmitStatCallback>, val stat: Stat, val timerTask: TimerTask)
}
