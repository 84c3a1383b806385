// Stand-in for the maker's client-side event log contexts (com.netflix.cl.model.context): device, network and
// locale facts the log attaches to every event.
package com.netflix.cl.model.context

import com.netflix.cl.model.CLContext
import org.json.JSONObject

class WiredConnection : CLContext()

class WifiConnection : CLContext()

class MobileConnection : CLContext()

class Device(private val id: String?) : CLContext()

class Esn(private val esn: String?) : CLContext()

class OsVersion(private val version: String?) : CLContext()

/** Offset from UTC in milliseconds. */
class TimeZone(private val offset: Long?) : CLContext()

class ScreenResolution(private val width: Long?, private val height: Long?) : CLContext()

class DeepLinkInput(private val url: String?, private val version: Double?) : CLContext()

class TestAllocations(private val allocations: JSONObject?) : CLContext()
