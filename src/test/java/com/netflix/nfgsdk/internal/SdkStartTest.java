/*
 * Drives the SDK start end to end against StandInServer. It covers events reaching every receiver
 * on sign-in, profile switch and logout; a wrong password; the access check after sign-in; state
 * kept or lost across restarts; and locale handling. Every test builds its own SdkStart. Because
 * the server is shared by the whole process, tests that change a server operation reach its
 * private operations map through reflection and put the original handler back in finally.
 */
package com.netflix.nfgsdk.internal;

import static com.netflix.nfgsdk.internal.SdkStart.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.netflix.android.api.events.NetflixSdkEventHandler;
import com.netflix.android.api.netflixsdk.Locale;
import com.netflix.android.api.netflixsdk.NetflixSdkState;
import com.netflix.mediaclient.StatusCode;
import com.netflix.mediaclient.android.app.Status;
import com.netflix.mediaclient.service.user.LoginParams;
import com.netflix.mediaclient.service.user.UserAgent;
import com.netflix.mediaclient.service.user.UserAgentCallback;
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile;
import com.netflix.mediaclient.ui.auth.SdkAuthActivity;
import com.netflix.mediaclient.ui.errors.SdkErrorActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.server.OperationHandler;
import standin.server.StandInServer;

/** The SDK's start as a game makes it: the event dispatcher, sign-in, the access check and the locale context. */
@RunWith(RobolectricTestRunner.class)
public class SdkStartTest {
    /**
     * Returns the gamer profile id of the latest recorded state, or null when that state has no
     * current profile, as after logout. It throws on an empty list, so callers wait for an event
     * first.
     */
    private static String current(List<NetflixSdkState> states) {
        NetflixSdkState last = states.get(states.size() - 1);
        return last.currentProfile == null ? null : last.currentProfile.gamerProfileId;
    }

    @Test
    public void everyReceiverIsToldOfSignInProfileSwitchAndLogout() throws Exception {
        SdkStart start = new SdkStart();
        List<NetflixSdkState> second = new CopyOnWriteArrayList<>();
        start.sdk.registerEventReceiver(new NetflixSdkEventHandler() {
            @Override public void onNetflixUiHidden() { }
            @Override public void onNetflixUiVisible() { }
            @Override public void onUserStateChange(NetflixSdkState state) { second.add(state); }
        });
        UserAgent user = start.signIn("player@example.com", "correct-horse", "A1OWNER");
        // signIn waits only for its own callbacks, so this waits until the added receiver has an
        // event before either list is read.
        until(() -> !second.isEmpty());
        // The server gives the profile with guid A1OWNER the gamer id gp-A1OWNER, and the same
        // mapping is used for A1KID below.
        assertEquals("gp-A1OWNER", current(start.states));
        assertEquals(UserAgent.UserState.SignedIn, user.getUserState());
        assertEquals(3, user.getAllProfiles().length);

        // The callback is empty because the switch is observed through the receiver, not the
        // callback.
        user.selectProfile("A1KID", null, new UserAgentCallback() { });
        until(() -> "gp-A1KID".equals(current(second)));
        // previousProfile on the switch event names the profile being left.
        assertEquals("gp-A1OWNER", second.get(second.size() - 1).previousProfile.gamerProfileId);

        Status[] loggedOut = new Status[1];
        user.logoutUser(new UserAgentCallback() {
            @Override public void onLogoutComplete(Status status, String message) { loggedOut[0] = status; }
        });
        until(() -> loggedOut[0] != null && current(start.states) == null);
        // Equal counts show that both receivers got every event, not just the last one.
        assertEquals(start.states.size(), second.size());
        assertNull(user.getCurrentProfile());
    }

