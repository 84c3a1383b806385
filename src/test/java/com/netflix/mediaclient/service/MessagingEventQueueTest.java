package com.netflix.mediaclient.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.netflix.android.api.msg.NetflixMessaging.MessagingEventType;
import com.netflix.nfgsdk.internal.GameAppContext;
import com.netflix.nfgsdk.internal.b.NetworkError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MessagingEventQueueTest {

    private static long pushEventsLogged() {
        return ShadowLog.getLogsForTag("nf_cl").stream()
                .filter(log -> log.msg.contains("PushNotificationReceived") && log.msg.contains("m1")).count();
    }

    @Test
    public void aMessagingEventSentBeforeInitIsLoggedOnceThePlatformIsUp() throws Exception {
        GameAppContext context = new GameAppContext(RuntimeEnvironment.getApplication(), com.netflix.mediaclient.util.Request$ResourceLocationType.valueOf());
        InitializationAgentResult.setClientContext(context);
        TestServiceProvider.User user = new TestServiceProvider.User(context);
        Request$ResourceLocationType platform = new Request$ResourceLocationType(new TestServiceProvider(user), new BaseAgent[] {user}, new BaseAgent[0]);

        new NetworkError(platform).track(MessagingEventType.PushNotificationReceived, "{\"messageGuid\":\"m1\"}");
        assertEquals(0, pushEventsLogged());

        long end = System.currentTimeMillis() + 5000;
        while (pushEventsLogged() == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        assertTrue(platform.values());
        assertEquals(1, pushEventsLogged());
    }
}
