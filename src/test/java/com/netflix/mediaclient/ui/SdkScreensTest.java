/*
 * Drives the SDK's screens under Robolectric from a fresh SdkStart, calling the SDK as a game
 * would and opening each activity the SDK asks for by hand. opens ties this together: it takes the
 * next started intent, checks its class, builds and resumes that activity, and records it in
 * opened so @After can close it. signInScreen, type and signInOnScreen walk the sign-in flow,
 * signedIn skips it through the user agent, and errorScreen reaches the error screen. Waits go
 * through SdkStart.until, and dialogs and popups are read from Robolectric's shadows.
 */
package com.netflix.mediaclient.ui;

import static com.netflix.nfgsdk.internal.SdkStart.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.netflix.mediaclient.service.user.UserAgent;
import com.netflix.mediaclient.ui.auth.SdkAuthActivity;
import com.netflix.mediaclient.ui.auth.welcome.WelcomeDialogFragment;
import com.netflix.mediaclient.ui.errors.SdkErrorActivity;
import com.netflix.mediaclient.ui.menu.MenuActivity;
import com.netflix.mediaclient.ui.profiles_gate.ProfilesGateActivity;
import com.netflix.mediaclient.ui.widget.UpdateDialog;
import com.netflix.nfgsdk.R;
import com.netflix.nfgsdk.a.Controller;
import com.netflix.nfgsdk.internal.SdkStart;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The SDK's screens as the game's calls open them from the SDK's start. */
@RunWith(RobolectricTestRunner.class)
public class SdkScreensTest {
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /** Closes the screens a test opened, so the UI counts as hidden for the next one. */
    @After
    public void closeScreens() {
        // Each screen goes through pause, stop and destroy in that order; the idle afterwards lets
        // the work those calls posted finish.
        opened.forEach(screen -> screen.pause().stop().destroy());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the screen the SDK asked for next, as Android would, and checks it is the expected one. */
    @SuppressWarnings("unchecked")
    private <T extends Activity> T opens(Class<T> screen) {
        // Takes the oldest intent the SDK started; a test that expects a screen but triggered none
        // fails here rather than later.
        Intent started = SdkStart.nextStarted();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        // setup takes the activity through create, start, resume and visible with the SDK's own
        // intent, so any extras it carries reach the screen.
        ActivityController<T> controller = Robolectric.buildActivity(screen, started).setup();
        opened.add(controller);
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** checkUserAuth with nobody signed in: the sign-in screen, past its welcome dialog. */
    private SdkAuthActivity signInScreen(SdkStart start) {
        start.sdk.getNetflixSdk().checkUserAuth(start.game);
        SdkAuthActivity auth = opens(SdkAuthActivity.class);
        ((DialogFragment) auth.getSupportFragmentManager().findFragmentByTag(WelcomeDialogFragment.Companion.getTAG()))
                .getDialog().findViewById(R.id.button).performClick();
        // Lets the work posted by the click run before the sign-in screen is handed back.
        shadowOf(Looper.getMainLooper()).idle();
        return auth;
    }

    /** Types the login id and password on the sign-in screen and presses sign in. */
    private static void type(SdkAuthActivity auth, String loginId, String password) {
        ((EditText) auth.findViewById(R.id.login_email)).setText(loginId);
        ((EditText) auth.findViewById(R.id.login_password)).setText(password);
        auth.findViewById(R.id.login_action_btn).performClick();
    }

    /** Types the account's email and password on the sign-in screen and presses sign in: the profiles gate opens. */
    private ProfilesGateActivity signInOnScreen(SdkStart start, String email, String password) {
        type(signInScreen(start), email, password);
        return opens(ProfilesGateActivity.class);
    }

    /** Waits for the next alert the screen shows. */
    private static AlertDialog alert() {
        // Waits for the latest dialog to be a showing UpdateDialog, which is then cast to
        // AlertDialog; any other dialog keeps the wait going.
        until(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String button(AlertDialog alert, int which) {
        return alert.getButton(which).getText().toString();
    }

    /** A fresh start signed in through the user agent; the sign-in screen its first check asked for is not opened. */
    private static SdkStart signedIn(String email, String password, String profileGuid) throws Exception {
        SdkStart start = new SdkStart();
        start.signIn(email, password, profileGuid);
        // Clearing the queued intents makes the next opens see only the screens the test itself
        // triggers.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return start;
    }

    private static PopupWindow bubble() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void showNetflixMenuPutsOneBubbleAtTheAskedCornerThroughRotationsAndHideNetflixMenuRemovesItForGood() throws Exception {
        SdkStart start = signedIn("player@example.com", "correct-horse", "A1OWNER");
        // Corner argument 3 must place the bubble at BOTTOM|LEFT.
        start.sdk.getNetflixSdk().showNetflixMenu(start.game, 3);
        until(() -> bubble() != null && bubble().isShowing());
        WindowManager.LayoutParams at = (WindowManager.LayoutParams) bubble().getContentView().getRootView().getLayoutParams();
        // Masking with the vertical and horizontal gravity masks drops every other bit, so only
        // the corner is compared.
        assertEquals(Gravity.BOTTOM | Gravity.LEFT, at.gravity & (Gravity.VERTICAL_GRAVITY_MASK | Gravity.HORIZONTAL_GRAVITY_MASK));

        start.sdk.getNetflixSdk().hideNetflixMenu(start.game);
        until(() -> !bubble().isShowing());

        // A rotation after a hide brings no bubble back; a bubble shown after it comes back once after the next.
        start.gameController.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, bubbles());
        // After recreate the game is a new activity, so these calls go to gameController.get()
        // rather than to start.game captured earlier.
        start.sdk.getNetflixSdk().showNetflixMenu(start.gameController.get(), 3);
        until(() -> bubbles() == 1);
        start.gameController.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, bubbles());
        start.sdk.getNetflixSdk().hideNetflixMenu(start.gameController.get());
        until(() -> bubbles() == 0);
    }

    /** The popup windows (bubbles) shown over the game. */
    private static long bubbles() {
        // A PopupWindow's default window type is TYPE_APPLICATION_PANEL, so counting those among
        // all window views counts the bubbles and leaves out the activities' own windows.
        return WindowManagerGlobal.getInstance().getWindowViews().stream().filter(view ->
                ((WindowManager.LayoutParams) view.getLayoutParams()).type == WindowManager.LayoutParams.TYPE_APPLICATION_PANEL).count();
    }

    /** Screens that earlier test classes left open would keep the UI counted as visible in this process. */
    private static void noScreenCounted() throws ReflectiveOperationException {
        // activityCount is reset to 0 and the other two to false; field.set with a null target
        // works only because these fields are static.
        for (String name : new String[] {"activityCount", "visible", "reportedVisible"}) {
            Field field = UiVisibilityManager.class.getDeclaredField(name);
            field.setAccessible(true);
            // Both branches are cast to Object, so neither gets converted to the other's type: an
            // int field gets Integer 0 and the others Boolean false.
            field.set(null, field.getType() == int.class ? (Object) 0 : (Object) false);
        }
    }

    @Test
    public void tappingTheBubbleOpensTheMenuAndTheGameHearsTheUiVisibleThenHidden() throws Exception {
        // Reset first, so the visible and hidden events below start from a UI counted as hidden.
        noScreenCounted();
        SdkStart start = signedIn("second@example.com", "battery-staple", "B2OWNER");
        start.sdk.getNetflixSdk().showNetflixAccessButton(start.game);
        until(() -> bubble() != null && bubble().isShowing());
        bubble().getContentView().performClick();
        MenuActivity menu = opens(MenuActivity.class);
        assertTrue(menu.findViewById(R.id.signOutSetting) != null);
        // The ESN text is filled in later, so it is polled rather than read right after opening.
        until(() -> ((TextView) menu.findViewById(R.id.deviceEsn)).length() > 0);
        assertEquals(start.sdk.getNetflixSdk().getSdkVersion(), ((TextView) menu.findViewById(R.id.ngpUserVer)).getText().toString());
        until(() -> start.uiEvents.contains("visible"));

        // The menu is the only screen opened, at index 0; removing it keeps @After from closing it
        // again.
        opened.remove(0).pause().stop().destroy();
        // Advances the looper's clock by 500 ms so delayed work runs, after which hidden should be
        // reported.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        until(() -> start.uiEvents.contains("hidden"));
        // The exact list proves each event was sent once, and in this order.
        assertEquals(List.of("visible", "hidden"), start.uiEvents);
    }

    @Test
    public void typingAKnownAccountOnTheSignInScreenSignsInAndOpensTheProfilesGate() throws Exception {
        SdkStart start = new SdkStart();
        ProfilesGateActivity gate = signInOnScreen(start, "player@example.com", "correct-horse");
        assertTrue(start.platform().getServiceProvider().getAgent(UserAgent.class).isUserLoggedIn());
        // The account typed here must show three profiles in the gate's Flow.
        assertEquals(3, ((Flow) gate.findViewById(R.id.profilesFlow)).getReferencedIds().length);
    }

    @Test
    public void theSdkCountsAsStoppedOnlyWhenItsLastStartedScreenStops() throws Exception {
        SdkStart start = new SdkStart();
        SdkAuthActivity auth = signInScreen(start);
        List<String> heard = new ArrayList<>();
        // The listener is set only after the sign-in screen is already up, so no start event is
        // expected.
        start.platform().getServiceProvider().getNfgCallbacks().setListener(new Controller.Listener() {
            @Override public void onStart() { heard.add("start"); }
            @Override public void onStop() { heard.add("stop"); }
        });
        type(auth, "player@example.com", "correct-horse");
        opens(ProfilesGateActivity.class);
        // Index 0 is the sign-in screen; stopping it while the profiles gate is still started must
        // report nothing.
        opened.remove(0).pause().stop().destroy();
        assertEquals(List.of(), heard);
        // The gate has moved to index 0 and is the last started screen, so stopping it reports
        // stop exactly once.
        opened.remove(0).pause().stop().destroy();
        assertEquals(List.of("stop"), heard);
    }

    @Test
    public void pickingAProfileMakesTheUserSignedInAndTellsTheGame() throws Exception {
        SdkStart start = new SdkStart();
        ProfilesGateActivity gate = signInOnScreen(start, "second@example.com", "battery-staple");
        // Clicks the view behind the first id the Flow references, that is, the first profile
        // shown.
        gate.findViewById(((Flow) gate.findViewById(R.id.profilesFlow)).getReferencedIds()[0]).performClick();
        // The pick completes asynchronously, so the test waits for the game's state list to fill
        // before reading its last entry.
        until(() -> !start.states.isEmpty());
        assertEquals("gp-B2OWNER", start.states.get(start.states.size() - 1).currentProfile.gamerProfileId);
        assertEquals(UserAgent.UserState.SignedIn, start.platform().getServiceProvider().getAgent(UserAgent.class).getUserState());
        assertTrue(gate.isFinishing());
    }

    @Test
    public void aWrongPasswordShowsTheIncorrectPasswordAlertWithResetAndTryAgain() throws Exception {
        SdkAuthActivity auth = signInScreen(new SdkStart());
        type(auth, "player@example.com", "wrong");
        AlertDialog alert = alert();
        assertEquals(auth.getString(R.string.error_cta_reset_password), button(alert, DialogInterface.BUTTON_POSITIVE));
        assertEquals(auth.getString(R.string.error_cta_try_again), button(alert, DialogInterface.BUTTON_NEGATIVE));
    }

    @Test
    public void inlineErrorsFollowTheLoginConfigurationAndHelpDialsItsNumber() throws Exception {
        SdkAuthActivity auth = signInScreen(new SdkStart());
        assertEquals(auth.getString(R.string.recaptcha_disclaimer),
                ((TextView) auth.findViewById(R.id.recaptcha_disclaimer)).getText().toString());
        // Pressing sign in with both fields empty must show the required-field error under the
        // login id.
        auth.findViewById(R.id.login_action_btn).performClick();
        TextView error = auth.findViewById(R.id.email_inline_error);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(auth.getString(R.string.error_field_required), error.getText().toString());

        // Once the configuration is in, a password under its minimum length (4 on the stand-in server) gets its error.
        ((EditText) auth.findViewById(R.id.login_password)).setText("abc");
        TextView passwordError = auth.findViewById(R.id.password_inline_error);
        // Each pass clicks again and rereads the error, because the length message only shows once
        // the configuration has arrived; "abc" has 3 characters, one under the minimum of 4.
        until(() -> {
            auth.findViewById(R.id.login_action_btn).performClick();
            return auth.getString(R.string.error_too_short, 4).equals(passwordError.getText().toString());
        });
        Intent dial = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", "+1-555-0100", null));
        // Registers a dialer for exactly this intent, so the help button's dial intent resolves to
        // an installed app.
        handledBy(auth, dial, "dialer");
        auth.findViewById(R.id.login_action_help).performClick();
        // Reads the earliest intent the sign-in screen has started and not yet handed out.
        Intent started = shadowOf(auth).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, started.getAction());
        assertEquals(dial.getData(), started.getData());
    }

    /** Lets an app of that package take the intent, as if it were installed. */
    private static void handledBy(Activity activity, Intent intent, String app) {
        // A minimal ResolveInfo with a package and an activity name built from it: "dialer" gives
        // "dialer.Main".
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = app;
        info.activityInfo.name = app + ".Main";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(intent, info);
    }

    /** Taps the country picker, then the country at that place in the list it opens. */
    private static void chooseCountry(View picker, int position) {
        picker.performClick();
        // The country list is read from the latest dialog, which the picker click must have
        // opened.
        RecyclerView countries = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        // Rows are bound on layout, so the wait lasts until the row at that position has a view
        // holder.
        until(() -> countries.findViewHolderForAdapterPosition(position) != null);
        countries.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void aPhoneNumberSignsInWithItsCountryAndAWrongCountryGetsTheFailureAlert() throws Exception {
        SdkAuthActivity auth = signInScreen(new SdkStart());
        ((EditText) auth.findViewById(R.id.login_email)).setText("555-0123");
        View picker = auth.findViewById(R.id.country_picker);
        // The picker's visibility changes after the number is typed rather than at once, so the
        // test waits for it.
        until(() -> picker.getVisibility() == View.VISIBLE);

        // Position 1 is the wrong country for this number, so signing in with it must end in the
        // unknown-failure alert.
        chooseCountry(picker, 1);
        type(auth, "555-0123", "correct-horse");
        AlertDialog alert = alert();
        assertEquals(auth.getString(R.string.error_login_failure_unknown_title),
                ((TextView) alert.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        chooseCountry(picker, 0);
        assertEquals("US +1", ((TextView) picker.findViewById(R.id.country_code)).getText().toString());
        // The login id and password typed earlier are still in the fields, so only the button is
        // pressed.
        auth.findViewById(R.id.login_action_btn).performClick();
        opens(ProfilesGateActivity.class);
    }

    /** A signed-in user's access check is refused by the stand-in server: the error screen opens. */
    private SdkErrorActivity errorScreen(SdkStart start) {
        start.sdk.getNetflixSdk().checkUserAuth(start.game);
        return opens(SdkErrorActivity.class);
    }

    @Test
    public void errorScreenButtonsRetryFinishGoToTheStoreAndQuit() throws Exception {
        SdkStart start = signedIn("second@example.com", "battery-staple", "B2OWNER");
        SdkErrorActivity retry = errorScreen(start);
        // Retry runs the check again, which opens a fresh error screen.
        retry.findViewById(R.id.error_retry).performClick();
        opens(SdkErrorActivity.class);

        // Each button gets its own error screen because finish and quit end theirs; @After closes
        // them all.
        SdkErrorActivity finish = errorScreen(start);
        finish.findViewById(R.id.error_finish).performClick();
        assertTrue(finish.isFinishing());

        // The store button shows only when an update is needed; its action is the same for every error.
        SdkErrorActivity store = errorScreen(start);
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + store.getPackageName()));
        // Registers a store app for exactly this market intent, so the store button's intent
        // resolves.
        handledBy(store, market, "store");
        store.findViewById(R.id.error_store).performClick();
        assertEquals(market.getData(), shadowOf(store).getNextStartedActivity().getData());
        // The store button leaves its screen open, unlike finish and quit.
        assertFalse(store.isFinishing());

        SdkErrorActivity quit = errorScreen(start);
        quit.findViewById(R.id.error_kill).performClick();
        assertTrue(quit.isFinishing());
    }
}
