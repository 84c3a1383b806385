// Stand-in for the maker's client-side event log (com.netflix.cl.Logger): keeps the current contexts and open
// sessions, stamps each event with its time, sessions and contexts, keeps it in memory and writes it to Logcat.
// Nothing is sent over the network.
package com.netflix.cl

import android.util.Log
import com.netflix.cl.model.CLContext
import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.model.event.session.Session
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object Logger {
    private const val TAG = "nf_cl"

    /** One context per class: adding one replaces the previous context of its class. */
    private val contexts = LinkedHashMap<Class<*>, CLContext>()
    private val sessions = LinkedHashMap<Long, JSONObject>()
    private val events = ArrayList<JSONObject>()
    private var nextSessionId = 1L

    @Synchronized
    fun start(platform: Any?) {
        Log.i(TAG, "started for $platform")
    }

    @Synchronized
    fun addContext(context: CLContext) {
        contexts.remove(context.javaClass)
        contexts[context.javaClass] = context
    }

    @Synchronized
    fun removeExclusiveContext(type: Class<out CLContext>) {
        contexts.remove(type)
    }

    /** Opens a session and returns its id; every event logged until endSession carries it. */
    @Synchronized
    fun startSession(session: Session): Long {
        val id = nextSessionId++
        try {
            val json = session.toJSONObject().put("id", id).put("startTime", System.currentTimeMillis())
            sessions[id] = json
            Log.i(TAG, "session started $json")
        } catch (e: JSONException) {
            Log.e(TAG, "session not started", e)
        }
        return id
    }

    @Synchronized
    fun endSession(id: Long) {
        val json = sessions.remove(id) ?: return
        Log.i(TAG, "session ended $json after ${System.currentTimeMillis() - json.getLong("startTime")} ms")
    }

    @Synchronized
    fun logEvent(event: DiscreteEvent) {
        try {
            val json = event.toJSONObject()
            json.put("time", System.currentTimeMillis())
            json.put("sessions", JSONArray(sessions.values))
            json.put("contexts", JSONArray().also { array -> contexts.values.forEach { array.put(it.toJSONObject()) } })
            events.add(json)
            Log.i(TAG, json.toString())
        } catch (e: JSONException) {
            Log.e(TAG, "event not logged", e)
        }
    }

    /** Drops the events kept so far; each was already written out when logged. */
    @Synchronized
    fun flush() {
        Log.i(TAG, "flushed ${events.size} events")
        events.clear()
    }
}
