/*
 * Declares the user agent's contract: accessors for login state, profiles and language; actions
 * that report through UserAgentCallback or their own callbacks; listener registration; and
 * factories for the credential registries used by MSL and web requests. The nested enums and
 * interfaces carry logout reasons, the three-level user state, and the answers to login
 * configuration and shared logout checks.
 */
package com.netflix.mediaclient.service.user;

import com.netflix.mediaclient.android.app.Status;
import com.netflix.mediaclient.service.Agent;
import com.netflix.mediaclient.service.msl.MSLUserCredentialRegistry;
import com.netflix.mediaclient.service.webclient.UserCredentialRegistry;
import com.netflix.mediaclient.service.webclient.model.leafs.game.login.NgpLoginConfigurationResponse;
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

    UserState getUserState();

    /** The app language as a hyphen-separated tag, or null. */
    String getCurrentAppLanguage();

    void addListener(UserStatusListener listener);

    void removeListener(UserStatusListener listener);

    /**
     * The result arrives through the callback, not as a return value.
     */
    void loginUser(LoginParams loginParams, UserAgentCallback callback);

    void startSsoFlow();

    /** The password is the profile PIN, or null for a profile without one. */
    void selectProfile(String profileGuid, String password, UserAgentCallback callback);

    void refreshProfiles(UserAgentCallback callback);

    void logoutUser(UserAgentCallback callback);

    void requestNgpAccessLogout(LogoutReason logoutReason, UserAgentCallback callback);

    void requestMslLogout();

    void requestSharedLogout();

    void performSharedLogoutCheck(SharedLogoutCheckCallback callback);

    void getNgpLoginConfiguration(NgpLoginConfigCallback callback);

    void onGamerAccessTokenRenewed(String gamerAccessToken);

    /** True once after user data was marked for deletion. */
    boolean oneTimeDeleteUserData();

    void clearAllCookies();

    /**
     * ProfileHelper implements both registry interfaces, MSL and web client, which these
     * no-argument forms return.
     */
    MSLUserCredentialRegistry getMSLUserCredentialRegistry();

    /**
     * The overloads take a user id or an esn to choose the registry.
     */
    MSLUserCredentialRegistry getMSLUserCredentialRegistry(String userId);

    UserCredentialRegistry getUserCredentialRegistry();

    UserCredentialRegistry getUserCredentialRegistry(String esn);

    /** Why the user was logged out. */
    enum LogoutReason {
        UserInitiated,
        MSL,
        SharedLogout;

        /** @return the name the reason is reported under. */
        public final String getReportName() {
            // Reports use the constant's own name, so renaming a constant changes what is
            // reported.
            return name();
        }
    }

    /** Signed in needs a profile with its gamer profile id, logging id and access token. */
    enum UserState {
        /**
         * UserStore returns this whenever no profile is current.
         */
        NotSignedIn,
        SignedInForceSelectProfile,
        SignedIn
    }

    /** Receives the login configuration. */
    interface NgpLoginConfigCallback {
        void onLoginConfigSuccess(NgpLoginConfigurationResponse response);

        void onLoginConfigFail(Status status);
    }

    /** Receives whether another app logged the user out. */
    interface SharedLogoutCheckCallback {
        void onSharedLogoutCheckDone(boolean loggedOut);
    }
}
