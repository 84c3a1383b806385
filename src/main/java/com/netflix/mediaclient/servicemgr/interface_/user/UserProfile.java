package com.netflix.mediaclient.servicemgr.interface_.user;

/**
 * A profile of the signed-in account.
 */
public interface UserProfile {
    String getGamerProfileId();

    String getProfileGuid();

    String getLoggingId();

    String getGamerAccessToken();

    String getProfileName();

    String getAvatarUrl();

    /** The game handle with its suffix, or null when none was created. */
    String getFullHandle();

    boolean isProfilePinLocked();
}
