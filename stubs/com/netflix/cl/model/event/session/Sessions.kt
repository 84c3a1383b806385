// Stand-in for the maker's client-side event log sessions (com.netflix.cl.model.event.session): spans the log opens
// and closes, stamped on every event logged while open.
package com.netflix.cl.model.event.session

import com.netflix.cl.model.AppView
import com.netflix.cl.model.CLContext
import com.netflix.cl.model.TrackingInfo

abstract class Session : CLContext()

class ProfileGuid(private val profileGuid: String?) : Session()

class NavigationLevel(private val view: AppView?, private val trackingInfo: TrackingInfo?) : Session()

class GameSession(private val gameSessionId: String?) : Session()
