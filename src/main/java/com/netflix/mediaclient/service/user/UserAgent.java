package com.netflix.mediaclient.service.user;

import com.netflix.mediaclient.service.Agent;
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile;

/**
 * The user agent: the signed-in account and its current profile.
 */
public interface UserAgent extends Agent {
    boolean isUserLoggedIn();

    boolean isCurrentProfileActivated();

    /** Null when no one is signed in. */
    UserProfile getCurrentProfile();

    /** The app language as a hyphen-separated tag, or null. */
    String getCurrentAppLanguage();

    void addListener(UserStatusListener listener);

    /** Null when no one is signed in. */
    String getCurrentProfileGuid();

    UserProfile[] getAllProfiles();

    void loginUser(LoginParams loginParams, UserAgentCallback callback);

    void logoutUser(UserAgentCallback callback);

    /** The password is the profile PIN, or null for a profile without one. */
    void selectProfile(String profileGuid, String password, UserAgentCallback callback);

    /** Why the user was logged out. */
    enum LogoutReason {
        UserInitiated,
        MSL,
        SharedLogout
    }
}
