/*
 * Turns leaderboard request callbacks into logged events: starts and completions become events
 * keyed by leaderboard name and service, and failures become error events.
 */
package com.netflix.nfgsdk.internal.leaderboard.a

import com.netflix.android.api.leaderboard.LeaderboardStatus
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.event.discrete.game.LeaderboardEventCompleted
import com.netflix.cl.model.event.discrete.game.LeaderboardEventStarted
import com.netflix.cl.model.game.ErrorType
import com.netflix.cl.model.game.LeaderboardService
import com.netflix.mediaclient.NetflixLog

class LeaderboardLogger {

	/**
	 * The companion object is the implementation, so callers pass LeaderboardLogger itself as the
	 * LeaderboardEvents instance without constructing anything.
	 */
	companion object : LeaderboardEvents {
		override fun onError(status: LeaderboardStatus, throwable: Throwable) {
			// Logs the status name, its numeric value as text and the throwable's stack trace
			// under the leaderboard API error type.
			Logger.logEvent(
				ErrorOccurred(
					ErrorType.leaderboardApi,
					ErrorDetails(
						status.name,
						status.value.toString(),
						null,
						NetflixLog.getStackTraceString(throwable),
						null
					)
				)
			)
		}

		override fun onCompleted(
			requestType: LeaderboardService,
			leaderboardName: String,
			responseCode: String
		) {
			Logger.logEvent(LeaderboardEventCompleted(leaderboardName, requestType, responseCode))
		}

		override fun onStarted(requestType: LeaderboardService, leaderboardName: String) {
			Logger.logEvent(LeaderboardEventStarted(leaderboardName, requestType))
		}
	}
}
