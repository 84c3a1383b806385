/*
 * Builds status objects from server reasons. Each factory creates a fresh status, picks its code
 * and sets its message. accessDenied and limitsExceeded prefer the server's localized text and
 * fall back to the raw action or reason, while SsoTokenRenewal.failure always uses the reason as
 * given. No state is kept between calls.
 */
package com.netflix.mediaclient.service.user.e;

import android.content.Context;

import com.netflix.mediaclient.StatusCode;
import com.netflix.mediaclient.android.app.NetflixStatus;
import com.netflix.mediaclient.service.webclient.model.leafs.game.LocalizedStrings;

/**
 * Turns the reasons the server gives for refusing or limiting game access, or for not renewing an
 * SSO token, into statuses; the server's localized text, when sent, becomes the status message.
 */
public final class ServerReasonStatus {
    /** The access-denied action asking for a newer app. */
    private static final String ACTION_UPDATE_APP = "UPDATE_APP";

    private ServerReasonStatus() {
    }

    /** @return the status of an access-denied answer with the server's action. */
    public static NetflixStatus accessDenied(Context context, String action, LocalizedStrings localizedStrings) {
        // Only an exact, case-sensitive UPDATE_APP selects the update-required code; any other
        // action, null included, gives plain access denied.
        NetflixStatus status = new NetflixStatus(ACTION_UPDATE_APP.equals(action)
                ? StatusCode.NGP_ACCESS_APP_UPDATE_REQUIRED : StatusCode.NGP_ACCESS_DENIED);
        status.setMessage(message(action, localizedStrings));
        return status;
    }

    /** @return the status of an answer whose limits were exceeded for the reason given. */
    public static NetflixStatus limitsExceeded(Context context, String reason, LocalizedStrings localizedStrings) {
        NetflixStatus status = new NetflixStatus(StatusCode.NGP_ACCESS_LIMITS_EXCEEDED);
        status.setMessage(message(reason, localizedStrings));
        return status;
    }

    /** Turns the reason an SSO token was not renewed into a status. */
    public static final class SsoTokenRenewal {
        private SsoTokenRenewal() {
        }

        /** @return the renew failure status carrying the server's reason. */
        public static NetflixStatus failure(String reason) {
            NetflixStatus status = new NetflixStatus(StatusCode.RENEW_SSO_TOKEN_FAILURE);
            status.setMessage(reason);
            return status;
        }
    }

    private static String message(String reason, LocalizedStrings localizedStrings) {
        // Falls back to the raw reason when the strings object or its value is null; for example,
        // a null localizedStrings with action UPDATE_APP leaves UPDATE_APP as the message.
        return localizedStrings != null && localizedStrings.value != null ? localizedStrings.value : reason;
    }
}
