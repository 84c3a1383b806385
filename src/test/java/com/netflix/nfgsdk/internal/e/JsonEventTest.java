/*
 * Checks how sendCLEvent writes game events to the "nf_cl" log tag. A valid JSON body is logged as
 * one object whose "type" is the event name, with the body's members beside it at the top level.
 * An unparsable body is logged instead as an ExceptionOccurred event carrying a parse-error
 * message.
 */
package com.netflix.nfgsdk.internal.e;

import com.netflix.nfgsdk.internal.SdkStart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Iterator;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class JsonEventTest {
    /**
     * Parses the newest "nf_cl" log entry as JSON. With no entries logged, get(-1) throws and the
     * test fails.
     */
    private static JSONObject lastLogged() throws Exception {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("nf_cl");
        return new JSONObject(logs.get(logs.size() - 1).msg);
    }

    @Test
    public void gameEventIsLoggedUnderItsNameWithItsMembers() throws Exception {
        new SdkStart().sdk.getNetflixSdk().sendCLEvent("LevelCompleted", "{\"level\":3,\"stars\":[1,2],\"score\":{\"points\":120}}");

        JSONObject event = lastLogged();
        assertEquals("LevelCompleted", event.getString("type"));
        assertEquals(3, event.getInt("level"));
        assertEquals(2, event.getJSONArray("stars").length());
        assertEquals(120, event.getJSONObject("score").getInt("points"));
    }

    @Test
    public void eventWithBadJsonIsLoggedAsExceptionOccurred() throws Exception {
        new SdkStart().sdk.getNetflixSdk().sendCLEvent("LevelCompleted", "{level:");

        JSONObject event = lastLogged();
        assertEquals("ExceptionOccurred", event.getString("type"));
        boolean described = false;
        // Every member's value is searched because the test pins only the message's start, not
        // which key carries it.
        for (Iterator<String> keys = event.keys(); keys.hasNext(); ) {
            described |= event.get(keys.next()).toString().startsWith("Error parsing event json for type LevelCompleted.");
        }
        assertTrue(described);
    }
}
