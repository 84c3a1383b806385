/*
 * Keeps the account state in memory (the user, the profile list and the current profile) and
 * mirrors it to preferences: the list as JSON in useragent_userprofiles_data, the user's text in
 * useragent_user_data, and the request guid through ProfileHelper. loadStoredData rebuilds this
 * state at startup and restores the saved profile only if the MSL agent knows it. setProfiles,
 * updateProfile and setCurrentProfile change it later, and switchProfile picks the current entry
 * and starts a logging session. onLogout clears memory and clearStoredData clears storage, so a
 * full reset needs both.
 */
package com.netflix.mediaclient.service.user;

import android.content.Context;
import android.os.Handler;

import com.netflix.cl.model.event.session.ProfileGuid;
import com.netflix.mediaclient.servicemgr.interface_.user.User;
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile;
import com.netflix.mediaclient.ui.api.ProfileGateReason;
import com.netflix.mediaclient.util.PreferenceUtils;
import com.netflix.mediaclient.util.StringUtils;
import com.netflix.nfgsdk.internal.PlatformClientContext;
import com.netflix.nfgsdk.internal.storage.NgpStoreApi;

import java.util.ArrayList;
import java.util.List;

// Holds the signed-in user, the profile list and the current profile.
public final class UserStore {

    /**
     * Null until loaded or set; entries are matched by guid, and setProfiles with a trigger may
     * replace the current profile with one of its entries.
     */
    private List<UserProfile> profiles;
    /**
     * Per-key values; getProfileToken reads a pin-locked profile's token under that profile's
     * guid.
     */
    private final TokenStore dataStore;
    /**
     * Set only by setCurrentUser or loadStoredData; setProfiles uses its guid to choose a
     * replacement when the current profile is gone from the list.
     */
    private User currentUser;
    private final Context context;
    /**
     * Set by switchProfile for any reason but login, and cleared only by onLogout.
     */
    private boolean sessionStarted;
    /**
     * Read by getUserState and isCurrentProfileMsl; null means not signed in.
     */
    private UserProfile currentProfile;
    /**
     * Shares preferences with this store: setUserGuid writes the useragent_current_profile_id key
     * that the constructor reads.
     */
    private final ProfileHelper profileHelper;
    private final String currentProfileId;
    private final com.netflix.mediaclient.service.ServiceProvider service;
    /**
     * Supplies the SDK UI that shows the password login and the profile gate.
     */
    private final PlatformClientContext platformContext;

    /**
     * The id to restore is read once here from useragent_current_profile_id; the field is final,
     * so later profile switches never change it.
     */
    UserStore(PlatformClientContext context, Handler handler, com.netflix.mediaclient.service.ServiceProvider service) {
        platformContext = context;
        this.context = context.getAppContext();
        // The helper gets the app context, not the platform context.
        profileHelper = new ProfileHelper(this.context, service);
        this.service = service;
        currentProfileId = PreferenceUtils.getStringPref(this.context, "useragent_current_profile_id", null);
        this.dataStore = new TokenStore(this.context);
    }

    /**
     * Returns null when no list is loaded, when the id is empty, or
     * when no guid matches. Null entries are skipped.
     */
    final UserProfile findProfile(String profileId) {
        if (profiles != null && !StringUtils.isEmpty(profileId)) {
            for (UserProfile profile : profiles) {
                // Comparing from profileId means an entry with a null guid simply fails to match
                // instead of throwing.
                if (profile != null && profileId.equals(profile.getProfileGuid())) {
                    return profile;
                }
            }
        }
        return null;
    }

    /**
     * Keys with no stored value leave their fields as they were. Stored user data
     * that is empty sets currentUser to null.
     */
    final void loadStoredData() {
        String profileListData = PreferenceUtils.getStringPref(context, "useragent_userprofiles_data", null);
        // A failed parse leaves profiles null, even if a list was held before.
        if (profileListData != null) {
            profiles = UserAgentHelper.parseProfiles(profileListData);
        }

        String userData = PreferenceUtils.getStringPref(context, "useragent_user_data", null);
        if (userData != null) {
            currentUser = !StringUtils.isEmpty(userData)
                    ? new com.netflix.mediaclient.service.webclient.model.leafs.UserInfo(userData) : null;
        }

        // The cast fails if the service under "msl" is another type. The stored profile is
        // restored only when its isKnownUser check accepts the id.
        com.netflix.mediaclient.service.msl.MslAgent mslClient =
                (com.netflix.mediaclient.service.msl.MslAgent) service.getAgentByName("msl");
        if (mslClient.isKnownUser(currentProfileId)) {
            // The guid is set before the switch so that request credentials already name this
            // user; setUserGuid also writes the same id back to preferences.
            profileHelper.setUserGuid(currentProfileId);
            // Relies on the list loaded above, or switchProfile leaves no current profile;
            // restoreProfile also starts a logging session.
            switchProfile(currentProfileId, ProfileSwitchReason.restoreProfile);
        }
    }
    
