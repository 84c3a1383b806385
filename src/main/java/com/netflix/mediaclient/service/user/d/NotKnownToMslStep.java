/*
 * Recovers a profile that MslAgent does not know, using the saved user's Netflix ids as MSL
 * credentials. Only when the saved user matches the profile id is an account-data request sent;
 * success restores the user guid and profile, renews the SSO token and finishes through
 * refreshProfileList, while failure drops the user. Every path ends by reporting OK to the
 * callback.
 */
package com.netflix.mediaclient.service.user.d;

import com.netflix.mediaclient.android.app.Status;
import com.netflix.mediaclient.service.deviceauth.e.AccountData;
import com.netflix.mediaclient.service.msl.MSLUserCredentialRegistry;
import com.netflix.mediaclient.service.user.ProfileSwitchReason;
import com.netflix.mediaclient.service.user.UserStore;
import com.netflix.mediaclient.service.user.e.FetchAccountDataRequest;

final class NotKnownToMslStep extends BaseAuthStep {
    /**
     * Profile id passed in by createAuthStep and compared against the saved user's id.
     */
    String userId;

    NotKnownToMslStep(com.netflix.mediaclient.service.ServiceProvider serviceProvider, String userId) {
        super(serviceProvider);
        this.userId = userId;
    }

    @Override
    protected final void performStep() {
        final com.netflix.mediaclient.service.msl.MslAgent.SavedUser savedUser = getMslAgent().getSavedUser();
        // With no saved user, or a saved user that is someone else, no request is made: the stored
        // user is dropped and completion is reported at once.
        if (savedUser == null || !this.userId.equals(savedUser.userId)) {
            getUserAgent().dropUnknownUser();
            callback.onStatus(com.netflix.mediaclient.android.app.CommonStatus.OK);
            return;
        }
        final com.netflix.msl.j.NetflixIdUserAuthData mslCredentials = new com.netflix.msl.j.NetflixIdUserAuthData(savedUser.netflixId, savedUser.secureNetflixId);
        FetchAccountDataRequest.FetchAccountCallback recoveryCallback = new FetchAccountDataRequest.FetchAccountCallback() {
            @Override
            public void onResult(AccountData accountData, Status status) {
                if (status.isSuccess()) {
                    com.netflix.mediaclient.NetflixLog.debug("nf_userAgent_init_LastKnownUserIsNoyValid", "User recovery success using " + mslCredentials.getClass().getSimpleName());
                    // Ties the profile helper to the recovered user's id before the profile switch
                    // and token renewal that follow.
                    getUserAgent().getUserStore().getProfileHelper().setUserGuid(savedUser.userId);
                    UserStore userStore = getUserAgent().getUserStore();
                    // The switch is skipped when no profile list is loaded yet; the refresh below
                    // fetches one.
                    if (userStore.getProfiles() != null) {
                        userStore.switchProfile(userId, ProfileSwitchReason.restoreProfile);
                    }
                    getUserAgent().renewSsoToken();
                    // Completion is left to refreshProfileList, so no status is reported here.
                    refreshProfileList();
                    return;
                }
                com.netflix.mediaclient.NetflixLog.debug("nf_userAgent_init_LastKnownUserIsNoyValid", "Failed to refresh credentials using %s!", mslCredentials.getClass().getSimpleName());
                getUserAgent().dropUnknownUser();
                callback.onStatus(com.netflix.mediaclient.android.app.CommonStatus.OK);
            }
        };
        // TokenStore.createUserAuth combines the saved user id, the Netflix-id credentials and the
        // profile helper into the request's credential registry.
        MSLUserCredentialRegistry credentials = com.netflix.mediaclient.service.user.TokenStore.createUserAuth(savedUser.userId, mslCredentials, getUserAgent().getUserStore().getProfileHelper());
        com.netflix.mediaclient.service.msl.c.MslRequest request = new FetchAccountDataRequest(recoveryCallback);
        request.setCredentials(credentials);
        getMslAgent().sendRequest(request);
    }
}
