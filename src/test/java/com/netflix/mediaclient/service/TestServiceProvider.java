/*
 * Gives tests a ServiceProvider that ties a fixed set of agents together and answers the
 * activity-lifecycle and controller questions itself. The constructor starts the handler thread
 * and attaches itself to every agent. After that, agents find each other through getAgentByName or
 * getAgent, both linear scans in constructor order. The foreground field alone drives
 * hasStartedActivities and isIdle, so a test flips it to move the app to the background. The
 * nested User agent reports a signed-in user and does nothing for any action.
 */
package com.netflix.mediaclient.service;

import android.app.Activity;
import android.os.HandlerThread;

import com.netflix.mediaclient.android.app.ActivityObserver;
import com.netflix.mediaclient.service.msl.MSLUserCredentialRegistry;
import com.netflix.mediaclient.service.user.LoginParams;
import com.netflix.mediaclient.service.user.UserAgent;
import com.netflix.mediaclient.service.user.UserAgentCallback;
import com.netflix.mediaclient.service.user.UserStatusListener;
import com.netflix.mediaclient.service.webclient.UserCredentialRegistry;
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile;
import com.netflix.nfgsdk.a.Controller;
import com.netflix.nfgsdk.internal.PlatformClientContext;
import com.netflix.nfgsdk.internal.storage.NgpStoreApi;

import java.util.ArrayList;
import java.util.List;

/** The agents of a test, and an app that is in the foreground until told otherwise. */
public final class TestServiceProvider implements ServiceProvider, ActivityObserver, Controller {
    /**
     * Started by the constructor before any agent is attached; getHandlerThread hands this same
     * thread to every agent.
     */
    private final HandlerThread handlerThread = new HandlerThread("nfagent");
    private final List<Agent> agents = new ArrayList<>();
    /**
     * Public so a test can flip it; hasStartedActivities returns it and isIdle its negation, so
     * the two always disagree.
     */
    public boolean foreground = true;
    /** The shared store, when a test gives one. */
    public NgpStoreApi storeApi;

    /**
     * Every agent passed must be a BaseAgent, or the cast throws ClassCastException after the
     * earlier agents were already attached. Order matters: both lookups return the first match, so
     * with two agents of one class or name the earlier one wins.
     */
    public TestServiceProvider(Agent... agents) {
        handlerThread.start();
        for (Agent agent : agents) {
            this.agents.add(agent);
            ((BaseAgent) agent).setServiceProvider(this);
        }
    }

    @Override public ActivityObserver getActivityLifecycle() { return this; }
    @Override public HandlerThread getHandlerThread() { return handlerThread; }
    @Override public Controller getNfgCallbacks() { return this; }
    @Override public NgpStoreApi getStoreApi() { return storeApi; }

    /**
     * Compares each agent's getAgentName with equals, so the match is case-sensitive; a null name
     * matches nothing and, like an unknown name, yields null.
     */
    @Override
    public Agent getAgentByName(String name) {
        for (Agent agent : agents) {
            if (agent.getAgentName().equals(name)) return agent;
        }
        return null;
    }

    @Override
    public <T extends Agent> void registerAgentReadyListener(Class<T> cls, AgentReadyListener listener) {
        // An agent of cls must be registered, because getAgent returns null otherwise and this
        // call then throws NullPointerException.
        getAgent(cls).addReadyListener(listener);
    }

    @Override
    public <T extends Agent> T getAgent(Class<T> cls) {
        // isInstance also matches subclasses and interfaces, so getAgent(UserAgent.class) finds
        // User; the first agent in constructor order wins.
        for (Agent agent : agents) {
            if (cls.isInstance(agent)) return cls.cast(agent);
        }
        return null;
    }

    @Override public void addListener(ActivityObserver.Listener listener) { }
    @Override public void trackActivity(Activity activity) { }
    /**
     * Fixed at 1, as if exactly one activity had been created, whatever the foreground flag says.
     */
    @Override public int getCreatedCount() { return 1; }
    @Override public boolean hasStartedActivities() { return foreground; }
    @Override public boolean isIdle() { return !foreground; }
    @Override public void setListener(Controller.Listener listener) { }
    /**
     * Always false; setListener above drops its listener, so this provider never fires a
     * controller callback.
     */
    @Override public boolean isEnabled() { return false; }

    /** A signed-in user whose profile is active. */
    public static final class User extends BaseAgent implements UserAgent {
        public User(PlatformClientContext context) { super(context, null); }
        @Override public String getAgentName() { return "user"; }
        /**
         * Sets OK status at once, with no work in between.
         */
        @Override protected void onInit() { setStatus(com.netflix.mediaclient.android.app.CommonStatus.OK); }
        @Override public boolean isUserLoggedIn() { return true; }
        @Override public boolean isCurrentProfileActivated() { return true; }
        /**
         * Although the user counts as signed in with an active profile, the profile, its guid and
         * the app language are all null, so callers reading them here must cope with null.
         */
        @Override public UserProfile getCurrentProfile() { return null; }
        @Override public String getCurrentAppLanguage() { return null; }
        @Override public void addListener(UserStatusListener listener) { }
        @Override public String getCurrentProfileGuid() { return null; }
        /**
         * An empty array rather than null, so callers can iterate without a null check.
         */
        @Override public UserProfile[] getAllProfiles() { return new UserProfile[0]; }
        @Override public UserState getUserState() { return UserState.SignedIn; }
        @Override public void removeListener(UserStatusListener listener) { }
        /**
         * The login, profile, logout and SSO calls do nothing and never invoke their callbacks.
         */
        @Override public void loginUser(LoginParams params, UserAgentCallback callback) { }
        @Override public void startSsoFlow() { }
        @Override public void selectProfile(String guid, String pin, UserAgentCallback callback) { }
        @Override public void refreshProfiles(UserAgentCallback callback) { }
        @Override public void logoutUser(UserAgentCallback callback) { }
        @Override public void requestNgpAccessLogout(LogoutReason reason, UserAgentCallback callback) { }
        @Override public void requestMslLogout() { }
        @Override public void requestSharedLogout() { }
        @Override public void performSharedLogoutCheck(SharedLogoutCheckCallback callback) { }
        @Override public void getNgpLoginConfiguration(NgpLoginConfigCallback callback) { }
        @Override public void onGamerAccessTokenRenewed(String token) { }
        @Override public boolean oneTimeDeleteUserData() { return false; }
        @Override public void clearAllCookies() { }
        @Override public MSLUserCredentialRegistry getMSLUserCredentialRegistry() { return null; }
        @Override public MSLUserCredentialRegistry getMSLUserCredentialRegistry(String userId) { return null; }
        @Override public UserCredentialRegistry getUserCredentialRegistry() { return null; }
        @Override public UserCredentialRegistry getUserCredentialRegistry(String esn) { return null; }
    }
}
