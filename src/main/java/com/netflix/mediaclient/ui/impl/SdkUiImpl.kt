/*
 * Implements SdkUiApi by starting the SDK's activities from the application context and by
 * managing one menu popup. Popup work is posted to the main handler, so createMenuView and
 * hideNetflixMenu may be called from any thread. menu is only read and written inside those posted
 * blocks, on the main thread.
 */
package com.netflix.mediaclient.ui.impl

import android.app.Activity
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.api.ProfileGateReason
import com.netflix.mediaclient.ui.api.SdkUiApi
import com.netflix.mediaclient.ui.auth.SdkAuthActivity
import com.netflix.mediaclient.ui.errors.SdkErrorActivity
import com.netflix.mediaclient.ui.game.GamesMenuPopupWindow
import com.netflix.mediaclient.ui.profiles_gate.ProfilesGateActivity
import com.netflix.mediaclient.util.ThreadUtils
import com.netflix.mediaclient.util.SdkErrorArgs
import com.netflix.nfgsdk.internal.PlatformClientContext

/**
 * The SDK's screens, opened for the game whose context this holds.
 */
class SdkUiImpl(private val clientContext: PlatformClientContext) : SdkUiApi {
    /**
     * Created on the first createMenuView with that call's activity and reused afterwards.
     */
    private var menu: GamesMenuPopupWindow? = null

    override fun createMenuView(userAgent: UserAgent?, activity: Activity, position: Int) {
        ThreadUtils.MAIN_HANDLER.post {
            // One bubble at a time: the one popup, which follows the game's activity, moves to a new request.
            val popup = menu ?: GamesMenuPopupWindow(activity).also { menu = it }
            popup.dismiss()
            popup.show(userAgent, activity, position)
        }
    }

    override fun hideNetflixMenu() {
        // Does nothing if no menu was ever created.
        ThreadUtils.MAIN_HANDLER.post { menu?.dismiss() }
    }

    override fun showLoginPasswordUi() {
        SdkAuthActivity.startSdkAuthActivity(clientContext.appContext)
    }

    override fun showProfileGate(reason: ProfileGateReason) {
        ProfilesGateActivity.startProfilesGatesActivity(clientContext.appContext)
    }

    /**
     * Only the status code reaches the error screen.
     */
    override fun launchErrorActivityForStatus(status: Status) {
        SdkErrorActivity.startSdkErrorActivity(
            clientContext.appContext,
            SdkErrorArgs.createExtras(status.statusCode)
        )
    }

    /**
     * Both failures open the same error screen, keyed by their status code.
     */
    override fun onSdkInitFailed(status: Status) {
        launchErrorActivityForStatus(status)
    }

    override fun onOfflineTokenExpired(status: Status) {
        launchErrorActivityForStatus(status)
    }
}
