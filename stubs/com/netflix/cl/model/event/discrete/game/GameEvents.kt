// Stand-in for the maker's client-side event log game events (com.netflix.cl.model.event.discrete.game).
package com.netflix.cl.model.event.discrete.game

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.model.game.AppStateType
import com.netflix.cl.model.game.ErrorType
import com.netflix.cl.model.game.LeaderboardService
import com.netflix.cl.model.game.StatItem
import com.netflix.cl.model.game.StatsService

class ErrorOccurred(private val errorType: ErrorType?, private val error: ErrorDetails?) : DiscreteEvent()

class SignedOut : DiscreteEvent()

class PlayerStateRequested(private val gameSessionId: String?) : DiscreteEvent()

class PlayerStateEvent(
    private val newProfileId: String?,
    private val oldProfileId: String?,
    private val gameSessionId: String?,
) : DiscreteEvent()

class AppStateChanged(
    private val gameSessionId: String?,
    private val newState: AppStateType?,
    private val oldState: AppStateType?,
) : DiscreteEvent()

class StatEventStarted(private val stat: StatItem?, private val service: StatsService?) : DiscreteEvent()

class StatEventCompleted(
    private val stat: StatItem?,
    private val service: StatsService?,
    private val retries: Long?,
    private val status: String?,
) : DiscreteEvent()

class LeaderboardEventStarted(private val leaderboardName: String?, private val service: LeaderboardService?) : DiscreteEvent()

class LeaderboardEventCompleted(
    private val leaderboardName: String?,
    private val service: LeaderboardService?,
    private val responseCode: String?,
) : DiscreteEvent()
