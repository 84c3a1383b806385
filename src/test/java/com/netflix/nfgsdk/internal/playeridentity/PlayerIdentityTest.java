/*
 * Checks player-identity lookups and game handles as both the game API and the SDK's own screens
 * reach them. handleScreen opens the settings menu, presses its handle button and builds the
 * identity screen that starts. create types a handle there, submits it and returns the helper text
 * the screen shows. Handles created this way are then looked up by player id through lookup, which
 * checks every answer arrives on the main thread. unique makes handle names that vary with the
 * clock, so handles taken by earlier tests don't collide.
 */
package com.netflix.nfgsdk.internal.playeridentity;

import static com.netflix.nfgsdk.internal.SdkStart.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.netflix.android.api.player.NetflixPlayerIdentity.GetPlayerIdentitiesResult;
import com.netflix.android.api.player.PlayerIdentityStatus;
import com.netflix.android.api.player.RequestStatus;
import com.netflix.mediaclient.android.app.Status;
import com.netflix.mediaclient.service.user.UserAgent;
import com.netflix.mediaclient.service.user.UserAgentCallback;
import com.netflix.mediaclient.ui.identity.IdentityActivity;
import com.netflix.mediaclient.ui.menu.MenuActivity;
import com.netflix.mediaclient.ui.profiles_gate.ProfilesGateActivity;
import com.netflix.nfgsdk.R;
import com.netflix.nfgsdk.internal.SdkStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** Player identities and game handles as a game and the SDK's handle screen reach them. */
@RunWith(RobolectricTestRunner.class)
public class PlayerIdentityTest {
    private final SdkStart start;

    public PlayerIdentityTest() throws Exception {
        start = new SdkStart();
    }

    private GetPlayerIdentitiesResult lookup(String... ids) {
        AtomicReference<GetPlayerIdentitiesResult> result = new AtomicReference<>();
        start.sdk.getNetflixPlayerIdentity().getPlayerIdentities(List.of(ids), r -> {
            assertTrue(Looper.getMainLooper().isCurrentThread());
            result.set(r);
        });
        until(() -> result.get() != null);
        return result.get();
    }

    private static void select(UserAgent user, String profile) {
        user.selectProfile(profile, null, new UserAgentCallback() { });
        until(() -> profile.equals(user.getCurrentProfileGuid()));
    }

