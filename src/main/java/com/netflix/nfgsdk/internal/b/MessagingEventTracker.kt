/*
 * Turns each messaging event type and its JSON payload into the matching logging event, stamped
 * with the current network time. If the platform is already initialized, the event is logged at
 * once. Otherwise it is queued, an init listener is added and initialisation is started, and the
 * listener's flush then logs the whole queue. The queue is shared between track callers and flush,
 * and it is only touched while holding its own monitor.
 */
package com.netflix.nfgsdk.internal.b

import com.netflix.android.api.msg.NetflixMessaging
import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.model.event.discrete.DiscreteEventTracked
import com.netflix.cl.model.event.discrete.LocalNotificationScheduled
import com.netflix.cl.model.event.discrete.PushNotificationAcknowledged
import com.netflix.cl.model.event.discrete.PushNotificationDismissed
import com.netflix.cl.model.event.discrete.PushNotificationPresented
import com.netflix.cl.model.event.discrete.PushNotificationReceived
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.PlatformInitListener
import com.netflix.mediaclient.service.user.UserAgent

/**
 * Converts Netflix Messaging events to logging events, queuing them until the platform is ready.
 */
internal class MessagingEventTracker(private val netflixPlatform: NetflixPlatform) {

    /**
     * Guarded by its own lock, because track can add events while flush drains them.
     */
    private val pendingEvents = arrayListOf<DiscreteEventTracked>()

    fun track(eventType: NetflixMessaging.MessagingEventType, jsonData: String) {
        // The time is read once per call, so a queued event keeps the time it was tracked, not the
        // time it is finally logged.
        val timestamp = com.netflix.mediaclient.util.NetworkUtils.getCurrentTimeMs()
        // The same payload wrapper is attached to every event type.
        val eventData = PushTrackingInfo(jsonData)
        // This when has no else branch, so a new MessagingEventType will not compile until it is
        // mapped here.
        val event: DiscreteEventTracked = when (eventType) {
            NetflixMessaging.MessagingEventType.PushNotificationReceived -> PushNotificationReceived(
                0L,
                timestamp,
                eventData
            )
            NetflixMessaging.MessagingEventType.PushNotificationPresented -> PushNotificationPresented(
                timestamp,
                eventData
            )
            NetflixMessaging.MessagingEventType.PushNotificationAcknowledged -> PushNotificationAcknowledged(
                timestamp,
                eventData
            )
            NetflixMessaging.MessagingEventType.PushNotificationDismissed -> PushNotificationDismissed(
                timestamp,
                eventData
            )
            // Ignored notifications have no event of their own and are logged as
            // PushNotificationDismissed.
            NetflixMessaging.MessagingEventType.PushNotificationIgnored -> PushNotificationDismissed(
                    timestamp,
                    eventData
            )
            NetflixMessaging.MessagingEventType.LocalNotificationScheduled -> {
                // Only this event type parses the payload a second time. eventData is still built
                // from the same payload.
                val data = com.netflix.msl.client.i.LocalNotificationPayload(jsonData)
                LocalNotificationScheduled(
                    data.getNotificationId(),
                    data.getScheduledTime(),
                    timestamp,
                    eventData
                )
            }
        }

        if (netflixPlatform.isInitialized) {
            Logger.logEvent(event)
        } else {
            // Events wait here until the platform initialisation callback calls flush.
            synchronized(pendingEvents) {
                pendingEvents.add(event)
            }
            // Each call made before init adds another listener and calls startInit again. So three
            // events tracked early give three listeners: the first flush drains all three, and the
            // later flushes find the queue empty or log only events added since.
            netflixPlatform.addInitListener(object : PlatformInitListener {
                override fun onInitialized(agent: UserAgent) {
                    flush()
                }

                // On failure nothing is logged, and the queued events stay in the list until a
                // later successful init calls flush.
                override fun onInitFailed(res: Status) {}
            })
            netflixPlatform.startInit()
        }
    }

    private fun flush() {
        // Copying and clearing under the lock logs each queued event once. Logging then runs
        // outside the lock, and events added meanwhile wait for a later flush.
        val eventsBatch = arrayListOf<DiscreteEvent>()
        synchronized(pendingEvents) {
            eventsBatch.addAll(pendingEvents)
            pendingEvents.clear()
        }

        // Events are logged in the order they were queued, so the order in which they were tracked
        // is kept.
        eventsBatch.forEach {
            Logger.logEvent(it)
        }
    }
}
