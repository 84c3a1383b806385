/*
 * Entry points the platform calls to show the menu, sign-in and profile screens, or to react to
 * failures; each failure hook receives the Status describing it.
 */
package com.netflix.mediaclient.ui.api

import android.app.Activity
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserAgent

/**
 * The SDK's screens as the platform reaches them.
 */
interface SdkUiApi {
    /** Shows the games menu bubble over the activity at the given position code. */
    fun createMenuView(userAgent: UserAgent?, activity: Activity, position: Int)

    fun hideNetflixMenu()

    fun showLoginPasswordUi()

    fun showProfileGate(reason: ProfileGateReason)

    fun launchErrorActivityForStatus(status: Status)

    fun onSdkInitFailed(status: Status)

    fun onOfflineTokenExpired(status: Status)
}
