/*
 * Finds the profile in the user store and sends a ProfileSwitchRequest with the guid and PIN
 * through the MSL agent. On success the returned values are written onto that same profile object
 * before it goes to becomeCurrent. Success and error results are posted to the handler, but an
 * unknown guid is completed at once on the calling thread.
 */
package com.netflix.mediaclient.service.user;

import android.os.Handler;

import com.netflix.mediaclient.StatusCode;
import com.netflix.mediaclient.android.app.NetflixStatus;
import com.netflix.mediaclient.android.app.Status;
import com.netflix.mediaclient.service.d.LoggingAgent;
import com.netflix.mediaclient.service.user.e.ProfileSwitchRequest;
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile;

/**
 * Online profile switch (ngpProfileSwitch): the profile gets its gamer access token, gamer profile
 * id and logging id and becomes current, and the MSL agent knows the user the answer authenticates;
 * the events logged for the previous profile are flushed first. Listeners hear of the change.
 */
final class ProfileSwitchWorkflow extends BaseWorkflow {
    private final LoggingAgent loggingAgent;

    ProfileSwitchWorkflow(Handler handler, UserAgentImpl userAgent, com.netflix.mediaclient.service.msl.MslAgent mslAgent,
            LoggingAgent loggingAgent) {
        super(handler, userAgent, mslAgent);
        this.loggingAgent = loggingAgent;
    }

    /** Switches to the profile; the PIN is null for a profile without one. */
    void selectProfile(final String profileGuid, String pin, final UserAgentCallback callback) {
        final UserProfile profile = userStore.findProfile(profileGuid);
        if (profile == null) {
            // This failure is not posted, unlike the request's results, so the callback runs
            // before selectProfile returns.
            complete(new NetflixStatus(StatusCode.USER_SIGNIN_FAILURE_DEFAULT), null, callback);
            return;
        }
        ProfileSwitchRequest request = new ProfileSwitchRequest(profileGuid, pin, new ProfileSwitchRequest.ProfileSwitchCallback() {
            @Override
            public void onSuccess(String accessToken, String gamerProfileId, String loggingId, String userId) {
                // All three setters run before becomeCurrent, so the profile is complete when it
                // is made current; if any value were null, needsProfileSelection would still
                // report the profile as needing selection.
                handler.post(() -> {
                    profile.setGamerAccessToken(accessToken);
                    profile.setGamerProfileId(gamerProfileId);
                    profile.setLoggingId(loggingId);
                    if (userId != null) {
                        // The answer authenticates the new profile's user.
                        mslAgent.addUser(userId);
                    }
                    // When the answer names no user, the profile guid is passed as the user id
                    // instead; for example, a null userId with guid P passes P.
                    becomeCurrent(userId != null ? userId : profileGuid, profile, loggingAgent, callback);
                });
            }

            @Override
            public void onError(Status status) {
                // The request's status goes to complete unchanged, with no profile.
                handler.post(() -> complete(status, null, callback));
            }
        });
        // Sent for the user switching, as far as the store knows one.
        request.setCredentials(userStore.getProfileHelper());
        // The request is sent from the calling thread; only the answers move to the handler.
        mslAgent.sendRequest(request);
    }
}
