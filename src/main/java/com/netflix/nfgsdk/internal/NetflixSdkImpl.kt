/*
 * Implements the NetflixSdk interface that the game calls. Construction sets up crash reporting,
 * turns logging off when the manifest asks for it, and creates the platform and the event
 * dispatcher. checkUserAuth registers an init listener and starts platform init. When the user
 * agent arrives, the class stores it and the game session, adds one logout and profile listener,
 * and runs an online or offline auth check chosen by connectivity. Successful checks and user
 * status changes rebuild sdkState from the agent and send it through eventDispatcher. The other
 * methods forward to the crash reporter, the event logger or the SDK UI.
 */
package com.netflix.nfgsdk.internal

import android.app.Activity
import android.content.pm.PackageManager
import com.netflix.android.api.common.CrashReporterConfig
import com.netflix.android.api.events.NetflixSdkEventHandler
import com.netflix.android.api.netflixsdk.Locale
import com.netflix.android.api.netflixsdk.NetflixSdk
import com.netflix.android.api.netflixsdk.NetflixSdkState
import com.netflix.cl.Logger
import com.netflix.cl.model.context.game.GameTextLocale
import com.netflix.cl.model.event.discrete.game.PlayerStateRequested
import com.netflix.mediaclient.NetflixLog
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.a.CrashReporterHolder
import com.netflix.mediaclient.service.d.CrashReporter
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.nfgsdk.internal.e.JsonEvent

class NetflixSdkImpl(val gameAppContext: GameAppContext) : NetflixSdk {
    /**
     * Null until the platform reports the user agent as initialized; runAuthCheck requires it to
     * be set.
     */
    private var gameSession: com.netflix.nfgsdk.internal.f.GameSession? = null
    internal var userAgent: UserAgent? = null
    /**
     * Guards the one-time state build and listener registration in onUserAgentInitialized.
     */
    private var isFirstUserAgentInit = true
    val netflixPlatform: NetflixPlatform
    internal val eventDispatcher: SdkEventDispatcher
    /**
     * Starts empty and is replaced each time SdkStateBuilder.build runs, which is given the
     * previous state.
     */
    internal var sdkState: NetflixSdkState

