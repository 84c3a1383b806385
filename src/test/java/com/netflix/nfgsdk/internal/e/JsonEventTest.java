package com.netflix.nfgsdk.internal.e;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.netflix.cl.Logger;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Iterator;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class JsonEventTest {
    private static JSONObject lastLogged() throws Exception {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("nf_cl");
        return new JSONObject(logs.get(logs.size() - 1).msg);
    }

    @Test
    public void gameEventIsLoggedUnderItsNameWithItsMembers() throws Exception {
        Logger.INSTANCE.logEvent(new JsonEvent("LevelCompleted", "{\"level\":3,\"stars\":[1,2],\"score\":{\"points\":120}}"));

        JSONObject event = lastLogged();
        assertEquals("LevelCompleted", event.getString("type"));
        assertEquals(3, event.getInt("level"));
        assertEquals(2, event.getJSONArray("stars").length());
        assertEquals(120, event.getJSONObject("score").getInt("points"));
    }

    @Test
    public void eventWithBadJsonIsLoggedAsExceptionOccurred() throws Exception {
        Logger.INSTANCE.logEvent(new JsonEvent("LevelCompleted", "{level:"));

        JSONObject event = lastLogged();
        assertEquals("ExceptionOccurred", event.getString("type"));
        boolean described = false;
        for (Iterator<String> keys = event.keys(); keys.hasNext(); ) {
            described |= event.get(keys.next()).toString().startsWith("Error parsing event json for type LevelCompleted.");
        }
        assertTrue(described);
    }
}