    /** The SDK's menu, its game handle button and the handle screen it opens. */
    private static Activity handleScreen() {
        // The menu is started through its companion helper. The started intent is taken from the
        // application's shadow and built into a real activity so its buttons can be clicked.
        MenuActivity.Companion.startMenuSettingsActivity(RuntimeEnvironment.getApplication());
        Intent menuIntent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class, menuIntent).setup().get();
        menu.findViewById(R.id.manage_game_handle_button).performClick();
        Intent intent = shadowOf(menu).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(IdentityActivity.class, intent).setup().get();
        // The screen counts as ready only once its create button has a listener; clicking before
        // that would do nothing.
        until(() -> screen.findViewById(R.id.handle_creation_button).hasOnClickListeners());
        return screen;
    }

    /** Types the handle, presses create and waits for the screen's answer; returns its helper text. */
    private static String create(Activity screen, String handle) {
        ((EditText) screen.findViewById(R.id.handle_input_field)).setText(handle);
        screen.findViewById(R.id.handle_creation_button).performClick();
        // Waits until the create button is enabled again, taken here as the sign the screen has
        // its answer, before reading the helper text.
        until(() -> screen.findViewById(R.id.handle_creation_button).isEnabled());
        return ((TextView) screen.findViewById(R.id.handle_helper_text)).getText().toString();
    }

    /** A handle no earlier test of this JVM took. */
    private static String unique(String kind) {
        // nanoTime modulo 10^12 stays below 36^8, about 2.8 × 10^12, so the suffix has at most
        // eight base-36 characters. A handle such as "newk" plus the suffix therefore has at most
        // twelve.
        return "new" + kind + Long.toString(System.nanoTime() % 1_000_000_000_000L, 36);
    }

    @Test
    public void lookupOfTwoKnownAndOneUnknownIdGivesTwoIdentitiesAndNotFound() {
        String kid = unique("k");
        UserAgent user = start.signIn("player@example.com", "correct-horse", "A1KID");
        create(handleScreen(), kid);
        select(user, "A1OWNER");
        String owner = unique("o");
        create(handleScreen(), owner);
        // Mixes two handles just created, one id the server doesn't know, and one profile of the
        // other account, so each status appears.
        GetPlayerIdentitiesResult found = lookup("gp-A1OWNER", "gp-A1KID", "gp-nobody", "gp-B2OWNER");
        assertEquals(RequestStatus.OK, found.status);
        assertEquals(4, found.identities.size());
        // Every profile of the accounts is known to the server from the start: one without a handle is unavailable.
        assertEquals(PlayerIdentityStatus.UNAVAILABLE, found.identities.get("gp-B2OWNER").status);
        assertEquals(PlayerIdentityStatus.OK, found.identities.get("gp-A1OWNER").status);
        assertEquals("gp-A1OWNER", found.identities.get("gp-A1OWNER").playerIdentity.getPlayerId());
        assertEquals(owner, found.identities.get("gp-A1OWNER").playerIdentity.getHandle());
        assertEquals(kid, found.identities.get("gp-A1KID").playerIdentity.getHandle());
        // An unknown id still gets an entry in the map, with NOT_FOUND and no identity.
        assertEquals(PlayerIdentityStatus.NOT_FOUND, found.identities.get("gp-nobody").status);
        assertNull(found.identities.get("gp-nobody").playerIdentity);
    }

    @Test
    public void aFreeHandleCreatedOnTheHandleScreenShowsInLookupsAndIsTakenForAnotherProfile() {
        String handle = unique("h");
        UserAgent user = start.signIn("player@example.com", "correct-horse", "A1OWNER");
        Activity screen = handleScreen();
        // A free handle shows the available label, and the screen closes itself.
        assertEquals(screen.getString(R.string.label_handle_available), create(screen, handle));
        assertTrue(screen.isFinishing());
        // The handle is on the local profile before any refresh, as well as in the server's
        // lookup.
        assertEquals(handle, user.getCurrentProfile().getFullHandle());
        assertEquals(handle, lookup("gp-A1OWNER").identities.get("gp-A1OWNER").playerIdentity.getHandle());

        // The refreshed profiles carry the handle and the server's handle rules; the profiles gate shows it.
        AtomicReference<Status> refreshed = new AtomicReference<>();
        user.refreshProfiles(new UserAgentCallback() {
            @Override public void onRefreshProfilesComplete(Status status) { refreshed.set(status); }
        });
        until(() -> refreshed.get() != null);
        // The refreshed profile carries a handle configuration from the server with a maximum
        // length of 16, which the unique handles stay under.
        assertEquals(16, user.getCurrentProfile().getHandleConfiguration().getMaxLength());
        Activity gate = Robolectric.buildActivity(ProfilesGateActivity.class).setup().get();
        // The profiles gate fills its handle view after setup, so the test waits for the view to
        // exist.
        until(() -> gate.findViewById(R.id.handle_name) != null);
        assertEquals(handle, ((TextView) gate.findViewById(R.id.handle_name)).getText().toString());

        select(user, "A1KID");
        Activity second = handleScreen();
        // The uppercase form of the same handle is reported as taken for another profile, so the
        // check ignores case, and the screen stays open.
        assertEquals(second.getString(R.string.label_handle_taken), create(second, handle.toUpperCase()));
        assertFalse(second.isFinishing());
    }

    @Test
    public void lookupBeforeStartBlankAndMalformedHandlesGiveTheirStatus() {
        // Before any sign-in, the lookup fails as a whole with ERROR_UNKNOWN.
        assertEquals(RequestStatus.ERROR_UNKNOWN, lookup("gp-A1OWNER").status);
        start.signIn("player@example.com", "correct-horse", "A1OWNER");
        Activity screen = handleScreen();
        // A blank handle shows the required-field error and a two-letter one the invalid label;
        // neither closes the screen.
        assertEquals(screen.getString(R.string.error_field_required), create(screen, " "));
        assertEquals(screen.getString(R.string.label_handle_invalid), create(screen, "ab"));
        assertFalse(screen.isFinishing());
        Toolbar toolbar = screen.findViewById(R.id.handle_toolbar);
        // The toolbar's navigation button is found by type among its children, and clicking it
        // closes the screen.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(screen.isFinishing());
    }
}
