/*
 * Serves leaderboard requests from a game. Each public method logs a start event and launches a
 * coroutine on the current scope. The coroutine checks the name, platform and profile, runs a
 * one-shot fetcher against the GraphQL client, and hands a status plus optional data to the
 * caller's callback on the main thread. The userAgent, and the login and logout listener, both
 * come from the platform init callback. Sign-out cancels the scope and login replaces it, so the
 * scope field must be read at each launch. Failures are turned into a status by LeaderboardMapper
 * and are reported unless sign-out caused them.
 */
package com.netflix.nfgsdk.internal.leaderboard

import com.netflix.android.api.common.FetchDirection
import com.netflix.android.api.leaderboard.LeaderboardEntry
import com.netflix.android.api.leaderboard.LeaderboardInfo
import com.netflix.android.api.leaderboard.LeaderboardPage
import com.netflix.android.api.leaderboard.LeaderboardStatus
import com.netflix.android.api.leaderboard.Leaderboards
import com.netflix.android.api.leaderboard.Leaderboards.LeaderboardEntriesCallback
import com.netflix.android.api.leaderboard.Leaderboards.LeaderboardEntriesResult
import com.netflix.android.api.leaderboard.Leaderboards.LeaderboardEntryCallback
import com.netflix.android.api.leaderboard.Leaderboards.LeaderboardEntryResult
import com.netflix.android.api.leaderboard.Leaderboards.LeaderboardInfoCallback
import com.netflix.android.api.leaderboard.Leaderboards.LeaderboardInfoResult
import com.netflix.cl.model.game.LeaderboardService
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.PlatformInitListener
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener
import com.netflix.mediaclient.util.StringUtils
import com.netflix.nfgsdk.internal.NetflixSdkImpl
import com.netflix.nfgsdk.internal.leaderboard.a.LeaderboardEvents
import com.netflix.nfgsdk.internal.leaderboard.c.PlayerCenteredEntriesFetcher
import com.netflix.nfgsdk.internal.leaderboard.c.LeaderboardEntryFetcher
import com.netflix.nfgsdk.internal.leaderboard.c.LeaderboardInfoFetcher
import com.netflix.nfgsdk.internal.leaderboard.c.LeaderboardMapper
import com.netflix.nfgsdk.internal.leaderboard.c.LeaderboardMoreEntriesFetcher
import com.netflix.nfgsdk.internal.leaderboard.c.TopEntriesFetcher

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * leaderboardCl receives one started event per request, a completed event carrying the status
 * name, and errors. netflixSdk is used only to register for platform initialization.
 */
