/*
 * Starts the SDK the way a game does, one fresh instance per test. The constructor makes sure a
 * single StandInServer is running and that its URL is in the system property the SDK reads. It
 * then nulls the once-per-process singletons, builds new components and registers a receiver that
 * records state changes and UI visibility into lists. Tests then call checkUserAuth or signIn.
 * Both pump the main looper through until until the platform is initialized or the callbacks have
 * answered. nextStarted exposes the activity intents the SDK launches.
 */
package com.netflix.nfgsdk.internal;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.netflix.android.api.common.NetflixSdkComponents;
import com.netflix.android.api.events.NetflixSdkEventHandler;
import com.netflix.android.api.netflixsdk.NetflixSdkProvider;
import com.netflix.android.api.netflixsdk.NetflixSdkState;
import com.netflix.mediaclient.android.app.Status;
import com.netflix.mediaclient.service.NetflixPlatform;
import com.netflix.mediaclient.service.NetflixPlatformProvider;
import com.netflix.mediaclient.service.user.LoginParams;
import com.netflix.mediaclient.service.user.UserAgent;
import com.netflix.mediaclient.service.user.UserAgentCallback;
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import standin.server.StandInServer;

/**
 * The SDK as a game starts it: the stand-in server and the setting that points the SDK at it, the components from
 * NetflixSdkProvider, an event receiver and a game activity. Each test gets a fresh SDK (the providers keep one per process).
 */
public final class SdkStart {
    /**
     * There is one server for the whole process, shared by every SdkStart, and only server()
     * assigns it.
     */
    private static StandInServer server;

    public final NetflixSdkComponents sdk;
    /**
     * setup() takes the activity through create, start and resume, so checkUserAuth is given a
     * live activity.
     */
    public final ActivityController<Activity> gameController = Robolectric.buildActivity(Activity.class).setup();
    public final Activity game = gameController.get();
    /**
     * Copy-on-write lists let the callbacks append while the test thread reads them in until,
     * without locking.
     */
    public final List<NetflixSdkState> states = new CopyOnWriteArrayList<>();
    public final List<String> uiEvents = new CopyOnWriteArrayList<>();

    public SdkStart() throws Exception {
        // This must run before the components are built, so that the SDK is pointed at the
        // server's URL.
        server();
        // These clears must come before createNetflixSdkComponentProvider, or the providers would
        // hand back the SDK, platform and adapter left over from an earlier test. The owner
        // argument is null where the field is static, and NetflixPlatformProvider.INSTANCE where
        // it is an instance field.
        clear(NetflixSdkProvider.class, null, "components");
        clear(NetflixPlatformProvider.class, NetflixPlatformProvider.INSTANCE, "netflixPlatform");
        clear(com.netflix.mediaclient.service.deviceauth.e.DeviceAuthMslAdapter.class, null, "instance");
        sdk = NetflixSdkProvider.createNetflixSdkComponentProvider(RuntimeEnvironment.getApplication());
        sdk.registerEventReceiver(new NetflixSdkEventHandler() {
            @Override public void onNetflixUiHidden() { uiEvents.add("hidden"); }
            @Override public void onNetflixUiVisible() { uiEvents.add("visible"); }
            @Override public void onUserStateChange(NetflixSdkState state) { states.add(state); }
        });
    }

    /**
     * It is synchronized so that concurrent callers cannot start two servers. The property is
     * rewritten on every call, so each SdkStart points the SDK at this server again.
     */
    public static synchronized StandInServer server() throws IOException {
        if (server == null) {
            server = new StandInServer().start();
        }
        System.setProperty(com.netflix.mediaclient.service.deviceauth.ServiceUrlBuilder.SERVER_PROPERTY, server.baseUrl());
        return server;
    }

    /** Clears a field the code keeps once per process. */
    public static void clear(Class<?> type, Object owner, String field) throws ReflectiveOperationException {
        // For a static field, pass null as the owner.
        Field f = type.getDeclaredField(field);
        f.setAccessible(true);
        f.set(owner, null);
    }

    public NetflixPlatform platform() {
        return NetflixPlatformProvider.INSTANCE.getNetflixPlatform();
    }

    /** The game's checkUserAuth; returns once the platform is up. */
    public UserAgent checkUserAuth() {
        sdk.getNetflixSdk().checkUserAuth(game);
        // checkUserAuth returns before the platform is ready, so the agent is fetched only after
        // isInitialized holds.
        until(() -> platform().isInitialized());
        return platform().getServiceProvider().getAgent(UserAgent.class);
    }

    /** Signs in through the user agent with the account's password and picks the profile. */
    public UserAgent signIn(String email, String password, String profileGuid) {
        UserAgent user = checkUserAuth();
        // Slot 0 takes the login status and slot 1 the profile-selection status; arrays let the
        // anonymous callbacks write results the test thread then polls.
        Status[] done = new Status[2];
        user.loginUser(new LoginParams(email, null, password, null, true, 0, null, null, null), new UserAgentCallback() {
            @Override public void onLoginComplete(Status status) { done[0] = status; }
        });
        until(() -> done[0] != null);
        // The status text is the failure message, so a failed sign-in shows what the SDK returned.
        assertTrue(String.valueOf(done[0]), done[0].isSuccess());
        user.selectProfile(profileGuid, null, new UserAgentCallback() {
            @Override public void onProfileSelectionResult(Status status, UserProfile profile) { done[1] = status; }
        });
        until(() -> done[1] != null);
        assertTrue(String.valueOf(done[1]), done[1].isSuccess());
        return user;
    }

    /** Waits for the next screen the SDK asks Android to open, and returns its intent. */
    public static Intent nextStarted() {
        Intent[] started = new Intent[1];
        // getNextStartedActivity removes the intent it returns from the queue, so the assignment
        // inside the condition keeps it. Callers clear the queue first when an earlier launch
        // could be seen instead.
        until(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return started[0];
    }

    /** Runs the main looper until the condition holds (about 10 s at most). */
    public static void until(BooleanSupplier condition) {
        // The condition is checked once before the loop, so a condition that already holds returns
        // without idling the looper.
        boolean met = condition.getAsBoolean();
        // 2000 rounds with a 5 ms sleep each give roughly 10 s before the assertion fails with
        // "timed out".
        for (int i = 0; i < 2000 && !met; i++) {
            // idle runs the tasks queued on the main looper, which is where the SDK's callbacks
            // arrive; the sleep gives background work time to post more.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            met = condition.getAsBoolean();
        }
        assertTrue("timed out", met);
    }
}
