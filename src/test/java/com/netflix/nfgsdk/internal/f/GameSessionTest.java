/*
 * Follows one game session through the event log as the game goes to the background and back. The
 * logged helper reduces "nf_cl" entries that mention the session id to short labels, and
 * heartbeats counts AppHeartbeat events, so the test can compare ordered lists and counts. Time is
 * advanced by idling the looper of the service provider's handler thread, which runs the agent's
 * queued and delayed work.
 */
package com.netflix.nfgsdk.internal.f;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.netflix.mediaclient.service.ServiceProviderImpl;
import com.netflix.nfgsdk.internal.SdkStart;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GameSessionTest {
    /** What the event log wrote for this game session: session starts and ends, then event types. */
    private static List<String> logged(String sessionId) throws Exception {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("nf_cl")) {
            if (!item.msg.contains(sessionId)) {
                continue;
            }
            if (item.msg.startsWith("session started")) {
                lines.add("start");
            } else if (item.msg.startsWith("session ended")) {
                lines.add("end");
            } else {
                JSONObject event = new JSONObject(item.msg);
                // optString gives "" when newState is absent, which is why the expected
                // PlayerStateEvent label ends in a space.
                lines.add(event.getString("type") + " " + event.optString("newState"));
            }
        }
        return lines;
    }

    private static long heartbeats() {
        // Counts across all sessions, so the test compares against a count taken earlier rather
        // than an absolute number.
        return ShadowLog.getLogsForTag("nf_cl").stream().filter(item -> item.msg.contains("\"type\":\"AppHeartbeat\"")).count();
    }

    @Test
    public void sessionFollowsTheGameToTheBackgroundAndBackWithAHeartbeatEveryMinute() throws Exception {
        SdkStart start = new SdkStart();
        start.signIn("second@example.com", "battery-staple", "B2OWNER");
        ServiceProviderImpl services = (ServiceProviderImpl) start.platform().getServiceProvider();
        Looper agentLooper = services.getHandlerThread().getLooper();
        // Runs the work that sign-in queued on the agent thread before the session id and the log
        // are read.
        shadowOf(agentLooper).idle();
        String id = ((GameSession) services.getAgent(GameSession.class)).getSessionId();
        assertEquals(List.of("AppStateChanged foregrounded", "PlayerStateEvent ", "start"), logged(id));

        start.gameController.pause().stop();
        long before = heartbeats();
        shadowOf(agentLooper).idleFor(Duration.ofSeconds(60));
        // Entries 3 and 4, right after the three from the start, are the session end and then the
        // background change.
        assertEquals(List.of("end", "AppStateChanged backgrounded"), logged(id).subList(3, 5));
        assertEquals("no heartbeat in the background", before, heartbeats());

        start.gameController.start().resume();
        shadowOf(agentLooper).idleFor(Duration.ofSeconds(60));
        shadowOf(agentLooper).idleFor(Duration.ofSeconds(60));
        assertEquals("AppStateChanged foregrounded", logged(id).get(5));
        // Two 60-second idles in the foreground add exactly two heartbeats to the count taken
        // before backgrounding, while the 60 seconds in the background added none.
        assertEquals(before + 2, heartbeats());
    }
}
