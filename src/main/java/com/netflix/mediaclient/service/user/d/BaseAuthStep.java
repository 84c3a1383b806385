/*
 * Shared base for the user-initialization steps that HkdfGenerator.createAuthStep picks between. A
 * subclass supplies performStep, which setCallback runs right after storing the callback, so a
 * step is started only by calling setCallback. The config, MSL and user agents are looked up from
 * the ServiceProvider on each call. refreshProfileList gives subclasses a common way to finish: it
 * fetches account data over MSL with the stored profile credentials, updates the profile list,
 * checks the profile gate and then reports to the callback.
 */
package com.netflix.mediaclient.service.user.d;

import com.netflix.mediaclient.android.app.Status;
import com.netflix.mediaclient.service.deviceauth.e.AccountData;
import com.netflix.mediaclient.service.user.UserAgent;
import com.netflix.mediaclient.service.user.e.FetchAccountDataRequest;

abstract class BaseAuthStep implements AuthStep {
    /**
     * Current profile id, read once when the step is built.
     */
    private String userId;
    private com.netflix.mediaclient.service.ServiceProvider services;
    protected StatusCallback callback;

    protected abstract void performStep();

    BaseAuthStep(com.netflix.mediaclient.service.ServiceProvider serviceProvider) {
        this.services = serviceProvider;
        this.userId = ((com.netflix.mediaclient.service.user.UserAgentImpl) this.services.getAgent(UserAgent.class)).getUserStore().getCurrentProfileId();
    }

    @Override
    public final void setCallback(StatusCallback callback) {
        // Stored before performStep runs because subclasses may call callback.onStatus
        // synchronously from inside it.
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
     * Finishes a step asynchronously: the callback fires from the request's result handler, not
     * before this method returns.
     */
    public final void refreshProfileList() {
        FetchAccountDataRequest.FetchAccountCallback profileListCallback = new FetchAccountDataRequest.FetchAccountCallback() {
            @Override
            public void onResult(AccountData accountData, Status status) {
                if (status.isSuccess()) {
                    if (com.netflix.mediaclient.NetflixLog.loggingEnabled()) {
                        com.netflix.mediaclient.NetflixLog.debug("nf_userAgent_init", "Account data fetched for profile list refresh: " + accountData);
                    }
                    // Profiles are replaced only on a successful fetch; on failure the previous
                    // list stays as it was.
                    getUserAgent().getUserStore().setProfiles(accountData.userProfiles(), true);
                    com.netflix.mediaclient.NetflixLog.debug("nf_userAgent_init", "Profile list refreshed...");
                } else {
                    com.netflix.mediaclient.NetflixLog.error("nf_userAgent_init", "Profile list refreshed failed...");
                }
                com.netflix.mediaclient.NetflixLog.error("nf_userAgent_init", "Profile list refreshed failed, verify if pin is locked...");
                // Runs on both outcomes and after any profile update, so the gate check sees
                // whatever list the fetch produced.
                getUserAgent().getUserStore().checkProfileGate(true);
                com.netflix.mediaclient.NetflixLog.debug("nf_userAgent_init", "UserAgent initialized...");
                // Completion is always reported with CommonStatus.OK, the status the other
                // steps also use.
                callback.onStatus(com.netflix.mediaclient.android.app.CommonStatus.OK);
            }
        };
        com.netflix.mediaclient.service.msl.MslAgent msl = this.services.getAgent(com.netflix.mediaclient.service.msl.MslAgent.class);
        // The request authenticates with the user store's ProfileHelper, that is, the current
        // user's stored credentials.
        com.netflix.mediaclient.service.user.ProfileHelper credentials = ((com.netflix.mediaclient.service.user.UserAgentImpl) this.services.getAgent(UserAgent.class)).getUserStore().getProfileHelper();
        com.netflix.mediaclient.service.msl.c.MslRequest request = new FetchAccountDataRequest(profileListCallback);
        request.setCredentials(credentials);
        msl.sendRequest(request);
    }
}