    init {
        // The crash reporter is initialized before anything else in construction, so failures in
        // the later setup can be reported.
        CrashReporterHolder.orDefault().initialize(gameAppContext.getAppContext())
        try {
            val metaData = gameAppContext.getAppContext().packageManager
                .getApplicationInfo(gameAppContext.packageName, PackageManager.GET_META_DATA).metaData
            // The flag defaults to false, so logging stays on when the metadata or the key is
            // absent.
            if (metaData != null && metaData.getBoolean("com.netflix.nfgsdk.ngpDisableLogs", false)) {
                NetflixLog.disable()
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            // If the package's own info cannot be read, logging is turned off as well.
            NetflixLog.disable()
        }
        PreferenceLogger.dumper.logPreferences(gameAppContext.getAppContext())
        val context = gameAppContext.getAppContext()
        CrashReporter.installUncaughtHandler(com.netflix.mediaclient.service.d.c.CrashReportHandler(context))
        netflixPlatform = NetflixPlatformProvider.INSTANCE.createNetflixPlatform(gameAppContext)
        // SdkEventDispatcher takes netflixPlatform, so the platform must be created first.
        eventDispatcher = SdkEventDispatcher(netflixPlatform)
        sdkState = NetflixSdkState(null, null)
    }

    private fun onUserAgentInitialized(agent: UserAgent) {
        userAgent = agent
        // The agent and session are refreshed on every initialization, even when the listener
        // setup below is skipped.
        gameSession = netflixPlatform.serviceProvider
            .getAgent(com.netflix.nfgsdk.internal.f.GameSession::class.java)
        // State and logout listener are set up only on the first initialization
        if (isFirstUserAgentInit) {
            // A later initialization, such as one started by another checkUserAuth call, does not
            // add a second listener to the agent.
            isFirstUserAgentInit = false
            sdkState = SdkStateBuilder.build(agent, sdkState)
            agent.addListener(object : UserStatusListener {
                override fun onLogin() {}

                override fun onLogout(reason: UserAgent.LogoutReason) {
                    // Any failure to hide the menu is logged and swallowed, so the logout still
                    // reaches the notification logic below.
                    try {
                        gameAppContext.getSdkUi().hideNetflixMenu()
                    } catch (e: Throwable) {
                        NetflixLog.error("nf_nfgSdk", e, "Failed hideNetflixMenu!")
                    }
                    // An MSL logout while nfg callbacks are disabled is only logged; every other
                    // logout reason is dispatched to handlers.
                    if (reason == UserAgent.LogoutReason.MSL
                        && !netflixPlatform.serviceProvider.getNfgCallbacks().isEnabled()
                    ) {
                        if (NetflixLog.loggingEnabled()) {
                            NetflixLog.info("nf_nfgSdk", "onLogout not sending logoutReason=%s", reason)
                        }
                    } else {
                        notifyUserStateChange("OnLogout $reason")
                    }
                }

                override fun onProfileChange(changed: Boolean) {
                    if (changed) {
                        notifyUserStateChange("onProfileChange")
                    }
                }
            })
        }
    }

    private fun notifyUserStateChange(reason: String) {
        requireNotNull(userAgent != null) { "You should never call this before userAgent init" }
        // The new state is built from the current agent and the previous state, then handed to
        // every registered handler.
        sdkState = SdkStateBuilder.build(userAgent, sdkState)
        eventDispatcher.onUserStateChange(sdkState)
    }

    fun runAuthCheck(callback: AuthChecker.Callback) {
        val context = gameAppContext.getAppContext()
        // Both values are set only by onUserAgentInitialized; calling this earlier throws a
        // NullPointerException.
        val agent = userAgent!!
        val session = gameSession!!
        // OnlineAuthChecker is used when the device is online, otherwise
        // OfflineAuthChecker.
        val authChecker: AuthChecker = if (com.netflix.mediaclient.util.NetworkUtils.isNetworkConnected(context)) {
            OnlineAuthChecker(context, gameAppContext, netflixPlatform, agent, session)
        } else {
            OfflineAuthChecker(context, gameAppContext, netflixPlatform, agent, session)
        }
        authChecker.check(callback)
    }

    override fun checkUserAuth(activity: Activity) {
        // On the first call the session is usually still null, so the event may carry no session
        // id.
        Logger.logEvent(PlayerStateRequested(gameSession?.getSessionId()))
        NetflixActivityStateManager.onCheckUserAuth(activity)
        netflixPlatform.serviceProvider.getActivityLifecycle().trackActivity(activity)
        val initListener = object : com.netflix.mediaclient.service.PlatformInitListener {
            private fun onCheckAuthDone(statusCode: StatusCode, reason: String) {
                NetflixLog.warn("nf_nfgSdk", "onCheckAuthDone %s", reason)
                // Fails unless the auth result is delivered on the main thread.
                com.netflix.mediaclient.util.ThreadUtils.assertMainThread()
                // Listeners are notified only when the status passes isSuccess. A failed check
                // changes no state.
                if (statusCode.isSuccess) {
                    notifyUserStateChange(reason)
                }
            }

            override fun onInitialized(agent: UserAgent) {
                if (NetflixLog.loggingEnabled()) {
                    NetflixLog.info("nf_nfgSdk", "onInitialized")
                }
                onUserAgentInitialized(agent)
                // If the activity is gone, both the auth check and the deep-link capture are
                // skipped, but the agent is still stored.
                if (com.netflix.mediaclient.service.InitializationAgentResult.isActivityGone(activity)) {
                    if (NetflixLog.loggingEnabled()) {
                        NetflixLog.warn("nf_nfgSdk", "doAuthCheck:: abort, activity %s destroyed...", activity)
                    }
                    return
                }
                runAuthCheck(object : AuthChecker.Callback() {
                    override fun onCheckUserAuth(statusCode: StatusCode, reason: String) {
                        onCheckAuthDone(statusCode, reason)
                    }
                })
                // The deep-link context is taken from the activity's intent after the auth check
                // has been started.
                com.netflix.nfgsdk.internal.DeepLinkContextHolder.setFromIntent(activity.intent)
            }

            override fun onInitFailed(status: Status) {
                if (NetflixLog.loggingEnabled()) {
                    NetflixLog.info("nf_nfgSdk", "onInitializationFailed")
                }
                // Init failure is reported only to the SDK UI; sdkState and the event handlers are
                // not touched.
                gameAppContext.getSdkUi().onSdkInitFailed(status)
            }
        }
        // The listener is registered before netflixPlatform.startInit() runs, so it is in place for
        // that call.
        netflixPlatform.addInitListener(initListener)
        netflixPlatform.startInit()
    }

    override fun getCrashReporterConfig(): CrashReporterConfig {
        return CrashReporterHolder.orDefault().getConfig(gameAppContext.getAppContext())
    }

    override fun getSdkVersion(): String {
        return "0.9.1+2814.2cd86a2c"
    }

    override fun hideNetflixAccessButton(activity: Activity) {
        // Delegates to hideNetflixMenu and has no behavior of its own.
        hideNetflixMenu(activity)
    }

    override fun hideNetflixMenu(activity: Activity) {
        NetflixActivityStateManager.onCheckUserAuth(activity)
        gameAppContext.getSdkUi().hideNetflixMenu()
    }

    override fun leaveBreadcrumb(breadcrumb: String) {
        CrashReporterHolder.orDefault().record(breadcrumb)
    }

    override fun logHandledException(throwable: Throwable) {
        // The throwable goes to both crash reporting paths.
        CrashReporterHolder.orDefault().logThrowable(throwable)
        CrashReporter.logHandledException(throwable)
    }

    override fun sendCLEvent(name: String, data: String) {
        Logger.logEvent(JsonEvent(name, data))
    }

    override fun setLocale(locale: Locale?) {
        // Parts are joined with "_" only between present parts, e.g. en, US, null gives "en_US";
        // en, null, x gives "en_x"; null, US, v gives "US_v"; null, null, v gives "v".
        val localeTag = if (locale == null) {
            ""
        } else {
            val builder = StringBuilder()
            val language = locale.language
            var hasLanguage = false
            var needsSeparator = true
            if (language != null) {
                builder.append(language)
                hasLanguage = true
            }
            val country = locale.country
            if (country != null) {
                if (hasLanguage) {
                    builder.append("_")
                }
                builder.append(country)
            } else {
                // With no country, a separator before the variant is needed only if a language was
                // written.
                needsSeparator = hasLanguage
            }
            val variant = locale.variant
            if (variant != null) {
                if (needsSeparator) {
                    builder.append("_")
                }
                builder.append(variant)
            }
            builder.toString()
        }
        // The tag is added as logging context, not applied to the UI.
        Logger.addContext(GameTextLocale(localeTag))
    }

    override fun showNetflixAccessButton(activity: Activity) {
        // Uses the fixed position 2 for the menu.
        showNetflixMenu(activity, 2)
    }

    override fun showNetflixMenu(activity: Activity, position: Int) {
        NetflixActivityStateManager.onCheckUserAuth(activity)
        // The menu receives userAgent as it is now, which is null before initialization completes.
        gameAppContext.getSdkUi().createMenuView(userAgent, activity, position)
    }

    fun setEventHandler(handler: NetflixSdkEventHandler) {
        eventDispatcher.addEventHandler(handler)
    }
}
