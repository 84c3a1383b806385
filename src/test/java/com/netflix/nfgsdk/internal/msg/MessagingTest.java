/*
 * Checks that messaging calls a game makes before the SDK is ready take effect once it is. A push
 * token handed over before sign-in ends up as a consent record on the server for the signed-in
 * profile: true normally, false with notifications disabled. A push event reported before init
 * reaches the event log once auth is checked. Each test builds its own SdkStart.
 */
package com.netflix.nfgsdk.internal.msg;

import static com.netflix.nfgsdk.internal.SdkStart.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;

import com.netflix.android.api.msg.NetflixMessaging;
import com.netflix.android.api.msg.NetflixMessaging.MessagingEventType;
import com.netflix.nfgsdk.internal.SdkStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import standin.server.PushConsentHandler;

/** The game's messaging calls from the SDK's start: push consent for the signed-in profile and queued push events. */
@RunWith(RobolectricTestRunner.class)
public class MessagingTest {
    /**
     * Gives the token before signing in, then waits until the server's registerPushConsent handler
     * holds a record for A1OWNER's player id and that token, and returns it. Each test passes its
     * own token so the two records are kept apart.
     */
    private static Boolean consentAfterSignIn(String token) throws Exception {
        SdkStart start = new SdkStart();
        start.sdk.getNetflixMessaging().onPushToken(token);
        start.signIn("player@example.com", "correct-horse", "A1OWNER");
        PushConsentHandler consents = (PushConsentHandler) SdkStart.server().handler("registerPushConsent");
        until(() -> consents.consent("gp-A1OWNER", token) != null);
        return consents.consent("gp-A1OWNER", token);
    }

    @Test
    public void aTokenGivenBeforeSignInIsRegisteredAfterSignIn() throws Exception {
        assertEquals(true, consentAfterSignIn("token-registered"));
    }

    @Test
    public void withNotificationsDisabledTheTokenIsRevoked() throws Exception {
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Notifications are turned off through the NotificationManager shadow before the SDK
        // starts, so the consent sent for the token is false.
        shadowOf(notifications).setNotificationsEnabled(false);
        assertEquals(false, consentAfterSignIn("token-revoked"));
    }

    private static long pushEventsLogged() {
        return ShadowLog.getLogsForTag("nf_cl").stream()
                .filter(log -> log.msg.contains("PushNotificationReceived") && log.msg.contains("message-1")).count();
    }

    @Test
    public void aMessagingEventSentBeforeInitIsLoggedAfterInit() throws Exception {
        SdkStart start = new SdkStart();
        NetflixMessaging messaging = start.sdk.getNetflixMessaging();
        messaging.onMessagingEvent(MessagingEventType.PushNotificationReceived, "{\"messageGuid\":\"message-1\"}");
        // Nothing is logged yet; the event only appears after init.
        assertEquals(0, pushEventsLogged());
        start.checkUserAuth();
        // Waits for exactly one logged copy of the event once checkUserAuth has run.
        until(() -> pushEventsLogged() == 1);
    }
}
