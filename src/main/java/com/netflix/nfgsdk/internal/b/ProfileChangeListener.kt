package com.netflix.nfgsdk.internal.b

import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener

/**
 * This class features inner listener for Netflix user agent, which handles
 * the events do happen during user's session.
 */
internal class ProfileChangeListener(private val netflixMessaging: NetflixMessagingImpl) : UserStatusListener {

    /**
     * On a successful profile change, sends the stored push token again.
     */
    override fun onProfileChange(success: Boolean) {
        // Only a successful profile change sends the stored token again; onLogin and onLogout do
        // nothing.
        if (success) {
            com.netflix.mediaclient.NetflixLog.debug(
                NetflixMessagingImpl.tagOf(netflixMessaging),
                "UserStatusListener onProfileChange"
            )
            NetflixMessagingImpl.refreshPushToken(netflixMessaging)
        }
    }

    override fun onLogin() {

    }

    override fun onLogout(reason: UserAgent.LogoutReason) {

    }
}