    /**
     * currentProfile must be set, or this throws. The gate is shown when the profile is pin locked
     * or UserAgentHelper.needsProfileSelection accepts it.
     */
    public final void checkProfileGate(boolean trigger) {
        if (!currentProfile.isProfilePinLocked() && !UserAgentHelper.needsProfileSelection(currentProfile)) {
            return;
        }

        // Both cases, a PIN lock or missing values, use the same currentProfilePinLocked reason.
        platformContext.getSdkUi().showProfileGate(ProfileGateReason.currentProfilePinLocked);
    }

    public final ProfileHelper getProfileHelper() {
        return profileHelper;
    }

    
    /**
     * A token is looked up only for pin-locked profiles; any other profile always gives null.
     */
    final String getProfileToken(UserProfile profile) {
        if (profile.isProfilePinLocked()) {
            // Read under the profile guid, so a token saved through storeValue with that guid as
            // key is what comes back.
            return dataStore.get(profile.getProfileGuid());
        }
        return null;
    }

    /**
     * Goes to the token store under its prefix, so these keys never collide with this store's own
     * preference keys.
     */
    final void storeValue(String key, String value) {
        dataStore.put(key, value);
    }

    /**
     * A null list is ignored. Otherwise the current profile moves to its refreshed entry, matched
     * by the guid from profileHelper.getUserId().
     */
    public final void setProfiles(List<UserProfile> profiles, boolean trigger) {
        if (profiles == null) {
            return;
        }
        // The list is adopted before the search, so when the current profile is missing,
        // switchProfile below searches this new list.
        this.profiles = profiles;

        // Starts true and is cleared only when an entry's guid equals the helper's guid, so an
        // empty list counts as a deletion.
        boolean currentProfileDeletedElsewhere = true;
        for (UserProfile profile : profiles) {
            String profileGuid = profile.getProfileGuid();
            // Matches on the helper's request guid, not on currentProfile's own guid.
            if (profileGuid != null && profileGuid.equals(profileHelper.getUserId())) {
                currentProfileDeletedElsewhere = false;
                // currentProfile must be non-null here. Its values are read before it is replaced
                // below, so they can fill gaps in the refreshed entry.
                String gamerProfileId = currentProfile.getGamerProfileId();
                String loggingId = currentProfile.getLoggingId();
                String gamerAccessToken = currentProfile.getGamerAccessToken();
                // Keep the current profile's ids and token where the refreshed profile has none
                if (profile.getLoggingId() == null) {
                    // For example, a refreshed entry with a null logging id takes the old
                    // profile's value L, while a non-null new value is kept.
                    profile.setLoggingId(loggingId);
                }
                if (profile.getGamerProfileId() == null) {
                    profile.setGamerProfileId(gamerProfileId);
                }
                if (profile.getGamerAccessToken() == null) {
                    profile.setGamerAccessToken(gamerAccessToken);
                }
                // The refreshed object replaces the old one, so later reads see the server's other
                // fields plus any carried-over ids.
                currentProfile = profile;
                // Stops at the first match; a duplicate guid later in the list is ignored.
                break;
            }
        }

        // With no user, the password login is shown. Otherwise another profile is picked and the
        // gate explains the deletion.
        if (currentProfileDeletedElsewhere) {
            if (currentUser == null) {
                platformContext.getSdkUi().showLoginPasswordUi();
            } else {
                // The user's guid becomes both the request guid and the profile to switch to; for
                // example, user U selects the entry whose guid is U, and if there is none,
                // currentProfile ends null.
                profileHelper.setUserGuid(currentUser.getUserGuid());
                String newProfileGuid = profileHelper.getUserId();
                switchProfile(newProfileGuid, ProfileSwitchReason.currentProfileDeleted);
                // Shown after the switch, so the gate opens with the replacement already current.
                platformContext.getSdkUi().showProfileGate(ProfileGateReason.currentProfileDeletedElsewhere);
            }
        }

        // The list is persisted whether or not the current profile was found in it.
        UserAgentHelper.storeProfiles(context, profiles);

        // When trigger is true, currentProfile must be non-null here.
        if (trigger) {
            // The same test as checkProfileGate, written inline.
            if (currentProfile.isProfilePinLocked() || UserAgentHelper.needsProfileSelection(currentProfile)) {
                platformContext.getSdkUi().showProfileGate(ProfileGateReason.currentProfilePinLocked);
            }
        }
    }

