/*
 * Checks how the logger attaches contexts and sessions to events, reading the events back as JSON
 * from the nf_cl log. A SignedOut event logged inside a session must carry that session and the
 * current contexts. Those contexts include the network context and only the newer of two
 * EngagementState contexts. An AppHeartbeat logged after the session ends must not list that
 * session.
 */
package com.netflix.mediaclient.service.d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.netflix.cl.Logger;
import com.netflix.cl.model.context.game.EngagementState;
import com.netflix.cl.model.event.discrete.AppHeartbeat;
import com.netflix.cl.model.event.discrete.game.SignedOut;
import com.netflix.cl.model.event.session.ProfileGuid;
import com.netflix.cl.model.game.EngagementType;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class NetworkContextLoggingTest {
    /**
     * Keeps the last matching message, so events of the same type logged earlier in the process
     * don't win. Every message starting with "{" must have a "type" key, or getString throws and
     * fails the test.
     */
    private static JSONObject lastLogged(String type) throws Exception {
        JSONObject found = null;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("nf_cl")) {
            if (item.msg.startsWith("{") && type.equals(new JSONObject(item.msg).getString("type"))) {
                found = new JSONObject(item.msg);
            }
        }
        assertNotNull(type + " not logged", found);
        return found;
    }

    private static JSONObject byType(JSONArray array, String type) throws Exception {
        for (int i = 0; i < array.length(); i++) {
            if (type.equals(array.getJSONObject(i).getString("type"))) {
                return array.getJSONObject(i);
            }
        }
        return null;
    }

    /** Sessions other tests left open in this process may be listed too. */
    private static JSONObject withId(JSONArray sessions, long id) throws Exception {
        for (int i = 0; i < sessions.length(); i++) {
            if (sessions.getJSONObject(i).getLong("id") == id) {
                return sessions.getJSONObject(i);
            }
        }
        return null;
    }

    @Test
    public void eventInsideSessionCarriesSessionAndCurrentContexts() throws Exception {
        new NetworkContextUpdater().updateNetworkContext(RuntimeEnvironment.getApplication());
        Logger.INSTANCE.addContext(new EngagementState(EngagementType.inactive));
        // Added after the inactive one; the test expects it to replace the earlier EngagementState
        // rather than sit beside it.
        Logger.INSTANCE.addContext(new EngagementState(EngagementType.active));
        long sessionId = Logger.INSTANCE.startSession(new ProfileGuid("profile-1"));
        Logger.INSTANCE.logEvent(new SignedOut());
        Logger.INSTANCE.endSession(sessionId);
        Logger.INSTANCE.logEvent(new AppHeartbeat());

        JSONObject signedOut = lastLogged("SignedOut");
        assertTrue(signedOut.getLong("time") > 0);
        JSONObject session = withId(signedOut.getJSONArray("sessions"), sessionId);
        assertEquals("ProfileGuid", session.getString("type"));
        assertEquals("profile-1", session.getString("profileGuid"));
        JSONArray contexts = signedOut.getJSONArray("contexts");
        assertNotNull(byType(contexts, "MobileConnection"));
        assertEquals("active", byType(contexts, "EngagementState").getString("engagement"));
        // Splitting on the type name gives one more part than there are matches, so one
        // EngagementState gives two parts and a count of 1. Trailing empty parts would be dropped,
        // but the JSON text ends in a bracket, so the count holds.
        assertEquals(1, contexts.toString().split("EngagementState").length - 1);

        // withId returns null when no listed session has the id, so this proves the ended session
        // is gone from later events.
        assertEquals(null, withId(lastLogged("AppHeartbeat").getJSONArray("sessions"), sessionId));
    }
}
