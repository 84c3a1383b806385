/*
 * Full-screen error screen that rebuilds error arguments from the launching intent plus the last
 * stored error code, shows them in an SdkErrorFragment, and records the new status code in
 * preferences. The fragment reports the user's choice through the Listener methods, and each one
 * hands off to a base-class action such as re-checking auth, opening the Play Store or killing the
 * app. When there is no error to show, the activity closes at once.
 */
package com.netflix.mediaclient.ui.errors

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.mediaclient.util.SdkErrorArgs
import com.netflix.nfgsdk.R

class SdkErrorActivity : SdkBaseActivity(),
    SdkErrorFragment.Listener {

    override val netflixActivityName = NetflixActivityStateManager.NetflixActivityName.SdkErrorActivity

    override fun onBackPressed() {
        // No back action in this activity
        // When user press back, send to background
        moveTaskToBack(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is read before the args are built because it is the fallback passed to
        // SdkErrorArgs.fromIntent. It defaults to INTERNAL_ERROR's value when nothing has been
        // stored.
        val lastErrorCodeValue = SdkErrorActivity.getLastErrorCodeValue(this)

        SdkErrorArgs.fromIntent(intent, lastErrorCodeValue).let {
            if (it.hasError()) {
                setContentView(R.layout.sdk_error_activity)
                supportFragmentManager.beginTransaction()
                    .replace(
                        R.id.container,
                        SdkErrorFragment.newInstance(it),
                        "SdkErrorFragment"
                    )
                    .commitNow()
                // commitNow adds the fragment synchronously, so it is in place before onCreate
                // returns.
                val statusCode = it.getStatusCode()

                // Stored so that the next launch can use this code as its fallback.
                SdkErrorActivity.putLastErrorCodeValue(this, statusCode)
            } else {
                finish()
                return
            }
        }
    }

    override fun onRetry() {
        doCheckAuth()
    }

    override fun onFinish() {
        finish()
    }

    override fun onGoPlayStoreAndRetry() {
        goPlayStoreAndCheckAuth()
    }

    override fun onKillApp(reason: String) {
        killApp(reason)
    }

    companion object {

        const val TAG = "SdkErrorActivity"

        fun startSdkErrorActivity(
            context: Context,
            extras: Bundle?
        ) {
            Intent(
                context,
                SdkErrorActivity::class.java
            ).also { intent ->
                intent.flags =
                    Intent.FLAG_ACTIVITY_NEW_TASK
                extras?.let {
                    intent.putExtras(it)
                }
                context.startActivity(intent)
            }
        }

        fun getLastErrorCodeValue(context: Context): Int {
            return PreferenceUtils.getIntPref(
                context,
                "lastErrorCode",
                StatusCode.INTERNAL_ERROR.getValue()
            )
        }

        fun putLastErrorCodeValue(context: Context, statusCode: StatusCode): Boolean {
            return PreferenceUtils.putIntPref(
                context,
                "lastErrorCode",
                statusCode.getValue()
            )
        }
    }
}
