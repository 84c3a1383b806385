/*
 * Boots the device-auth, MSL, network and SDK-config agents against a StandInServer whose
 * NgpSdkConfig answer the test sets, with a Store object as the device's shared store. It then
 * checks that this config changes what the agents and the sign-in start do. Each test instance
 * starts its own server and points ServiceUrlBuilder at it through a system property, which @After
 * clears. The second test goes through SdkStart instead, so it configures SdkStart.server()'s
 * handler and resets it in finally.
 */
package com.netflix.mediaclient.service.e;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.netflix.mediaclient.service.BaseAgent;
import com.netflix.mediaclient.service.TestServiceProvider;
import com.netflix.mediaclient.ui.auth.SdkAuthActivity;
import com.netflix.nfgsdk.internal.GameAppContext;
import com.netflix.nfgsdk.internal.SdkStart;
import com.netflix.nfgsdk.internal.storage.NgpStoreApi;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.server.SdkConfigHandler;
import standin.server.StandInServer;

/** The device-auth, MSL, network and config agents boot against the stand-in server, whose SDK config then rules the device. */
@RunWith(RobolectricTestRunner.class)
public class SdkConfigTest {
    private final StandInServer server;

    public SdkConfigTest() throws Exception {
        server = new StandInServer().start();
        // Set before any agent is built, so service URLs built during the test can point at this
        // server.
        System.setProperty(com.netflix.mediaclient.service.deviceauth.ServiceUrlBuilder.SERVER_PROPERTY, server.baseUrl());
        // The crypto provider is made once per process: one an earlier SDK start left would never answer this device agent.
        SdkStart.clear(com.netflix.mediaclient.service.deviceauth.e.DeviceAuthMslAdapter.class, null, "instance");
    }

    @After
    public void stop() {
        // JUnit builds a new instance for each test, so each test's server is stopped here and the
        // property cleared before the next constructor sets it again.
        server.stop();
        System.clearProperty(com.netflix.mediaclient.service.deviceauth.ServiceUrlBuilder.SERVER_PROPERTY);
    }

    /** The shared store of the device: another app's device id, and the SSO tokens written. */
    private static final class Store implements NgpStoreApi {
        /**
         * Filled only by writeSsoStore; the first test expects it to stay empty.
         */
        final List<String> ssoTokens = new ArrayList<>();

        /**
         * Answering null means nothing is stored, so the agents find no SSO or logout data.
         */
        @Override public void readSsoStore(ReadCallback<NgpSsoStoreBlob> callback) { callback.onNgpStoreReadDone(null); }
        @Override public void readLogoutStore(ReadCallback<LogoutStoreBlob> callback) { callback.onNgpStoreReadDone(null); }
        @Override public void writeDeviceIdStore(NgpDeviceIdStoreBlob blob) { }
        @Override public void writeLogoutStore(LogoutStoreBlob blob) { }
        @Override public void writeSsoStore(NgpSsoStoreBlob blob) { ssoTokens.add(blob.ssoToken); }

        @Override
        public void readDeviceIdStore(ReadCallback<NgpDeviceIdStoreBlob> callback) {
            NgpDeviceIdStoreBlob blob = new NgpDeviceIdStoreBlob();
            blob.deviceIdToken = "device-of-another-app";
            callback.onNgpStoreReadDone(blob);
        }
    }

    /**
     * Pumps the main looper every 10 ms for up to 20 seconds; the final assertion rechecks the
     * condition, so a timeout fails the test instead of passing silently.
     */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void ssoDisabledByTheServerKeepsTokensOutOfTheSharedStore() throws Exception {
        ((SdkConfigHandler) server.handler("NgpSdkConfig")).set(false, false, true);
        GameAppContext context = new GameAppContext(RuntimeEnvironment.getApplication(),
                com.netflix.mediaclient.util.GsonHolder.getGson());
        com.netflix.mediaclient.service.deviceauth.DeviceAuthAgentImpl device = new com.netflix.mediaclient.service.deviceauth.DeviceAuthAgentImpl(
                context, null, new com.netflix.mediaclient.service.deviceauth.e.DrmErrorReporter());
        // These are initialised in array order below, each idled until ready before the next
        // starts, so the agents named in a later agent's array are already up when it begins.
        BaseAgent[] agents = {
            device,
            new com.netflix.mediaclient.service.msl.MslAgent(context, new String[] {"deviceAuth"}),
            new com.netflix.mediaclient.service.c.ClientAgent(context, new String[] {"deviceAuth", "msl"}, new com.netflix.mediaclient.net.NetworkConfig()),
            new SdkConfigAgent(context, new String[] {"network"}),
        };
        Store store = new Store();
        // The provider isn't kept in a variable: its constructor attaches it to every agent, and
        // the agents hold it from then on.
        new TestServiceProvider(agents).storeApi = store;
        for (BaseAgent agent : agents) {
            agent.init((initialized, status) -> { });
            idleUntil(agent::isAgentReady);
        }
        // Before the config, the device id came from the shared store.
        assertEquals("device-of-another-app", device.getDeviceId());

        // With the server's config in force, this token must never reach writeSsoStore.
        device.setSsoToken("sso-token");
        assertTrue(store.ssoTokens.isEmpty());
        // The config is kept for the next start.
        assertTrue(new SdkConfigAgent(context, null).isSsoDisabled());
    }

    @Test
    public void ssoDisabledByTheServerSkipsTheSsoFlowForTheLoginScreen() throws Exception {
        SdkConfigHandler config = (SdkConfigHandler) SdkStart.server().handler("NgpSdkConfig");
        config.set(false, false, true);
        try {
            SdkStart start = new SdkStart();
            start.checkUserAuth();
            // The sign-in screen must be the next activity started, and no nf_userAgent log line
            // may start with onSsoLoginComplete.
            assertEquals(SdkAuthActivity.class.getName(), SdkStart.nextStarted().getComponent().getClassName());
            assertTrue(ShadowLog.getLogsForTag("nf_userAgent").stream().noneMatch(log -> log.msg.startsWith("onSsoLoginComplete")));
        } finally {
            // Restores the all-false config even when an assertion fails, so later users of that
            // server don't inherit the change.
            config.set(false, false, false);
        }
    }
}
