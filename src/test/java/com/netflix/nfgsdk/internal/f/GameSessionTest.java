package com.netflix.nfgsdk.internal.f;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.netflix.mediaclient.service.TestServiceProvider;
import com.netflix.mediaclient.util.Request$ResourceLocationType;
import com.netflix.nfgsdk.internal.GameAppContext;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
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
                lines.add(event.getString("type") + " " + event.optString("newState"));
            }
        }
        return lines;
    }

    @Test
    public void sessionFollowsForegroundAndBackgroundWithAHeartbeatEveryMinute() throws Exception {
        GameAppContext context = new GameAppContext(RuntimeEnvironment.getApplication(), Request$ResourceLocationType.valueOf());
        GameSessionAgent session = new GameSessionAgent(context, new String[] {"user"});
        TestServiceProvider app = new TestServiceProvider(new TestServiceProvider.User(context), session);
        session.init((agent, status) -> { });
        long end = System.currentTimeMillis() + 5000;
        while (!session.isReady() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        Looper agentLooper = app.getHandlerThread().getLooper();
        shadowOf(agentLooper).idle();
        String id = session.getSessionId();
        // The first heartbeat runs on the agent thread while the start is being logged.
        List<String> started = logged(id);
        Collections.sort(started);
        assertEquals(List.of("AppHeartbeat ", "AppStateChanged foregrounded", "start"), started);

        app.foreground = false;
        session.stopHeartbeat();
        shadowOf(agentLooper).idleFor(Duration.ofSeconds(60));
        assertEquals("no heartbeat in the background", 5, logged(id).size());

        app.foreground = true;
        session.startHeartbeat();
        assertTrue(session.isActive());
        shadowOf(agentLooper).idleFor(Duration.ofSeconds(60));
        shadowOf(agentLooper).idleFor(Duration.ofSeconds(60));
        List<String> all = logged(id);
        assertEquals(List.of("end", "AppStateChanged backgrounded",
                "AppStateChanged foregrounded", "start", "AppHeartbeat ", "AppHeartbeat "), all.subList(3, all.size()));
    }
}
