package com.netflix.nfgsdk.internal.playeridentity;

import static com.netflix.nfgsdk.internal.StandInProfiles.await;
import static com.netflix.nfgsdk.internal.StandInProfiles.signedIn;
import static org.junit.Assert.assertEquals;

import com.netflix.android.api.player.NetflixPlayerIdentity.GetPlayerIdentitiesResult;
import com.netflix.android.api.player.PlayerIdentityStatus;
import com.netflix.android.api.player.RequestStatus;
import com.netflix.mediaclient.service.user.UserAgent;
import com.netflix.nfgsdk.internal.playeridentity.network.CheckHandleAvailabilityRequest;
import com.netflix.nfgsdk.internal.playeridentity.network.PlayerIdentitiesFetcher;
import com.netflix.nfgsdk.internal.playeridentity.network.SetHandleRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class PlayerIdentityTest {
    private final StandInServer server;

    public PlayerIdentityTest() throws Exception {
        server = new StandInServer().start();
    }

    @After
    public void stop() {
        server.stop();
    }

    private AuthFailureError available(UserAgent profile, String handle) throws InterruptedException {
        return ((CheckHandleAvailabilityRequest.Result) await(c -> new CheckHandleAvailabilityRequest(profile, handle).checkAvailability(c))).getStatus();
    }

    private SetHandleRequest.Result set(UserAgent profile, String handle) throws InterruptedException {
        return await(c -> new SetHandleRequest(profile, handle).setHandle(c));
    }

    @Test
    public void aFreeHandleIsSetThenTakenAndLookupsGiveKnownPlayersAndNotFound() throws Exception {
        UserAgent first = signedIn(server, "first");
        UserAgent second = signedIn(server, "second");
        assertEquals(AuthFailureError.Ok, available(first, "ace_1"));
        SetHandleRequest.Result result = set(first, "ace_1");
        assertEquals(AuthFailureError.Ok, result.getStatus());
        assertEquals("ace_1", result.getHandle().getFullHandle());

        assertEquals(AuthFailureError.UnavailableError, available(second, "ACE_1"));
        assertEquals(AuthFailureError.UnavailableError, set(second, "ace_1").getStatus());
        assertEquals(AuthFailureError.ValidationError, set(second, "a!").getStatus());
        assertEquals(AuthFailureError.Ok, set(second, "bolt").getStatus());

        GetPlayerIdentitiesResult found = await(c -> new PlayerIdentitiesFetcher(first, List.of("first", "second", "nobody")).getPlayerIdentities(c));
        assertEquals(RequestStatus.OK, found.status);
        assertEquals("ace_1", found.identities.get("first").playerIdentity.getHandle());
        assertEquals("bolt", found.identities.get("second").playerIdentity.getHandle());
        assertEquals(PlayerIdentityStatus.NOT_FOUND, found.identities.get("nobody").status);
    }
}
