/*
 * Callbacks that report a leaderboard request starting, completing with a response code, or
 * failing with a status and throwable.
 */
package com.netflix.nfgsdk.internal.leaderboard.a

import com.netflix.android.api.leaderboard.LeaderboardStatus
import com.netflix.cl.model.game.LeaderboardService

interface LeaderboardEvents {
	fun onError(status: LeaderboardStatus, throwable: Throwable)
	fun onCompleted(
		requestType: LeaderboardService,
		leaderboardName: String,
		responseCode: String
	)
	fun onStarted(requestType: LeaderboardService, leaderboardName: String)
}
