/*
 * Checks the stored profile on this device and, if it passes, hands it to the shared becomeCurrent
 * step without sending any request. Every outcome, including a refusal, reaches the callback
 * through a post to the handler, never inside this call.
 */
package com.netflix.mediaclient.service.user;

import android.os.Handler;

import com.netflix.mediaclient.StatusCode;
import com.netflix.mediaclient.android.app.NetflixStatus;
import com.netflix.mediaclient.service.d.LoggingAgent;
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile;

/**
 * Profile switch without a connection: only a profile that already holds the gamer access token,
 * gamer profile id and logging id of an earlier switch, and has no PIN, can become current; any
 * other ends in NO_CONNECTIVITY.
 */
final class OfflineProfileSwitchWorkflow extends BaseWorkflow {
    /**
     * Handed on to becomeCurrent along with the chosen profile.
     */
    private final LoggingAgent loggingAgent;

    OfflineProfileSwitchWorkflow(Handler handler, UserAgentImpl userAgent, com.netflix.mediaclient.service.msl.MslAgent mslAgent,
            LoggingAgent loggingAgent) {
        super(handler, userAgent, mslAgent);
        this.loggingAgent = loggingAgent;
    }

    /** Switches to the profile; a PIN cannot be checked offline, so PIN-locked profiles are refused. */
    void selectProfile(final String profileGuid, String pin, final UserAgentCallback callback) {
        final UserProfile profile = userStore.findProfile(profileGuid);
        // needsProfileSelection is true when any of the three values is null, so a profile that
        // was never switched to online fails here as well.
        if (profile == null || UserAgentHelper.needsProfileSelection(profile) || profile.isProfilePinLocked()) {
            handler.post(() -> complete(new NetflixStatus(StatusCode.NO_CONNECTIVITY), null, callback));
            return;
        }
        // The user id comes from the profile helper's current guid rather than from the profile,
        // because offline there is no server answer to supply one.
        handler.post(() -> becomeCurrent(userStore.getProfileHelper().getUserId(), profile, loggingAgent, callback));
    }
}
