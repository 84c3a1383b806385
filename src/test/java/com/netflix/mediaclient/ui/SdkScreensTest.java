package com.netflix.mediaclient.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.netflix.mediaclient.StatusCode;
import com.netflix.mediaclient.service.NetflixPlatformProvider;
import com.netflix.mediaclient.ui.auth.SdkAuthActivity;
import com.netflix.mediaclient.ui.auth.welcome.WelcomeDialogFragment;
import com.netflix.mediaclient.ui.errors.SdkErrorActivity;
import com.netflix.mediaclient.ui.identity.IdentityActivity;
import com.netflix.mediaclient.ui.menu.MenuActivity;
import com.netflix.mediaclient.ui.profiles_gate.ProfilesGateActivity;
import com.netflix.mediaclient.util.removeContext;
import com.netflix.nfgsdk.R;
import com.netflix.nfgsdk.internal.GameAppContext;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SdkScreensTest {

    @Before
    public void startPlatform() {
        NetflixPlatformProvider.INSTANCE.createNetflixPlatform(new GameAppContext(RuntimeEnvironment.getApplication(),
                com.netflix.mediaclient.util.Request$ResourceLocationType.valueOf()));
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static SdkErrorActivity errorScreen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SdkErrorActivity.class)
                .putExtras(removeContext.AuthFailureError(StatusCode.NGP_ACCESS_APP_UPDATE_REQUIRED));
        return open(SdkErrorActivity.class, intent);
    }

    @Test
    public void eachScreenOpensWithItsViews() {
        assertNotNull(open(MenuActivity.class, null).findViewById(R.id.signOutSetting));
        assertNotNull(open(ProfilesGateActivity.class, null).findViewById(R.id.profilesFlow));
        assertNotNull(open(IdentityActivity.class, null).findViewById(R.id.handle_input_field));
        assertNotNull(errorScreen().findViewById(R.id.error_retry));
        FragmentActivity auth = open(SdkAuthActivity.class, null);
        assertNotNull(((DialogFragment) auth.getSupportFragmentManager().findFragmentByTag(WelcomeDialogFragment.Companion.getTAG())).getDialog());
    }

    @Test
    public void emptyEmailShowsItsInlineError() {
        SdkAuthActivity auth = open(SdkAuthActivity.class, null);
        DialogFragment welcome = (DialogFragment) auth.getSupportFragmentManager().findFragmentByTag(WelcomeDialogFragment.Companion.getTAG());
        welcome.getDialog().findViewById(R.id.button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        auth.findViewById(R.id.login_action_btn).performClick();
        TextView error = auth.findViewById(R.id.email_inline_error);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(auth.getString(R.string.error_field_required), error.getText().toString());
    }

    @Test
    public void errorScreenButtonsFinishGoToTheStoreAndQuit() {
        SdkErrorActivity finish = errorScreen();
        finish.findViewById(R.id.error_finish).performClick();
        assertTrue(finish.isFinishing());

        SdkErrorActivity store = errorScreen();
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + store.getPackageName()));
        ResolveInfo storeApp = new ResolveInfo();
        storeApp.activityInfo = new ActivityInfo();
        storeApp.activityInfo.packageName = "store";
        storeApp.activityInfo.name = "store.Details";
        shadowOf(store.getPackageManager()).addResolveInfoForIntent(market, storeApp);
        store.findViewById(R.id.error_store).performClick();
        assertEquals(market.getData(), shadowOf(store).getNextStartedActivity().getData());
        assertFalse(store.isFinishing());

        SdkErrorActivity quit = errorScreen();
        quit.findViewById(R.id.error_kill).performClick();
        assertTrue(quit.isFinishing());
    }
}
