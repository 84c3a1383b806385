// Stand-in for the maker's client-side event log game contexts (com.netflix.cl.model.context.game).
package com.netflix.cl.model.context.game

import com.netflix.cl.model.CLContext
import com.netflix.cl.model.game.EngagementType

class GameAppVersion(private val version: String?) : CLContext()

class GameSdkVersion(private val version: String?) : CLContext()

class GameTextLocale(private val locale: String?) : CLContext()

class EngagementState(private val engagement: EngagementType?) : CLContext()
