/*
 * Decides whether a game may start on the online path and reports the outcome through one
 * onCheckUserAuth call. A user who is not signed in is sent to SSO and gets no callback from this
 * check. Otherwise the game session is asked for access. A denial or an exceeded limit shows the
 * error activity and reports that status. A request failure, or an answer with no play token, goes
 * through onCheckGameAccessError. Only an answer with no refusal and a token reports OK.
 */
package com.netflix.nfgsdk.internal;

import android.content.Context;

import com.netflix.mediaclient.StatusCode;
import com.netflix.mediaclient.android.app.NetflixStatus;
import com.netflix.mediaclient.android.app.Status;
import com.netflix.mediaclient.service.NetflixPlatform;
import com.netflix.mediaclient.service.user.UserAgent;
import com.netflix.mediaclient.service.webclient.model.leafs.game.GamingAccessResponse;
import com.netflix.nfgsdk.internal.f.GameAccessCallback;
import com.netflix.nfgsdk.internal.f.GameSession;

/**
 * The online check: a signed-in user's game access is checked with the server, and only a granted
 * access passes; a refusal, an exceeded limit or an answer that grants nothing goes to the error
 * screen. A user who is not fully signed in is handed to the sign-in flow.
 */
public final class OnlineAuthChecker extends AuthChecker {
    public OnlineAuthChecker(Context context, GameAppContext gameAppContext, NetflixPlatform netflixPlatform,
            UserAgent userAgent, GameSession gameSession) {
        super(context, gameAppContext, netflixPlatform, userAgent, gameSession);
    }

    @Override
    public void check(final Callback callback) {
        // Any state other than SignedIn starts SSO and returns without calling the callback, so
        // the caller gets no result from this check on that path.
        if (getUserAgent().getUserState() != UserAgent.UserState.SignedIn) {
            getUserAgent().startSsoFlow();
            return;
        }
        getGameSession().checkGameAccess(new GameAccessCallback() {
            @Override
            public void onCheckGameAccessSuccess(GamingAccessResponse response) {
                Status refusal = null;
                // The denial is checked before the limits, so an answer that carries both reports
                // the denial's status.
                if (response.getAccessDenied() != null) {
                    refusal = response.getAccessDenied().getErrorStatus();
                } else if (response.getLimitsExceeded() != null) {
                    refusal = response.getLimitsExceeded().status();
                }
                if (refusal != null) {
                    getGameAppContext().getSdkUi().launchErrorActivityForStatus(refusal);
                    // The refusal's own status code is reported, and the tag OnlineAccessRefused
                    // tells it apart from a failed request.
                    callback.onCheckUserAuth(refusal.getStatusCode(), "OnlineAccessRefused");
                    return;
                }
                if (response.getNgpToken() == null) {
                    // Only a grant carries the play token: an answer without one (no access node) fails like any error.
                    onCheckGameAccessError(new NetflixStatus(StatusCode.RESPONSE_PARSE_ERROR));
                    return;
                }
                // This line is reached only when there is no refusal and the play token is
                // non-null.
                callback.onCheckUserAuth(StatusCode.OK, "OnlineLoggedIn");
            }

            @Override
            public void onCheckGameAccessError(Status status) {
                // Failed requests, and answers without a token routed here, call onSdkInitFailed
                // instead of launching the error activity.
                getGameAppContext().getSdkUi().onSdkInitFailed(status);
                callback.onCheckUserAuth(status.getStatusCode(), "OnlineAccessCheckFailed");
            }
        });
    }
}