    @Test
    public void aWrongPasswordGivesItsStatusAndNobodyIsSignedIn() throws Exception {
        SdkStart start = new SdkStart();
        UserAgent user = start.checkUserAuth();
        Status[] done = new Status[1];
        user.loginUser(new LoginParams("player@example.com", null, "wrong", null, true, 0, null, null, null),
                new UserAgentCallback() {
                    @Override public void onLoginComplete(Status status) { done[0] = status; }
                });
        until(() -> done[0] != null);
        assertEquals(StatusCode.USER_SIGNIN_FAILURE_WRONG_PASSWORD, done[0].getStatusCode());
        assertNull(user.getCurrentProfile());
        // A failed login sends no state change at all.
        assertTrue(start.states.isEmpty());
    }

    @Test
    public void checkUserAuthOfASignedInUserEndsInAccessDenied() throws Exception {
        SdkStart start = new SdkStart();
        start.signIn("second@example.com", "battery-staple", "B2OWNER");
        // Launches from the earlier sign-in are dropped, so nextStarted returns the one this
        // checkUserAuth causes.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        start.sdk.getNetflixSdk().checkUserAuth(start.game);
        Intent shown = SdkStart.nextStarted();
        assertEquals(SdkErrorActivity.class.getName(), shown.getComponent().getClassName());
        // The error screen gets its status in the "sdkErrorStatusCode" extra; the default 0 makes
        // a missing extra fail the check.
        assertEquals(StatusCode.NGP_ACCESS_DENIED.getValue(), shown.getIntExtra("sdkErrorStatusCode", 0));
        // Two checkUserAuth calls ran (one inside signIn), yet exactly one nf_cl log line names
        // SdkInit.
        assertEquals(1, ShadowLog.getLogsForTag("nf_cl").stream().filter(l -> l.msg.contains("\"SdkInit\"")).count());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void anAccessAnswerThatGrantsNothingEndsOnTheErrorScreen() throws Exception {
        SdkStart start = new SdkStart();
        start.signIn("second@example.com", "battery-staple", "B2OWNER");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Field field = StandInServer.class.getDeclaredField("operations");
        field.setAccessible(true);
        Map<String, OperationHandler> operations = (Map<String, OperationHandler>) field.get(SdkStart.server());
        // put returns the previous handler, which is kept for restoring. An empty answer grants
        // nothing, and the SDK reports it as RESPONSE_PARSE_ERROR.
        OperationHandler refusing = operations.put("NgpCheckAccess", call -> new JSONObject());
        try {
            start.sdk.getNetflixSdk().checkUserAuth(start.game);
            Intent shown = SdkStart.nextStarted();
            assertEquals(SdkErrorActivity.class.getName(), shown.getComponent().getClassName());
            assertEquals(StatusCode.RESPONSE_PARSE_ERROR.getValue(), shown.getIntExtra("sdkErrorStatusCode", 0));
        } finally {
            // Restoring in finally keeps the shared server right for later tests even when an
            // assertion above fails.
            operations.put("NgpCheckAccess", refusing);
        }
    }

    /** A restart is a new SDK over the same preferences and files. */
    @Test
    public void aRestartComesBackSignedInUntilLogoutOrUntilMslForgetsTheUser() throws Exception {
        SdkStart first = new SdkStart();
        first.signIn("player@example.com", "correct-horse", "A1OWNER");
        // forgetUsers clears MSL's user data while the preferences still record a sign-in, so the
        // next start must come back NotSignedIn with no profiles.
        first.platform().getServiceProvider().getAgent(com.netflix.mediaclient.service.msl.MslAgent.class).forgetUsers();
        UserAgent dropped = new SdkStart().checkUserAuth();
        assertEquals(UserAgent.UserState.NotSignedIn, dropped.getUserState());
        assertNull(dropped.getAllProfiles());

        // This signs in again, this time choosing the kid profile, so the next restart can show
        // that the chosen profile is kept.
        new SdkStart().signIn("player@example.com", "correct-horse", "A1KID");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        UserAgent kid = new SdkStart().checkUserAuth();
        assertEquals(UserAgent.UserState.SignedIn, kid.getUserState());
        assertEquals("gp-A1KID", kid.getCurrentProfile().getGamerProfileId());
        // A signed-in restart still runs the access check, which ends on the error screen for this
        // account.
        assertEquals(SdkErrorActivity.class.getName(), SdkStart.nextStarted().getComponent().getClassName());
        Status[] switched = new Status[1];
        kid.selectProfile("A1OWNER", null, new UserAgentCallback() {
            @Override public void onProfileSelectionResult(Status status, UserProfile profile) { switched[0] = status; }
        });
        until(() -> switched[0] != null);

        // The profile switched to before this restart is the one restored, so a profile change is
        // persisted and not just the profile picked at sign-in.
        SdkStart restarted = new SdkStart();
        UserAgent user = restarted.checkUserAuth();
        assertEquals(UserAgent.UserState.SignedIn, user.getUserState());
        assertEquals("gp-A1OWNER", user.getCurrentProfile().getGamerProfileId());
        assertEquals(SdkErrorActivity.class.getName(), SdkStart.nextStarted().getComponent().getClassName());
        user.logoutUser(new UserAgentCallback() { });
        until(() -> !restarted.states.isEmpty());
        assertNull(current(restarted.states));
        // The logout event's previousProfile is the profile that was current, A1OWNER.
        assertEquals("gp-A1OWNER", restarted.states.get(0).previousProfile.gamerProfileId);

        UserAgent signedOut = new SdkStart().checkUserAuth();
        assertEquals(UserAgent.UserState.NotSignedIn, signedOut.getUserState());
        // After logout, a start finds nobody signed in and opens the sign-in screen.
        assertEquals(SdkAuthActivity.class.getName(), SdkStart.nextStarted().getComponent().getClassName());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aChineseProfileLanguageWithoutCountryIsSimplified() throws Exception {
        SdkStart start = new SdkStart();
        Field field = StandInServer.class.getDeclaredField("operations");
        field.setAccessible(true);
        Map<String, OperationHandler> operations = (Map<String, OperationHandler>) field.get(SdkStart.server());
        OperationHandler login = operations.get("NgpLogin");
        // The wrapper reuses the real login answer with every "en-US" replaced by "zh", so the
        // profile's language arrives without a country.
        operations.put("NgpLogin", call -> new JSONObject(login.data(call).toString().replace("\"en-US\"", "\"zh\"")));
        try {
            start.signIn("player@example.com", "correct-horse", "A1OWNER");
        } finally {
            operations.put("NgpLogin", login);
        }
        until(() -> !start.states.isEmpty());
        // A bare zh is reported as zh-Hans.
        assertEquals("zh-Hans", start.states.get(start.states.size() - 1).currentProfile.locale.language);
    }

    /**
     * Sets the locale, sends a probe CL event and reads the "locale" of the GameTextLocale context
     * from the last nf_cl log line, taken to be the probe's. It returns null when no such context
     * is present.
     */
    private static String loggedLocale(SdkStart start, String language, String country, String variant) throws Exception {
        Locale locale = new Locale();
        locale.language = language;
        locale.country = country;
        locale.variant = variant;
        start.sdk.getNetflixSdk().setLocale(locale);
        start.sdk.getNetflixSdk().sendCLEvent("LocaleProbe", "{}");
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("nf_cl");
        JSONArray contexts = new JSONObject(logs.get(logs.size() - 1).msg).getJSONArray("contexts");
        for (int i = 0; i < contexts.length(); i++) {
            if ("GameTextLocale".equals(contexts.getJSONObject(i).getString("type"))) {
                return contexts.getJSONObject(i).getString("locale");
            }
        }
        return null;
    }

    @Test
    public void localeTagJoinsThePartsThatAreThere() throws Exception {
        SdkStart start = new SdkStart();
        // Present parts are joined with underscores and missing ones are skipped without empty
        // separators: for example, null, US and x give US_x.
        assertEquals("en_US_POSIX", loggedLocale(start, "en", "US", "POSIX"));
        assertEquals("en_x", loggedLocale(start, "en", null, "x"));
        assertEquals("US_x", loggedLocale(start, null, "US", "x"));
        assertEquals("x", loggedLocale(start, null, null, "x"));
        assertEquals("en", loggedLocale(start, "en", null, null));
    }
}
