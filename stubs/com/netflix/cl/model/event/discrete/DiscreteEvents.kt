// Stand-in for the maker's client-side event log discrete events (com.netflix.cl.model.event.discrete).
package com.netflix.cl.model.event.discrete

import com.netflix.cl.model.CLContext
import com.netflix.cl.model.TrackingInfo
import org.json.JSONObject

/** A single event logged at one moment (as opposed to a session). */
abstract class DiscreteEvent : CLContext()

/** An event about a notification, carrying its tracking data. */
abstract class DiscreteEventTracked : DiscreteEvent()

class PushNotificationReceived(
    private val sentTime: Long?,
    private val timestamp: Long?,
    private val trackingInfo: TrackingInfo?,
) : DiscreteEventTracked()

class PushNotificationPresented(private val timestamp: Long?, private val trackingInfo: TrackingInfo?) : DiscreteEventTracked()

class PushNotificationAcknowledged(private val timestamp: Long?, private val trackingInfo: TrackingInfo?) : DiscreteEventTracked()

class PushNotificationDismissed(private val timestamp: Long?, private val trackingInfo: TrackingInfo?) : DiscreteEventTracked()

class LocalNotificationScheduled(
    private val notificationId: String?,
    private val scheduledTime: Long?,
    private val timestamp: Long?,
    private val trackingInfo: TrackingInfo?,
) : DiscreteEventTracked()

class LastAppCrashed(private val crashReport: String?) : DiscreteEvent()

class ExceptionOccurred(private val fatal: Boolean?, private val error: String?) : DiscreteEvent()

class DebugEvent(private val debug: JSONObject?) : DiscreteEvent()

class AppHeartbeat : DiscreteEvent()
