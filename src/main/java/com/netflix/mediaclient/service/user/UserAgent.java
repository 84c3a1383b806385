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

    /** Null until a profile is selected. */
    String getCurrentProfileGuid();

    /** Null when the store holds no profile list. */
    UserProfile[] getAllProfiles();

    /** The app language as a hyphen-separated tag, or null. */
    String getCurrentAppLanguage();

    void addListener(UserStatusListener listener);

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