class LeaderboardsImpl(
    private val leaderboardCl: LeaderboardEvents,
    private val netflixSdk: NetflixSdkImpl
) : Leaderboards {

    /**
     * This is set only when initialization succeeds. Requests made earlier, or after a failed
     * initialization, end with ERROR_PLATFORM_NOT_INITIALIZED instead of throwing on access.
     */
    lateinit var userAgent: UserAgent
    /**
     * SupervisorJob keeps one failed request from cancelling the other requests in flight. The
     * field is a var because onLogin swaps in a new scope, and each launch reads whichever scope
     * is current at call time.
     */
    var scope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * Registration happens at construction. This listener is the only place userAgent is assigned,
     * so every request depends on this callback having fired.
     */
    init {
        netflixSdk.netflixPlatform.addInitListener(object : PlatformInitListener {
            override fun onInitialized(agent: UserAgent) {
                this@LeaderboardsImpl.userAgent = agent
                com.netflix.mediaclient.NetflixLog.debug("nf_leaderboard", "onInitialized")

                // The listener needs userAgent, so it is registered only from the success
                // callback. After a failed initialization no login or logout handling exists.
                registerListener()
            }

            // After a failure userAgent stays unset, so every later request resolves with
            // ERROR_PLATFORM_NOT_INITIALIZED unless its name fails validation first.
            override fun onInitFailed(status: Status) {
                com.netflix.mediaclient.NetflixLog.error("nf_leaderboard", "onInitializationFailed $status")

            }
        })
    }

    /**
     * onStarted is logged on the caller's thread before launching, so the start event is recorded
     * even if the coroutine never runs, for instance when the scope is already cancelled.
     */
    override fun getCurrentPlayerEntry(leaderboardName: String, entryCallback: LeaderboardEntryCallback) {
        val endPoint = LeaderboardService.fetchUser
        leaderboardCl.onStarted(endPoint, leaderboardName)

        // The launch uses whichever scope the field holds at this moment, so a request made after
        // onLogin runs in the new scope.
        scope.launch {
            try {
                val status = checkStatus(leaderboardName)
                // When a precondition fails, no request is sent, and the callback gets the
                // checkStatus result with a null entry.
                if (status != LeaderboardStatus.OK) {
                    resolveEntry(endPoint, leaderboardName, entryCallback, status)
                    return@launch
                }
                // A new fetcher is built for each request with the userAgent current at that
                // moment. The precondition check above guarantees the field is set.
                val response = LeaderboardEntryFetcher(leaderboardName, userAgent).fetchEntry()
                resolveEntry(endPoint, leaderboardName, entryCallback, response.status, response.leaderboardEntry)
            } catch (e: Exception) {
                // Cancellation also lands here, because a CancellationException is an Exception. A
                // request cut off by sign-out is mapped to a status, skipped by reportError when
                // its message matches, and still delivered because resolveEntry runs in
                // NonCancellable.
                val status = LeaderboardMapper.errorStatus(e)
                reportError(status, "$endPoint $leaderboardName", e)
                resolveEntry(endPoint, leaderboardName, entryCallback, status)
            }
        }
    }

    override fun getEntriesAroundCurrentPlayer(
        leaderboardName: String,
        count: Int,
        callback: LeaderboardEntriesCallback
    ) {
        val endPoint = LeaderboardService.fetchAroundUser
        leaderboardCl.onStarted(endPoint, leaderboardName)
        // Unlike the other requests, the precondition check here runs before the try, so only the
        // fetch and the mapping are covered by the error handling.
        scope.launch {
            val status = checkStatus(leaderboardName)
            if (status != LeaderboardStatus.OK) {
                resolveEntries(endPoint, leaderboardName, callback, status)
                return@launch
            }

            try {
                // count is passed straight through as the fetcher's maxEntries and is not checked
                // here.
                val response = PlayerCenteredEntriesFetcher(leaderboardName, count, userAgent).fetch()

                resolveEntries(endPoint, leaderboardName, callback, response.status, response.page)
            } catch (e: Exception) {
                val error = LeaderboardMapper.errorStatus(e)
                reportError(error, "$endPoint $leaderboardName", e)
                resolveEntries(endPoint, leaderboardName, callback, error)
            }
        }
    }

    override fun getLeaderboardInfo(leaderboardName: String, callback: LeaderboardInfoCallback) {
        val endPoint = LeaderboardService.fetchInfo
        leaderboardCl.onStarted(endPoint, leaderboardName)
        scope.launch {
            try {
                val status = checkStatus(leaderboardName)
                if (status != LeaderboardStatus.OK) {
                    resolveInfo(endPoint, callback, leaderboardName, status)
                    return@launch
                }
                // The request reads userAgent, which is safe here only because checkStatus already
                // returned OK.
                val response = LeaderboardInfoFetcher(leaderboardName, userAgent).fetchInfo()

                // The fetcher's own status and info are forwarded unchanged, so a non-OK status
                // from the mapper reaches the callback as is.
                resolveInfo(endPoint, callback, leaderboardName, response.status, response.info)
            } catch (e: Exception) {
                val error = LeaderboardMapper.errorStatus(e)
                reportError(error, "$endPoint $leaderboardName", e)
                resolveInfo(endPoint, callback, leaderboardName, error)
            }
        }
    }

    override fun getMoreEntries(
        leaderboardName: String,
        cursor: String,
        maxEntries: Int,
        direction: FetchDirection,
        entriesCallback: LeaderboardEntriesCallback
    ) {
        // cursor is forwarded without checks. A blank cursor still reaches the fetcher, because
        // checkStatus validates only the leaderboard name.
        val endPoint = LeaderboardService.fetchMore
        leaderboardCl.onStarted(endPoint, leaderboardName)

        scope.launch {
            try {
                val status = checkStatus(leaderboardName)
                if (status != LeaderboardStatus.OK) {
                    resolveEntries(endPoint, leaderboardName, entriesCallback, status)
                    return@launch
                }
                // direction picks the forward or backward query inside the fetcher, and maxEntries
                // bounds the page size.
                val response = LeaderboardMoreEntriesFetcher(
                    leaderboardName,
                    cursor,
                    maxEntries,
                    direction,
                    userAgent
                ).fetchMore()
                resolveEntries(endPoint, leaderboardName, entriesCallback, response.status, response.page)
            } catch (e: Exception) {
                val status = LeaderboardMapper.errorStatus(e)
                reportError(status, "$endPoint $leaderboardName", e)
                resolveEntries(endPoint, leaderboardName, entriesCallback, status)
            }
        }
    }

    /**
     * count becomes the fetcher's maxEntries, the largest number of top rows requested.
     */
    override fun getTopEntries(leaderboardName: String, count: Int, entriesCallback: LeaderboardEntriesCallback) {
        val endPoint = LeaderboardService.fetchTop
        leaderboardCl.onStarted(endPoint, leaderboardName)

        scope.launch {
            try {
                val status = checkStatus(leaderboardName)
                if (status != LeaderboardStatus.OK) {
                    resolveEntries(endPoint, leaderboardName, entriesCallback, status)
                    return@launch
                }
                val response = TopEntriesFetcher(leaderboardName, count, userAgent).fetchPage()
                resolveEntries(endPoint, leaderboardName, entriesCallback, response.status, response.page)
            } catch (e: Exception) {
                val status = LeaderboardMapper.errorStatus(e)
                reportError(status, "$endPoint $leaderboardName", e)
                resolveEntries(endPoint, leaderboardName, entriesCallback, status)
            }
        }
    }

    /**
     * NonCancellable lets the result still reach the callback after the request's scope was
     * cancelled on sign-out, so callers always get a status. The callback runs on the main thread.
     */
    private suspend fun resolveInfo(
        endPoint: LeaderboardService,
        callback: LeaderboardInfoCallback,
        name: String,
        status: LeaderboardStatus,
        info: LeaderboardInfo? = null
    ): Unit = withContext(NonCancellable) {
        // The completed event is logged before the callback is posted and uses the enum's name,
        // for example OK or ERROR_VALIDATION.
        leaderboardCl
            .onCompleted(endPoint, name, status.name)
        // The inner withContext still inherits NonCancellable, so a cancelled scope does not abort
        // the switch to the main thread.
        withContext(Dispatchers.Main) {
            // A fresh result object is built for each delivery, so callers never share one.
            callback.onResult(LeaderboardInfoResult().apply {
                this.status = status
                this.info = info
            })
        }
    }

    /**
     * Same delivery rules as resolveInfo: this runs even after cancellation, and the callback runs
     * on the main thread.
     */
    private suspend fun resolveEntry(
        endPoint: LeaderboardService,
        name: String,
        callback: LeaderboardEntryCallback,
        status: LeaderboardStatus,
        entry: LeaderboardEntry? = null
    ): Unit = withContext(NonCancellable) {
        leaderboardCl
            .onCompleted(endPoint, name, status.name)
        withContext(Dispatchers.Main) {
            callback.onResult(LeaderboardEntryResult().apply {
                this.status = status
                leaderboardEntry = entry
            })
        }
    }

    /**
     * Same delivery rules as resolveInfo: this runs even after cancellation, and the callback runs
     * on the main thread.
     */
    private suspend fun resolveEntries(
        endPoint: LeaderboardService,
        name: String,
        callback: LeaderboardEntriesCallback,
        status: LeaderboardStatus,
        page: LeaderboardPage? = null
    ): Unit = withContext(NonCancellable) {
        leaderboardCl
            .onCompleted(endPoint, name, status.name)
        withContext(Dispatchers.Main) {
            callback.onResult(LeaderboardEntriesResult().apply {
                this.status = status
                this.page = page
            })
        }
    }

    /**
     * Called only from onInitialized, after userAgent is assigned, because the listener is
     * attached to that agent.
     */
    private fun registerListener() {
        val listener = object : UserStatusListener {
            // Profile changes need no handling here, because checkStatus reads the current profile
            // at the start of every request.
            override fun onProfileChange(success: Boolean) {}

            override fun onLogin() {
                // A fresh scope is needed because the previous one may have been cancelled by
                // onLogout, and it would silently drop every later launch.
                scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
            }

            override fun onLogout(reason: com.netflix.mediaclient.service.user.UserAgent.LogoutReason?) {
                // This message must stay identical to the string reportError compares against.
                // Otherwise every request cut short by sign-out is reported as an error. A
                // cancelled scope starts no new coroutines until onLogin replaces it.
                scope.cancel(CancellationException("user signed out"))
            }
        }
        // The listener stays attached to the agent, and nothing here removes it.
        userAgent.addListener(listener)
    }

    private fun checkStatus(
        name: String
    ): LeaderboardStatus {
        // Order matters here. The name check comes first, so a rejected name yields
        // ERROR_VALIDATION even before initialization. The isInitialized check must run before the
        // profile lookup, because that lookup reads userAgent.
        return when {
            // A name that StringUtils.isBlank accepts yields ERROR_VALIDATION even when a profile
            // is selected, and no request is sent.
            StringUtils.isBlank(name) -> LeaderboardStatus.ERROR_VALIDATION
            !::userAgent.isInitialized -> LeaderboardStatus.ERROR_PLATFORM_NOT_INITIALIZED
            // When the platform is ready but no profile is chosen, requests resolve with
            // ERROR_USER_PROFILE_NOT_SELECTED and a null payload.
            userAgent.getCurrentProfileGuid() == null -> LeaderboardStatus.ERROR_USER_PROFILE_NOT_SELECTED
            else -> LeaderboardStatus.OK
        }
    }

    /**
     * Only a CancellationException carrying the exact sign-out message is suppressed.
     * Cancellations with any other message, and all other errors, are still reported.
     */
    private fun reportError(
        status: LeaderboardStatus,
        endPoint: String,
        error: Throwable
    ) {
        // Cancellation caused by the user signing out is expected and not reported
        if (error !is CancellationException || error.message != "user signed out") {
            // The label, the endpoint followed by the leaderboard name, is wrapped together with
            // the cause, so the logger sees which request failed.
            leaderboardCl.onError(status, LeaderboardException(endPoint, error))
        }
    }

    companion object
}
