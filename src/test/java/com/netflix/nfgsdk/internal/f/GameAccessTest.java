package com.netflix.nfgsdk.internal.f;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.netflix.mediaclient.StatusCode;
import com.netflix.mediaclient.android.app.Status;
import com.netflix.mediaclient.service.TestNetwork;
import com.netflix.mediaclient.service.TestServiceProvider;
import com.netflix.mediaclient.service.webclient.model.leafs.game.GamingAccessResponse;
import com.netflix.mediaclient.util.Request$ResourceLocationType;
import com.netflix.nfgsdk.internal.GameAppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class GameAccessTest {
    @Test
    public void accessCheckOfASignedInUserEndsInAccessDenied() throws Exception {
        StandInServer server = new StandInServer().start();
        try {
            GameAppContext context = new GameAppContext(RuntimeEnvironment.getApplication(), Request$ResourceLocationType.valueOf());
            GameSessionAgent session = new GameSessionAgent(context, new String[] {"user"});
            new TestServiceProvider(new TestServiceProvider.User(context), new TestNetwork(context, server.baseUrl()), session);
            AtomicReference<Object> outcome = new AtomicReference<>();
            session.checkGameAccess(new GameAccessCallback() {
                @Override public void onCheckGameAccessError(Status status) { outcome.set(status); }
                @Override public void onCheckGameAccessSuccess(GamingAccessResponse response) { outcome.set(response); }
            });
            long end = System.currentTimeMillis() + 10000;
            while (outcome.get() == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(5);
            }
            GamingAccessResponse response = (GamingAccessResponse) outcome.get();
            assertEquals(StatusCode.NGP_ACCESS_DENIED, response.getAccessDenied().getErrorStatus().valueOf());
        } finally {
            server.stop();
        }
    }
}
