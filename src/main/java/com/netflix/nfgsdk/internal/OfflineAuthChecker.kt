package com.netflix.nfgsdk.internal

import android.content.Context
import com.netflix.mediaclient.NetflixLog
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.UserAgent

class OfflineAuthChecker(
    context: Context,
    gameAppContext: GameAppContext,
    netflixPlatform: NetflixPlatform,
    userAgent: UserAgent,
    gameSession: com.netflix.nfgsdk.internal.f.GameSession
) : AuthChecker(context, gameAppContext, netflixPlatform, userAgent, gameSession) {
    /**
     * Only a SignedIn user can continue. The callback fires only when the offline token is still valid.
     * A signed-in user who fails it gets onOfflineTokenExpired, and any other state gets
     * onSdkInitFailed.
     */
    override fun check(callback: AuthChecker.Callback) {
        if (NetflixLog.loggingEnabled()) {
            getUserAgent().userState
        }

        if (getUserAgent().userState == UserAgent.UserState.SignedIn) {
            if (getGameSession().isOfflineTokenValid()) {
                callback.onCheckUserAuth(StatusCode.OK, "OfflineAlreadyLoggedIn") // proceed with offline init
                return
            }
            getGameAppContext().getSdkUi().onOfflineTokenExpired(com.netflix.mediaclient.android.app.CommonStatus.OFFLINE_TOKEN_EXPIRED as Status)
            return
        }
        getGameAppContext().getSdkUi().onSdkInitFailed(com.netflix.mediaclient.android.app.CommonStatus.NO_CONNECTIVITY as Status)
    }
}
