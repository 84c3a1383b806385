/*
 * Holds the guid of the user that requests go out for, and answers both credential registry
 * interfaces from it. Account id, user id and user guid all return that guid. Profile name and
 * token are read live from the user agent's current profile, and the device id comes from the
 * device auth agent. Every set writes the guid through to preferences, but clearUserGuid only
 * drops the in-memory copy.
 */
package com.netflix.mediaclient.service.user;

import android.content.Context;

import com.netflix.mediaclient.service.ServiceProvider;
import com.netflix.mediaclient.service.msl.MSLUserCredentialRegistry;
import com.netflix.mediaclient.service.webclient.UserCredentialRegistry;
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile;
import com.netflix.mediaclient.util.PreferenceUtils;

/**
 * The user store's profile helper: the guid of the user requests are sent for (kept in
 * useragent_current_profile_id, which the user store restores from), and the credentials of that
 * user's current profile.
 */
public final class ProfileHelper implements MSLUserCredentialRegistry, UserCredentialRegistry {
    private final Context context;
    private final ServiceProvider serviceProvider;
    /**
     * Volatile, so a write on one thread is seen by getters called on another thread without
     * locking.
     */
    private volatile String userGuid;

    ProfileHelper(Context context, ServiceProvider serviceProvider) {
        this.context = context;
        this.serviceProvider = serviceProvider;
    }

    /** Sets the user requests are sent for and keeps it for the next start. */
    public void setUserGuid(String userGuid) {
        this.userGuid = userGuid;
        PreferenceUtils.putStringPref(context, "useragent_current_profile_id", userGuid);
    }

    /** @return the guid of the user requests are sent for, or null. */
    @Override
    public String getUserId() {
        return userGuid;
    }

    /** Forgets the user. */
    public void clearUserGuid() {
        // The stored preference stays in place, so the next UserStore construction still reads it
        // as the id to restore; clearStoredData is what removes it.
        userGuid = null;
    }

    private UserProfile currentProfile() {
        // Looked up on every call instead of cached, so the name and token follow whichever
        // profile is current at that moment; a missing agent gives null.
        UserAgent userAgent = serviceProvider.getAgent(UserAgent.class);
        return userAgent == null ? null : userAgent.getCurrentProfile();
    }

    @Override
    public boolean isValid(UserAgentHelper accountData) {
        // Validity rests only on a guid being set.
        return userGuid != null;
    }

    @Override
    public String getAccountId() {
        return userGuid;
    }

    @Override
    public String getDeviceId() {
        com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent deviceAuth =
                serviceProvider.getAgent(com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent.class);
        // Null when no device auth agent is registered.
        return deviceAuth == null ? null : deviceAuth.getDeviceId();
    }

    @Override
    public String getProfileName() {
        UserProfile profile = currentProfile();
        return profile == null ? null : profile.getProfileName();
    }

    @Override
    public String getToken() {
        UserProfile profile = currentProfile();
        return profile == null ? null : profile.getGamerAccessToken();
    }

    @Override
    public String getUserGuid() {
        return userGuid;
    }
}
