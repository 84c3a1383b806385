/*
 * Tracks which Netflix screens are visible and reopens the last one that went to the background
 * without finishing when an activity that is not a NetflixActivity starts. onNetflixActivityStart
 * and onNetflixActivityStop keep activeCount, and a stop that drops it to zero records that screen
 * in pendingActivity. onAnyActivityStart later launches the recorded screen and clears it. A new
 * Netflix activity being created, or an explicit finish, clears the pending screen. Relaunching
 * happens only while isSingleTask holds; onCheckUserAuth reads the launch mode of the given
 * activity's component once, and the flag defaults to true until then.
 */
package com.netflix.mediaclient.ui

import android.app.Activity
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import com.netflix.mediaclient.ui.auth.SdkAuthActivity
import com.netflix.mediaclient.ui.errors.SdkErrorActivity
import com.netflix.mediaclient.ui.menu.MenuActivity
import com.netflix.mediaclient.ui.profiles_gate.ProfilesGateActivity
import java.util.concurrent.atomic.AtomicInteger

object NetflixActivityStateManager {
    const val TAG = "netflixActivityState"
    /**
     * Count of Netflix activities between onStart and onStop; a value above zero means Netflix UI
     * is shown.
     */
    private val activeCount = AtomicInteger()
    /**
     * Screen to reopen on the next start of an activity that is not a NetflixActivity; Unknown
     * means there is nothing to reopen.
     */
    private var pendingActivity: NetflixActivityName = NetflixActivityName.Unknown
    private var launchModeRead = false
    private var isSingleTask = true

    enum class NetflixActivityName {
        SdkAuthActivity,
        SdkErrorActivity,
        MenuActivity,
        IdentityActivity,
        ProfilesGateActivity,
        Unknown
    }

    fun onCheckUserAuth(activity: Activity) {
        // Launch mode is read only once. On NameNotFoundException, launchModeRead stays false so a
        // later call retries, and isSingleTask keeps its default of true.
        if (launchModeRead) return
        try {
            val info = activity.packageManager.getActivityInfo(activity.componentName, PackageManager.GET_META_DATA)
            isSingleTask = info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK
            launchModeRead = true
        } catch (e: PackageManager.NameNotFoundException) {

        }
    }

    fun onAnyActivityStart(activity: Activity) {
        val isNetflixActivity = activity is NetflixActivity
        // Netflix activities never trigger a relaunch, and nothing is relaunched unless the launch
        // mode read was singleTask or was never read.
        if(isSingleTask && !isNetflixActivity) {
            if (pendingActivity != NetflixActivityName.Unknown) {
                val activityName = pendingActivity
                // Cleared before launching, so the screen is reopened only once even if more
                // activities that are not Netflix activities start later.
                pendingActivity = NetflixActivityName.Unknown
                when (activityName) {
                    NetflixActivityName.SdkAuthActivity -> {
                        SdkAuthActivity.startSdkAuthActivity(activity)
                    }

                    NetflixActivityName.MenuActivity -> {
                        MenuActivity.startMenuSettingsActivity(activity)
                    }

                    // IdentityActivity has no launcher of its own here and opens the profiles
                    // gate, the same as ProfilesGateActivity.
                    NetflixActivityName.IdentityActivity -> {
                        ProfilesGateActivity.startProfilesGatesActivity(activity)
                    }

                    NetflixActivityName.ProfilesGateActivity -> {
                        ProfilesGateActivity.startProfilesGatesActivity(activity)
                    }

                    NetflixActivityName.SdkErrorActivity -> {
                        SdkErrorActivity.startSdkErrorActivity(activity, null)
                    }

                    else -> {
                        //do nothing
                    }
                }
            }
        }
    }

    fun isNetflixUiShown() = activeCount.get() > 0

    fun onNetflixActivityCreate(netflixActivity: NetflixActivity) {
        pendingActivity = NetflixActivityName.Unknown
    }

    fun onNetflixActivityStart(netflixActivity: NetflixActivity) {
        activeCount.getAndIncrement()
    }

    fun onNetflixActivityStop(netflixActivity: NetflixActivity) {
        // Sampled before decrementing so a drop from one to zero can be told apart. For example,
        // count 2 to 1 when switching between Netflix screens records nothing, while 1 to 0
        // records the stopped screen.
        val isUiShown = isNetflixUiShown()
        activeCount.getAndDecrement()
        // the last visible Netflix activity went to background without finishing
        if (isUiShown && !isNetflixUiShown()) {
            // A screen that is finishing is leaving for good, so it is not marked for reopening.
            if (!netflixActivity.isFinishing) {
                pendingActivity = netflixActivity.netflixActivityName
            }
        }
    }

    fun onNetflixActivityExplicitFinish(netflixActivityName: NetflixActivityName) {
        pendingActivity = NetflixActivityName.Unknown
    }
}
