/*
 * Connects the SDK's messaging callbacks to the platform. Push tokens are saved in preferences and
 * then registered or revoked through the MSL agent. Deep links are tagged and added to the logging
 * context. Messaging events go to MessagingEventTracker. A token can only be sent with an
 * initialized platform and a logged-in user. For tokens that arrive earlier, platformListener
 * reads the stored token again after init and attaches a ProfileChangeListener to the user agent.
 * Each send chooses between register and revoke from the current notification setting.
 */
package com.netflix.nfgsdk.internal.b

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import com.netflix.android.api.msg.NetflixMessaging
import com.netflix.cl.Logger
import com.netflix.cl.model.context.DeepLinkInput
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.PlatformInitListener
import com.netflix.mediaclient.service.msg.RegisterPushConsentRequest
import com.netflix.mediaclient.service.msg.RevokePushConsentRequest
import com.netflix.mediaclient.service.msl.MslAgent
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.mediaclient.util.StringUtils
import com.netflix.nfgsdk.internal.GameAppContext
import com.netflix.nfgsdk.internal.NetflixSdkImpl

/**
 * Receives push tokens, deep links and messaging events from the SDK, and sends the token once a
 * user is logged in.
 */
internal class NetflixMessagingImpl(private val netflixSdk: NetflixSdkImpl) : NetflixMessaging {

    /**
     * Used as the log tag here and by ProfileChangeListener through tagOf.
     */
    private val pushSource = "nf_push"
    /**
     * The platform and the app context are taken from the SDK once, at construction, and used for
     * every later send and preference access.
     */
    private val netflixPlatform: NetflixPlatform = netflixSdk.netflixPlatform

    private val gameAppContext: GameAppContext = netflixSdk.gameAppContext
    /**
     * This context is used for the token preference, the notification check and both MSL requests.
     */
    private val applicationContext: Context = gameAppContext.getAppContext()

    /**
     * Each messaging instance has its own tracker, so the queue of events tracked before init
     * belongs to this object.
     */
    private val eventTracker = MessagingEventTracker(netflixPlatform)

    /**
     * On platform initialisation, watches profile changes and sends whatever token onPushToken
     * stored while it could not send it.
     */
    private val platformListener = object : PlatformInitListener {

        override fun onInitialized(agent: UserAgent) {
            com.netflix.mediaclient.NetflixLog.info(pushSource, "NetflixPlatformListener onInitialized")
            // The profile listener is attached before the stored token is sent, so it is already
            // in place when the first send attempt runs.
            attachListener(this@NetflixMessagingImpl, agent)
            refreshPushToken(this@NetflixMessagingImpl)
        }

        // If init fails, no profile listener is attached and a stored token stays unsent.
        override fun onInitFailed(res: Status) {}
    }

    /**
     * Registering at construction lets a token stored before the platform was ready still be sent
     * later.
     */
    init {
        netflixSdk.netflixPlatform.addInitListener(platformListener)
    }

    companion object {

        /**
         * Reads the stored push token and, if there is one, sends it to the server.
         *
         * @param netflixMessaging The Netflix Messaging instance.
         */
        fun refreshPushToken(netflixMessaging: NetflixMessagingImpl) {
            // Null when no token was ever stored, in which case nothing is sent.
            val pushToken: String? = PreferenceUtils.getStringPref(
                netflixMessaging.applicationContext,
                "nf_push_token",
                null
            );
            // When the stored value is null, nothing is sent, so there is no MSL request.
            if (pushToken != null) {
                netflixMessaging.sendPushToken(pushToken)
            }
        }

        /**
         * @return Push source tag
         */
        fun tagOf(netflixMessaging: NetflixMessagingImpl): String {
            return netflixMessaging.pushSource
        }

        /**
         * This method just place a user status listener to get notified
         * about logins and user profile switches.
         */
        private fun attachListener(
            netflixMessaging: NetflixMessagingImpl,
            userAgent: UserAgent?
        ) {

            val profileChangeListener = ProfileChangeListener(netflixMessaging)
            // With a null agent nothing is attached and no error is raised.
            userAgent?.addListener(profileChangeListener)
        }
    }