    public final List<UserProfile> getProfiles() {
        // Returns the live list, so a caller's changes reach the store without being persisted.
        return profiles;
    }

    /**
     * Replaces the entry with the same guid in place, or appends when none matches. The list is
     * first loaded from storage, or created empty.
     */
    final void updateProfile(UserProfile profile) {
        boolean match = false;
        int matchIndex = 0;
        
        if (profiles == null) {
            // Loaded lazily, so an update that comes before loadStoredData does not drop the
            // stored entries.
            String profileListData = PreferenceUtils.getStringPref(context, "useragent_userprofiles_data", null);
            // Empty text is skipped rather than parsed, and a failed parse falls through to an
            // empty list.
            if (StringUtils.isNotEmpty(profileListData)) {
                profiles = UserAgentHelper.parseProfiles(profileListData);
            }
            if (profiles == null) {
                profiles = new ArrayList<UserProfile>();
            }
        }
        
        for (UserProfile p : profiles) {
            if (StringUtils.equalsNullSafe(p.getProfileGuid(), profile.getProfileGuid())) {
                match = true;
                break;
            }
            // The loop breaks before this increment on a match, so a match at the third entry
            // leaves matchIndex at 2.
            matchIndex++;
        }
        
        if (match) {
            // Only the first matching entry is replaced; any later duplicates stay.
            profiles.set(matchIndex, profile);
        } else {
            // New profiles go to the end, so the existing order stays the same across updates.
            profiles.add(profile);
        }
        
        // Every update rewrites the whole list to preferences.
        UserAgentHelper.storeProfiles(context, profiles);
    }

    

    /**
     * Removes the three keys this class reads, plus nf_user_status_loggedin.
     */
    final void clearStoredData() {
        // The edits are batched and written only by the final apply call.
        com.netflix.mediaclient.util.PreferencesEditor storage = new com.netflix.mediaclient.util.PreferencesEditor(context);
        storage.removeString("useragent_userprofiles_data");
        storage.removeString("useragent_user_data");
        // With this key gone, the next UserStore starts with no profile to restore.
        storage.removeString("useragent_current_profile_id");
        storage.removeFlag("nf_user_status_loggedin");
        storage.apply();
    }

    /**
     * Only in-memory state is cleared here; stored keys stay until clearStoredData runs.
     */
    final void onLogout(UserAgent.LogoutReason reason) {
        profileHelper.clearUserGuid();
        currentProfile = null;
        profiles = null;
        currentUser = null;
        // A later switchProfile for any reason but login starts a new session.
        sessionStarted = false;
        // For every reason but SharedLogout, a logout record is written with this package as
        // writer.
        if (reason != UserAgent.LogoutReason.SharedLogout) {
            // Skipping SharedLogout keeps a logout that was read from the shared store from being
            // written back to it.
            NgpStoreApi storeApi = service.getStoreApi();
            NgpStoreApi.LogoutStoreBlob blob = new NgpStoreApi.LogoutStoreBlob();
            blob.sharedSignOutTime = System.currentTimeMillis();
            // Both timestamps hold the same millisecond value.
            blob.creationTimeInMs = blob.sharedSignOutTime;
            // Records this app as the writer, so readers can tell which app wrote the logout.
            blob.writer = context.getPackageName();
            storeApi.writeLogoutStore(blob);
        }
    }

