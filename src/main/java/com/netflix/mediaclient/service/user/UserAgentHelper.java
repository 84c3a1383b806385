/*
 * Static helpers shared by the user agent and the store. They post callback results onto a
 * handler, decide whether a shared logout written by another app is new, and convert the profile
 * list to and from the JSON array kept in the useragent_userprofiles_data preference. They also
 * hold the rule for when a profile still needs selecting, which both the store and the offline
 * switch use.
 */
package com.netflix.mediaclient.service.user;

import android.content.Context;
import android.os.Handler;

import com.netflix.mediaclient.android.app.Status;
import com.netflix.mediaclient.service.webclient.model.leafs.UserProfileImpl;
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile;
import com.netflix.mediaclient.util.PreferenceUtils;
import com.netflix.nfgsdk.internal.storage.NgpStoreApi;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The signed-in user's account data a credential registry is checked against, and the hand-over of
 * login results to the caller on the agent's handler.
 */
public final class UserAgentHelper {
    /**
     * Never instantiated; all members are static.
     */
    private UserAgentHelper() {
    }

    /** Posts the login result to the callback, if any. */
    static void postLoginResult(Handler handler, final Status res, final UserProfile profile, final UserAgentCallback callback) {
        // With a null callback nothing is posted.
        if (callback != null) {
            handler.post(() -> callback.onLoginComplete(res));
        }
    }

    /** Posts the shared logout check's answer to the callback. */
    static void postSharedLogoutCheckResult(Handler handler, final boolean loggedOut, final UserAgent.SharedLogoutCheckCallback callback) {
        handler.post(() -> callback.onSharedLogoutCheckDone(loggedOut));
    }

    /**
     * @return true when the logout blob another app wrote is newer than this app's last login or
     * serviced logout; the blob's time is then recorded as serviced.
     */
    static boolean isNewSharedLogout(Context context, NgpStoreApi.LogoutStoreBlob logoutStore) {
        if (logoutStore == null) {
            return false;
        }
        // A missing preference counts as time zero, so on the first check any positive sign-out
        // time is new.
        long serviced = PreferenceUtils.getLongPref(context, "pref_ngp_logout_serviced_time", 0L);
        // Equal times count as already handled; for example, serviced 1000 and blob 1000 gives
        // false.
        if (logoutStore.sharedSignOutTime <= serviced) {
            return false;
        }
        // The time is recorded before returning, so the same blob read a second time gives false.
        PreferenceUtils.putLongPref(context, "pref_ngp_logout_serviced_time", logoutStore.sharedSignOutTime);
        return true;
    }

    /** @return the profiles stored as a JSON array, or null when the text does not parse. */
    static List<UserProfile> parseProfiles(String profileListData) {
        try {
            JSONArray array = new JSONArray(profileListData);
            List<UserProfile> profiles = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                profiles.add(new UserProfileImpl(array.getJSONObject(i)));
            }
            return profiles;
        } catch (JSONException | RuntimeException e) {
            // Runtime exceptions are caught as well, so a malformed entry, not only bad JSON text,
            // discards the whole list.
            return null;
        }
    }

    /** Stores the profiles as a JSON array of their JSON forms. */
    static void storeProfiles(Context context, List<UserProfile> profiles) {
        JSONArray array = new JSONArray();
        try {
            for (UserProfile profile : profiles) {
                // Each profile is rebuilt from its toString text, so that text must be a JSON
                // object.
                array.put(new JSONObject(profile.toString()));
            }
        } catch (JSONException e) {
            // If any profile fails to parse, nothing is written and the previously stored list
            // stays.
            return;
        }
        PreferenceUtils.putStringPref(context, "useragent_userprofiles_data", array.toString());
    }

    /**
     * @return true when the profile still has to be selected: it lacks the gamer profile id,
     * logging id or access token a profile switch gives.
     */
    static boolean needsProfileSelection(UserProfile profile) {
        // Any one of the three missing is enough; callers check the PIN lock separately.
        return profile.getGamerProfileId() == null || profile.getLoggingId() == null
                || profile.getGamerAccessToken() == null;
    }
}
