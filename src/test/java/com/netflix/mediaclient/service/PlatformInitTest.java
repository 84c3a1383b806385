/*
 * Robolectric tests that build NetflixPlatformImpl from scripted agents and check the order in
 * which they start and what the init listener is told. Each Step agent appends its name to a
 * shared list when initialised and finishes with a fixed status. The platform helper starts init,
 * then pumps the main looper until a listener call is recorded or five seconds pass. The first
 * test checks start order over a graph with a shared dependency and a success report. The second
 * checks that a failing agent is reported with its own status and that the agents to init on error
 * still start.
 */
package com.netflix.mediaclient.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.netflix.mediaclient.StatusCode;
import com.netflix.mediaclient.android.app.NetflixStatus;
import com.netflix.mediaclient.android.app.CommonStatus;
import com.netflix.mediaclient.android.app.Status;
import com.netflix.mediaclient.service.user.UserAgent;
import com.netflix.nfgsdk.internal.GameAppContext;
import com.netflix.nfgsdk.internal.PlatformClientContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PlatformInitTest {
    private final PlatformClientContext context =
            new GameAppContext(RuntimeEnvironment.getApplication(), com.netflix.mediaclient.util.GsonHolder.getGson());
    /**
     * The list is synchronized because onInit may run on threads other than the test thread.
     */
    private final List<String> started = Collections.synchronizedList(new ArrayList<>());
    private final List<Object> reported = new ArrayList<>();

    /** An agent that records its start and ends with the given status. */
    private final class Step extends BaseAgent {
        private final String name;
        private final Status result;

        Step(String name, Status result, String... dependencies) {
            // Giving no names means no dependencies, which is passed as null rather than as an
            // empty array.
            super(context, dependencies.length == 0 ? null : dependencies);
            this.name = name;
            this.result = result;
        }

        @Override public String getAgentName() { return name; }

        @Override
        protected void onInit() {
            started.add(name);
            setStatus(result);
        }
    }

    private NetflixPlatformImpl platform(BaseAgent[] agents, BaseAgent... agentsToInitOnError) throws InterruptedException {
        List<Agent> all = new ArrayList<>(List.of(agents));
        all.addAll(List.of(agentsToInitOnError));
        NetflixPlatformImpl platform = new NetflixPlatformImpl(
                new TestServiceProvider(all.toArray(new Agent[0])), agents, agentsToInitOnError);
        platform.addInitListener(new PlatformInitListener() {
            @Override public void onInitialized(UserAgent userAgent) { reported.add(userAgent); }
            @Override public void onInitFailed(Status status) { reported.add(status); }
        });
        platform.startInit();
        long end = System.currentTimeMillis() + 5000;
        // Idling the main looper lets posted listener calls run, and the short sleep gives work on
        // other threads time between pumps.
        while (reported.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        return platform;
    }

    @Test
    public void agentsStartAfterTheirDependenciesAndThePlatformReportsInitialised() throws Exception {
        TestServiceProvider.User user = new TestServiceProvider.User(context);
        // "config" reaches "network" directly and through "cache": a shared dependency, no cycle.
        NetflixPlatformImpl platform = platform(new BaseAgent[] {
                new Step("session", CommonStatus.OK, "user", "config"),
                new Step("config", CommonStatus.OK, "network", "cache"),
                new Step("cache", CommonStatus.OK, "network"),
                new Step("network", CommonStatus.OK),
                user,
        });

        assertEquals(List.of(user), reported);
        assertTrue(platform.isInitialized());
        // session needs config, and config needs both network and cache, so config and session are
        // the last two to start.
        assertEquals(List.of("config", "session"), started.subList(started.size() - 2, started.size()));
        // cache depends on network, so network must start first even though it is listed after
        // cache.
        assertTrue(started.indexOf("network") < started.indexOf("cache"));
    }

    @Test
    public void theFirstFailureIsReportedWithItsStatusAndStartsTheAgentsToInitOnError() throws Exception {
        Status failure = new NetflixStatus(StatusCode.NETWORK_ERROR);
        NetflixPlatformImpl platform = platform(
                new BaseAgent[] {
                        new Step("network", failure),
                        new Step("user", CommonStatus.OK, "network"),
                },
                new Step("log", CommonStatus.OK));

        assertEquals(List.of(failure), reported);
        assertFalse(platform.isInitialized());
        long end = System.currentTimeMillis() + 5000;
        // The failure can be reported before the agents to init on error have started, so the test
        // waits for log separately.
        while (!started.contains("log") && System.currentTimeMillis() < end) {
            Thread.sleep(5);
        }
        // user never starts because its dependency network failed.
        assertEquals(List.of("network", "log"), started);
    }
}
