// Stand-in for the maker's client-side event log game model values (com.netflix.cl.model.game).
package com.netflix.cl.model.game

import com.netflix.cl.model.CLContext

enum class ErrorType { identity, config, drm, statsApi, cloudSave, leaderboardApi, notification }

enum class LeaderboardService { fetchUser, fetchAroundUser, fetchInfo, fetchMore, fetchTop }

enum class StatsService { fetchAggregatedStat, submitStat, submitStatNow }

enum class EngagementType { active, inactive }

enum class AppStateType { foregrounded, backgrounded, none }

class StatItem(private val name: String?, private val key: String?, private val value: String?) : CLContext()
