/*
 * Messaging input: a deep link URL plus whether the game handled it, a push token, and
 * notification events typed by MessagingEventType with a string payload.
 */
package com.netflix.android.api.msg;

public interface NetflixMessaging {
   void onDeeplinkReceived(String deepLinkURL, boolean processedByGame);

   void onPushToken(String token);

   void onMessagingEvent(NetflixMessaging.MessagingEventType eventType, String stringifiedPayload);

   public enum MessagingEventType {
      PushNotificationReceived,
      PushNotificationPresented,
      PushNotificationAcknowledged,
      PushNotificationDismissed,
      PushNotificationIgnored,
      LocalNotificationScheduled
   }
}