    /**
     * currentProfile ends null when there is no list or no guid matches. An entry with a null guid
     * throws. A session starts for every reason except login.
     */
    public final void switchProfile(String profileGuid, ProfileSwitchReason reason) {
        // With no list nothing can match, so the current profile is dropped even if one was set.
        if (profiles == null) {
            currentProfile = null;
            return;
        }
        
        for (UserProfile p : profiles) {
            // A null profileGuid matches nothing, since equals with null is false.
            if (p.getProfileGuid().equals(profileGuid)) {
                currentProfile = p;
                if (reason != ProfileSwitchReason.login) {
                    sessionStarted = true;
                    // Every non-login switch starts a fresh session keyed by the guid, even a
                    // switch back to the same profile.
                    com.netflix.cl.Logger.INSTANCE.startSession(new ProfileGuid(profileGuid));
                }
                // The profile's primary language is applied on every successful switch, login
                // included.
                com.netflix.mediaclient.d.LanguageManager.getInstance(context).setProfileLanguage(currentProfile.getPrimaryLanguage());
                return;
            }
        }
        // No match also clears the current profile, so an unknown guid leaves getUserState at
        // NotSignedIn.
        currentProfile = null;
    }

    public final String getCurrentProfileId() {
        // Gives the id saved at construction, not the live request guid, which the profile helper
        // holds.
        return currentProfileId;
    }

    final String getPackageName() {
        return context.getPackageName();
    }

    final UserProfile getCurrentProfile() {
        return currentProfile;
    }

    final User getCurrentUser() {
        return currentUser;
    }

    /**
     * SignedIn needs gamer profile id, logging id and access token all non-null; any one missing
     * gives SignedInForceSelectProfile.
     */
    final UserAgent.UserState getUserState() {
        // Read once into a local, so all three checks use the same profile even if the field
        // changes meanwhile.
        UserProfile profile = currentProfile;
        if (profile == null) {
            return UserAgent.UserState.NotSignedIn;
        }
        boolean valid = profile.getGamerProfileId() != null && profile.getLoggingId() != null
                && profile.getGamerAccessToken() != null;
        if (valid) {
            return UserAgent.UserState.SignedIn;
        }
        return UserAgent.UserState.SignedInForceSelectProfile;
    }

    final boolean isSessionStarted() {
        return sessionStarted;
    }

    /**
     * False without a current profile or guid; otherwise the msl service's isKnownUser decides.
     */
    final boolean isCurrentProfileMsl() {
        UserProfile profile = currentProfile;
        if (profile == null) {
            return false;
        }
        if (profile.getProfileGuid() == null) {
            return false;
        }
        // Asks about the profile's own guid, not the helper's request guid.
        return ((com.netflix.mediaclient.service.msl.MslAgent) service.getAgentByName("msl"))
                .isKnownUser(this.currentProfile.getProfileGuid());
    }

    /**
     * A null user is ignored and the previous one kept. Otherwise its toString form is stored,
     * which loadStoredData parses back.
     */
    final void setCurrentUser(User user) {
        if (user == null) {
            return;
        }
        currentUser = user;
        PreferenceUtils.putStringPref(context, "useragent_user_data", currentUser.toString());
    }

    /**
     * profile must be non-null, since its guid is read at the end. updateProfile runs first so
     * that switchProfile finds it in the list.
     */
    final void setCurrentProfile(String userGuid, UserProfile profile) {
        // The request guid is set first and written to preferences, so it is saved even if a later
        // step throws.
        profileHelper.setUserGuid(userGuid);
        updateProfile(profile);
        if (profile != null) {
            // The language is set here, and switchProfile sets it again from the same profile.
            com.netflix.mediaclient.d.LanguageManager.getInstance(context).setProfileLanguage(profile.getPrimaryLanguage());
        }
        currentProfile = profile;
        // Because updateProfile put the profile into the list, the switch finds it and starts a
        // session with reason switchProfile.
        switchProfile(currentProfile.getProfileGuid(), ProfileSwitchReason.switchProfile);
    }

    /**
     * Unlike the two-argument form, this never carries ids over to the current profile and never
     * shows a gate.
     */
    final void setProfiles(List<UserProfile> profiles) {
        if (profiles == null) {
            return;
        }
        // currentProfile is left as it was, so it can still be an object from the previous list.
        this.profiles = profiles;
        // Persisted at once, so a later loadStoredData reads this list.
        UserAgentHelper.storeProfiles(context, this.profiles);
    }

    
}
