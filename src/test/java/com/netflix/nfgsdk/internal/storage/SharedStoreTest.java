/*
 * Robolectric tests that the SDK shares sign-in data with another app through that app's content
 * provider. otherApp registers OtherAppStore with the package manager under the ngpdiscover intent
 * filter and returns the live instance, whose values map the tests read directly to see what the
 * SDK wrote. The first test writes an SSO blob through the store API and polls readSsoStore until
 * the token comes back. The second checks that a fresh SdkStart, with the nfxpref preferences
 * cleared, signs in from the ssoStore and deviceIdStore entries the first sign-in left. The third
 * checks that an SSO sign-in made after an MSL logout can still be logged out.
 */
package com.netflix.nfgsdk.internal.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import com.netflix.mediaclient.android.app.Status;
import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent;
import com.netflix.mediaclient.service.user.UserAgent;
import com.netflix.mediaclient.service.user.UserAgentCallback;
import com.netflix.mediaclient.ui.profiles_gate.ProfilesGateActivity;
import com.netflix.nfgsdk.internal.SdkStart;

import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SharedStoreTest {
    /** Another NGP app's key-value store. */
    public static final class OtherAppStore extends ContentProvider {
        /**
         * The tests read this map directly, and ConcurrentHashMap lets their containsKey checks
         * run alongside provider calls; update and query themselves are serialized by
         * synchronized.
         */
        private final Map<String, String> values = new ConcurrentHashMap<>();

        /**
         * Only update and query touch data: insert returns null and delete returns 0 without
         * storing or removing anything, so query sees only what update wrote.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }

        /**
         * Merges every key of v into the one map and ignores uri and selection, so all writes land
         * in the same place; a later write to a key replaces the earlier value, and 1 is reported
         * even when v is empty.
         */
        @Override
        public synchronized int update(Uri uri, ContentValues v, String s, String[] a) {
            for (String key : v.keySet()) values.put(key, v.getAsString(key));
            return 1;
        }

        /**
         * Answers with exactly one row whose cells follow the requested column order, with null
         * for a column never written; for columns {ssoStore, deviceIdStore} after only ssoStore
         * was written, the row is {that JSON, null}. Selection and sort order are ignored.
         */
        @Override
        public synchronized Cursor query(Uri uri, String[] columns, String s, String[] a, String o) {
            MatrixCursor cursor = new MatrixCursor(columns);
            Object[] row = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) row[i] = values.get(columns[i]);
            cursor.addRow(row);
            return cursor;
        }
    }

    /**
     * Registers a provider for package com.example.othergame under its own authority and the
     * ngpdiscover intent filter, so a package-manager query for that action lists it. Robolectric
     * then creates the instance bound to that authority, and callers keep the returned object to
     * inspect values.
     */
    private static OtherAppStore otherApp() {
        ProviderInfo info = new ProviderInfo();
        info.packageName = "com.example.othergame";
        info.name = OtherAppStore.class.getName();
        info.authority = "com.example.othergame";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addOrUpdateProvider(info);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForProvider(
                new ComponentName(info.packageName, info.name), new IntentFilter("com.netflix.android.action.ngpdiscover"));
        return Robolectric.buildContentProvider(OtherAppStore.class).create(info).get();
    }

    @Test
    public void blobWrittenIsReadBackFromAnotherApp() throws Exception {
        otherApp();
        SdkStart start = new SdkStart();
        start.checkUserAuth();
        NgpStoreApi store = start.platform().getServiceProvider().getStoreApi();
        NgpStoreApi.NgpSsoStoreBlob blob = new NgpStoreApi.NgpSsoStoreBlob();
        blob.ssoToken = "sso-1";
        blob.writer = "com.example.thisgame";
        store.writeSsoStore(blob);

        // Up to 50 tries, each waiting at most 2 s for the callback and then 100 ms before the
        // next try, so the worst case is 50 × 2.1 s = 105 s before the assert fails with token
        // still null.
        String token = null;
        for (int i = 0; i < 50 && token == null; i++) {
            // Each try gets a fresh one-slot queue, so a callback that arrives late from an
            // earlier try cannot be taken as this try's answer.
            BlockingQueue<String> read = new ArrayBlockingQueue<>(1);
            store.readSsoStore(new NgpStoreApi.ReadCallback<NgpStoreApi.NgpSsoStoreBlob>() {
                @Override public boolean isResponseValid(NgpStoreApi.NgpSsoStoreBlob b) { return b.ssoToken != null; }
                // A null blob is sent as the empty string because ArrayBlockingQueue rejects null;
                // the check after poll maps both empty and a timed-out null back to null so the
                // loop retries.
                @Override public void onNgpStoreReadDone(NgpStoreApi.NgpSsoStoreBlob b) { read.add(b == null ? "" : b.ssoToken); }
            });
            String got = read.poll(2, TimeUnit.SECONDS);
            token = got == null || got.isEmpty() ? null : got;
            if (token == null) Thread.sleep(100);
        }
        assertEquals("sso-1", token);
    }

    @Test
    public void aPasswordSignInHandsItsSsoTokenAndDeviceIdToAnotherAppThatSignsInFromThem() throws Exception {
        OtherAppStore store = otherApp();
        new SdkStart().signIn("second@example.com", "battery-staple", "B2OWNER");
        // Both keys are required because deviceIdStore is parsed next; values.get gives null for a
        // missing key.
        SdkStart.until(() -> store.values.containsKey("ssoStore") && store.values.containsKey("deviceIdStore"));
        String deviceId = new JSONObject(store.values.get("deviceIdStore")).getString("deviceIdToken");
        assertTrue(new JSONObject(store.values.get("ssoStore")).getString("ssoToken").startsWith("sso-"));

        // Another app of the maker: its own storage is empty, the shared store is the same.
        RuntimeEnvironment.getApplication().getSharedPreferences("nfxpref", Context.MODE_PRIVATE).edit().clear().commit();
        // Drops the activities the first sign-in started, so the started activity checked below is
        // one the second SdkStart opened.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        SdkStart second = new SdkStart();
        UserAgent user = second.checkUserAuth();
        Intent gate = SdkStart.nextStarted();
        // With empty nfxpref preferences, the second instance is expected to open the profiles
        // gate, land on the B2OWNER profile and report the device id token the first sign-in left
        // in deviceIdStore.
        assertEquals(ProfilesGateActivity.class.getName(), gate.getComponent().getClassName());
        assertEquals("B2OWNER", user.getCurrentProfileGuid());
        assertEquals(deviceId, second.platform().getServiceProvider().getAgent(DeviceAuthAgent.class).getDeviceId());
    }

    @Test
    public void afterAnMslLogoutAnSsoSignInCanBeLoggedOut() throws Exception {
        OtherAppStore store = otherApp();
        UserAgent user = new SdkStart().signIn("second@example.com", "battery-staple", "B2OWNER");
        user.requestMslLogout();
        // Another app signs in and leaves its SSO token in the shared store.
        store.values.clear();
        new SdkStart().signIn("second@example.com", "battery-staple", "B2OWNER");
        SdkStart.until(() -> store.values.containsKey("ssoStore"));
        // Drops the activities started so far, so nextStarted below reflects what startSsoFlow
        // opened.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        user.startSsoFlow();
        assertEquals(ProfilesGateActivity.class.getName(), SdkStart.nextStarted().getComponent().getClassName());

        // A one-element array gives the anonymous callback a flag it can set and the until lambda
        // can read, since captured locals must be effectively final.
        boolean[] done = new boolean[1];
        user.logoutUser(new UserAgentCallback() {
            @Override public void onLogoutComplete(Status status, String message) { done[0] = true; }
        });
        SdkStart.until(() -> done[0]);
        assertEquals(UserAgent.UserState.NotSignedIn, user.getUserState());
    }
}
