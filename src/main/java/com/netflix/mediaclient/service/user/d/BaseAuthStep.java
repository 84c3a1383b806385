package com.netflix.mediaclient.service.user.d;

import com.netflix.mediaclient.android.app.Status;
import com.netflix.mediaclient.service.deviceauth.e.AccountData;
import com.netflix.mediaclient.service.user.UserAgent;
import com.netflix.mediaclient.service.user.e.FetchAccountDataRequest;
import com.netflix.mediaclient.util.StringUtils;

/**
 * Base for the initialization steps. Each performStep path has to end in callback.onStatus, either
 * directly or through refreshProfileList.
 */
abstract class BaseAuthStep implements AuthStep {
    private String userId;
    private com.netflix.mediaclient.service.ServiceProvider services;
    protected StatusCallback callback;

    protected abstract void performStep();

    BaseAuthStep(com.netflix.mediaclient.service.ServiceProvider msl) {
        this.services = msl;
        // The user id is read at construction, so services must already provide the UserAgent.
        this.userId = ((com.netflix.mediaclient.service.user.UserAgentImpl) this.services.getAgent(UserAgent.class)).getUserStore().getCurrentProfileId();
        StringUtils.isNotEmpty(this.userId);
    }

    @Override
    public final void setCallback(StatusCallback callback) {
        // The callback is stored before performStep runs because a step may report synchronously,
        // as NonMemberStep does.
        this.callback = callback;
        performStep();
    }

    protected final com.netflix.mediaclient.service.e.ConfigAgent getConfigAgent() {
        return this.services.getAgent(com.netflix.mediaclient.service.e.ConfigAgent.class);
    }

    protected final com.netflix.mediaclient.service.msl.MslAgent getMslAgent() {
        return this.services.getAgent(com.netflix.mediaclient.service.msl.MslAgent.class);
    }

    protected final com.netflix.mediaclient.service.user.UserAgentImpl getUserAgent() {
        return (com.netflix.mediaclient.service.user.UserAgentImpl) this.services.getAgent(UserAgent.class);
    }

    /**
     * Fetches account data over MSL and stores the profile list when the fetch succeeds; the
     * callback is invoked whether or not it did.
     */
    public final void refreshProfileList() {
        FetchAccountDataRequest.FetchAccountCallback parseError = new FetchAccountDataRequest.FetchAccountCallback() {
            @Override
            public void onResult(AccountData response, Status status) {
                AccountData sendVar = response;
                if (status.isSuccess()) {
                    if (com.netflix.mediaclient.NetflixLog.loggingEnabled()) {
                        com.netflix.mediaclient.NetflixLog.debug("nf_userAgent_init", "Account data fetched for profile list refresh: " + sendVar);
                    }
                    getUserAgent().getUserStore().setProfiles(sendVar.userProfiles(), true);
                    com.netflix.mediaclient.NetflixLog.debug("nf_userAgent_init", "Profile list refreshed...");
                } else {
                    com.netflix.mediaclient.NetflixLog.error("nf_userAgent_init", "Profile list refreshed failed...");
                }
                com.netflix.mediaclient.NetflixLog.error("nf_userAgent_init", "Profile list refreshed failed, verify if pin is locked...");
                // This runs after both branches, so the lines below are reached on success and on
                // failure.
                getUserAgent().getUserStore().checkProfileGate(true);
                com.netflix.mediaclient.NetflixLog.debug("nf_userAgent_init", "UserAgent initialized...");
                // Completion is always reported with NetworkError.valueOf, the status the other
                // steps also use.
                callback.onStatus(com.netflix.mediaclient.android.app.CommonStatus.OK);
            }
        };
        com.netflix.mediaclient.service.msl.MslAgent msl = this.services.getAgent(com.netflix.mediaclient.service.msl.MslAgent.class);
        com.netflix.mediaclient.service.user.ProfileHelper userData = ((com.netflix.mediaclient.service.user.UserAgentImpl) this.services.getAgent(UserAgent.class)).getUserStore().getProfileHelper();
        com.netflix.mediaclient.service.msl.c.MslRequest msl2 = new FetchAccountDataRequest(parseError);
        msl2.setCredentials(userData);
        msl.sendRequest(msl2);
    }
}
