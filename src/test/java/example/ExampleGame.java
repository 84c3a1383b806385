/*
 * Example game host, not part of the SDK: under Robolectric (the host here) it does a game's part against the
 * stand-in server and prints each result and event the game gets. Start it with the README's start command.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.netflix.android.api.cloudsave.CloudSave;
import com.netflix.android.api.cloudsave.SlotInfo;
import com.netflix.android.api.common.NetflixSdkComponents;
import com.netflix.android.api.events.NetflixSdkEventHandler;
import com.netflix.android.api.msg.NetflixMessaging;
import com.netflix.android.api.netflixsdk.NetflixSdk;
import com.netflix.android.api.netflixsdk.NetflixSdkProvider;
import com.netflix.android.api.netflixsdk.NetflixSdkState;
import com.netflix.android.api.stats.StatItem;
import com.netflix.mediaclient.ui.auth.welcome.WelcomeDialogFragment;
import com.netflix.nfgsdk.R;
import com.torteNia.R.K.rNq.e.ltt.JMKvaA.tq.TKCmTuNt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.ref.Reference;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ExampleGame {
    private static void print(String what, Object value) {
        System.out.println("[game] " + what + ": " + value);
    }

    /** Lets the SDK's threads and the main looper run until the game has its answer (20 s at most). */
    private static <T> T await(AtomicReference<T> answer) throws InterruptedException {
        // 4000 rounds of idling the main looper and sleeping 5 ms give the 20 s; callbacks posted
        // to the main thread run only during idle. On timeout it returns null, and a caller's
        // field read such as await(saved).status then throws NullPointerException.
        for (int i = 0; i < 4000 && answer.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        return answer.get();
    }

    /** Opens the screen the SDK asked for, as Android would. */
    private static Activity openStarted(Application app) throws InterruptedException {
        AtomicReference<Intent> started = new AtomicReference<>();
        // getNextStartedActivity removes the intent it returns, so each started screen is opened
        // once; the looper is idled each round so a start posted to the main thread gets issued.
        // After 20 s with nothing, started stays null and the print throws NullPointerException.
        for (int i = 0; i < 4000 && started.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            started.set(shadowOf(app).getNextStartedActivity());
            Thread.sleep(5);
        }
        print("the SDK opens", started.get().getComponent().getShortClassName());
        // setup runs create, start, postCreate, resume and visible, so the screen's views exist
        // for findViewById right away; passing the intent lets the activity read the SDK's extras.
        return Robolectric.buildActivity(activityClass(started.get()), started.get()).setup().get();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void play() throws Exception {
        // The server's base URL goes into the ServiceUrlBuilder.SERVER_PROPERTY system property
        // before any SDK object is created.
        StandInServer server = new StandInServer().start();
        System.setProperty(com.netflix.mediaclient.service.deviceauth.ServiceUrlBuilder.SERVER_PROPERTY, server.baseUrl());
        Application app = RuntimeEnvironment.getApplication();
        TKCmTuNt.showNoticeOnThirdRun(app);

        NetflixSdkComponents components = NetflixSdkProvider.createNetflixSdkComponentProvider(app);
        AtomicReference<NetflixSdkState> state = new AtomicReference<>();
        // state keeps the latest user-state event; it stays null until the first one arrives,
        // which is what await(state) waits for after the profile click.
        components.registerEventReceiver(new NetflixSdkEventHandler() {
            @Override public void onNetflixUiHidden() { print("event", "Netflix UI hidden"); }
            @Override public void onNetflixUiVisible() { print("event", "Netflix UI visible"); }
            @Override public void onUserStateChange(NetflixSdkState s) {
                print("event", "user state: current " + s.currentProfile + ", previous " + s.previousProfile);
                state.set(s);
            }
        });
        NetflixSdk sdk = components.getNetflixSdk();
        print("SDK version", sdk.getSdkVersion());
        // A bare Activity built by Robolectric serves as the game's own screen, which the SDK
        // calls take as their host.
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();

        // Nobody is signed in: the SDK offers its sign-in screen, then its profiles gate.
        sdk.checkUserAuth(game);
        Activity signIn = openStarted(app);
        ((DialogFragment) ((FragmentActivity) signIn).getSupportFragmentManager()
                .findFragmentByTag(WelcomeDialogFragment.Companion.getTAG())).getDialog().findViewById(R.id.button).performClick();
        // Runs whatever the welcome dialog's button click posted to the main looper before the
        // sign-in form is filled.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) signIn.findViewById(R.id.login_email)).setText("player@example.com");
        ((EditText) signIn.findViewById(R.id.login_password)).setText("correct-horse");
        signIn.findViewById(R.id.login_action_btn).performClick();
        Activity gate = openStarted(app);
        shadowOf(Looper.getMainLooper()).idle();
        // Clicks the view whose id comes first among those the profilesFlow Flow references, which
        // picks the first profile; an empty Flow would throw ArrayIndexOutOfBoundsException.
        gate.findViewById(((Flow) gate.findViewById(R.id.profilesFlow)).getReferencedIds()[0]).performClick();
        print("signed in as", await(state).currentProfile);

        // Signed in: the game access check runs, and its server refuses; the SDK shows why.
        sdk.checkUserAuth(game);
        Activity refused = openStarted(app);
        print("game access", refused.getIntent().getExtras());

        // The looper is idled after each menu call so the UI work it posted, and any visible or
        // hidden events, run before the next step.
        sdk.showNetflixMenu(game, 2);
        shadowOf(Looper.getMainLooper()).idle();
        sdk.hideNetflixMenu(game);
        shadowOf(Looper.getMainLooper()).idle();

        CloudSave cloudSave = components.getCloudSave();
        AtomicReference<CloudSave.SaveSlotResult> saved = new AtomicReference<>();
        // The read is issued only after the save has answered, so it reads the slot just written;
        // the payload round-trips through UTF-8 bytes and prints as text.
        cloudSave.saveSlot("slot-1", new SlotInfo("level 3".getBytes(StandardCharsets.UTF_8)), saved::set);
        print("cloud save: saveSlot", await(saved).status);
        AtomicReference<CloudSave.ReadSlotResult> read = new AtomicReference<>();
        cloudSave.readSlot("slot-1", read::set);
        print("cloud save: readSlot", await(read).status + " "
                + new String(read.get().slotInfo.getDataBytes(), StandardCharsets.UTF_8));

        StatItem score = new StatItem();
        score.name = "score";
        score.value = 120;
        AtomicReference<com.netflix.android.api.stats.Stats.SubmitStatResult> submitted = new AtomicReference<>();
        // Stats keeps its callbacks weakly: the game holds this one until it is answered.
        com.netflix.android.api.stats.Stats.SubmitStatCallback onSubmitted = submitted::set;
        components.getStats().submitStatNow(score, onSubmitted);
        print("stats: submitStatNow", await(submitted).status + ", aggregated " + submitted.get().aggregatedStat.value);
        // Keeps onSubmitted strongly reachable until after the await; without this fence the local
        // may count as dead once submitStatNow returns, and the weakly held callback could be
        // collected before the answer arrives.
        Reference.reachabilityFence(onSubmitted);

        AtomicReference<com.netflix.android.api.leaderboard.Leaderboards.LeaderboardEntriesResult> top = new AtomicReference<>();
        components.getLeaderboards().getTopEntries("score", 10, top::set);
        print("leaderboards: top entries", await(top).status + " " + top.get().page);

        AtomicReference<com.netflix.android.api.player.NetflixPlayerIdentity.GetPlayerIdentitiesResult> ids = new AtomicReference<>();
        components.getNetflixPlayerIdentity().getPlayerIdentities(
                Arrays.asList(state.get().currentProfile.gamerProfileId, "nobody"), ids::set);
        // The result maps each requested id to its own lookup, so each id prints with its own
        // status.
        await(ids).identities.forEach((id, found) -> print("player identity " + id, found.status));

        NetflixMessaging messaging = components.getNetflixMessaging();
        // Both messaging calls return nothing and take no callback, so the looper is idled instead
        // of awaiting, and the print only records that they were called.
        messaging.onPushToken("push-token-1");
        messaging.onMessagingEvent(NetflixMessaging.MessagingEventType.PushNotificationReceived, "{\"campaign\":\"spring\"}");
        shadowOf(Looper.getMainLooper()).idle();
        print("messaging", "push token and event handed over");
        server.stop();
    }
}