    private fun registerPushToken(pushToken: String, mslAgent: MslAgent) {
        // The outcome is only logged. A failed registration is not retried here, and the token
        // stays in preferences for the next refresh.
        mslAgent.sendRequest(
            RegisterPushConsentRequest(
                pushToken,
                applicationContext,
                object : RegisterPushConsentRequest.ResponseCallback {

                    override fun onFailure(status: Status?) {
                        com.netflix.mediaclient.NetflixLog.info(pushSource, "onRegisterPushDeviceTokenFailure %s", status)
                    }

                    override fun onSuccess() {
                        com.netflix.mediaclient.NetflixLog.info(pushSource, "onRegisterPushDeviceTokenSuccessful")
                    }
                }
            )
        )
    }

    /**
     * For a logged-in user, registers the push token with the server when notifications
     * are enabled, otherwise revokes push consent.
     *
     * @param pushDeviceToken The push device token.
     */
    private fun sendPushToken(pushDeviceToken: String) {
        // A missing service or a logged-out user ends the send quietly. The token stays stored and
        // is tried again on the next initialisation or successful profile change.
        val userAgent: UserAgent =
            netflixPlatform.serviceProvider.getAgent(UserAgent::class.java)
                ?: return
        if (!userAgent.isUserLoggedIn) {
            return
        }
        val mslAgent: MslAgent =
            netflixPlatform.serviceProvider.getAgent(MslAgent::class.java)
                ?: return
        // The notification setting is read on every send, so a later refresh with notifications
        // turned off revokes consent for the same token.
        if (NotificationManagerCompat.from(applicationContext).areNotificationsEnabled()) {
            // When notifications are enabled the token is registered, and when they are disabled
            // the same token is revoked.
            registerPushToken(pushDeviceToken, mslAgent)
        } else {
            revokePushConsent(pushDeviceToken, mslAgent)
        }
    }

    private fun revokePushConsent(
        pushDeviceToken: String,
        mslAgent: MslAgent
    ) {
        // As with registration, the result is only logged and the stored token is left in place.
        mslAgent.sendRequest(
            RevokePushConsentRequest(
                pushDeviceToken, applicationContext, object : RevokePushConsentRequest.ResponseCallback {

                    override fun onFailure(status: Status?) {

                        com.netflix.mediaclient.NetflixLog.info(pushSource,
                            "onRevokePushConsentFailure %s", status)
                    }

                    override fun onSuccess() {
                        com.netflix.mediaclient.NetflixLog.info(pushSource,
                            "onRevokePushConsentSuccessful")
                    }
                }
            )
        )
    }

    /**
     * Appends the processedByGame flag to the deep link and adds it to the logging context.
     */
    override fun onDeeplinkReceived(deepLinkURL: String, processedByGame: Boolean) {
        // When this returns true the deep link is not added to the logging context.
        if (StringUtils.isBlank(deepLinkURL)) {
            return
        }

        // Worked example: "path?a=1" with true becomes "path?a=1&processedByGame=true", and "path"
        // with false becomes "path?processedByGame=false".
        val modifiedDLUrl = StringBuilder(deepLinkURL)
        // A "?" anywhere in the URL makes the flag be joined with "&".
        if (deepLinkURL.contains("?")) {
            modifiedDLUrl.append("&")
        } else {
            modifiedDLUrl.append("?")
        }

        modifiedDLUrl.append("processedByGame=").append(processedByGame)
        // Every deep link is added with the same fixed 1.0 value alongside the tagged URL.
        Logger.addContext(DeepLinkInput(modifiedDLUrl.toString(), 1.0))
    }

    /**
     * Called by the SDK when a push token is received.
     *
     * @param token The push device token.
     */
    override fun onPushToken(token: String) {
        // The token is stored first so a refresh can send it later, even when it is not sent now.
        PreferenceUtils.putStringPref(applicationContext, "nf_push_token", token)
        // Before init the token is only stored. platformListener's refresh sends it once the
        // platform is initialized.
        if (netflixPlatform.isInitialized) {
            sendPushToken(token)
        }
    }

    /**
     * Called by the SDK when a messaging event is received.
     *
     * @param eventType The messaging event type.
     * @param stringifiedPayload The event payload as a JSON string.
     */
    override fun onMessagingEvent(eventType: NetflixMessaging.MessagingEventType, stringifiedPayload: String) {
        // The payload string is passed on unchanged. Any parsing happens in the tracker.
        eventTracker.track(eventType, stringifiedPayload)
    }
}
