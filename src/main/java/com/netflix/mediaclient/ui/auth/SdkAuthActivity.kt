/*
 * Hosts the sign-in flow in a bare container. The welcome dialog shows first, and the shared view
 * model's showLogin event swaps the login form into the container. The form calls back into
 * loginConfiguration and login. Login's result comes back on the UI thread: success opens the
 * profiles gate and closes this screen, while failure restores the form and hands the status to
 * handleErrors.
 */
package com.netflix.mediaclient.ui.auth

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserAgentCallback
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.ui.auth.login.LoginDialogFragment
import com.netflix.mediaclient.ui.auth.welcome.WelcomeDialogFragment
import com.netflix.mediaclient.ui.profiles_gate.ProfilesGateActivity
import com.netflix.nfgsdk.R

/**
 * Sign-in: the welcome dialog first, then the login form; a signed-in user goes on to the
 * profiles gate.
 */
class SdkAuthActivity : SdkBaseActivity() {
    override val netflixActivityName = NetflixActivityStateManager.NetflixActivityName.SdkAuthActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The container gets R.id.container so that showLoginForm can replace its content.
        setContentView(FrameLayout(this).apply { id = R.id.container })
        val viewModel = ViewModelProvider(this, SdkAuthViewModelFactory())[SdkAuthViewModel::class.java]
        viewModel.showLogin.observe(this) { showLoginForm() }
        // Only on first creation; after a rotation the fragment manager restores the dialog
        // itself, and showing it again would stack a second copy.
        if (savedInstanceState == null) {
            WelcomeDialogFragment().show(supportFragmentManager, WelcomeDialogFragment.TAG)
        }
    }

    private fun showLoginForm() {
        // commitNow applies the replacement at once, so the form can be found by its tag right
        // after.
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, LoginDialogFragment(), LoginDialogFragment.TAG)
            .commitNow()
    }

    /** The login configuration and its countries, from the cache or the server. */
    fun loginConfiguration(callback: UserAgent.NgpLoginConfigCallback) {
        withUserAgent { it.getNgpLoginConfiguration(callback) }
    }

    /** Signs in with an email, or a phone number and its country's code. */
    fun login(email: String, password: String, countryCode: String?) {
        withUserAgent { userAgent ->
            userAgent.loginUser(
                LoginParams(email, null, password, countryCode, true, 0, null, null, null),
                object : UserAgentCallback {
                    override fun onLoginComplete(status: Status) {
                        // runOnUiThread moves the result onto the main thread, where starting
                        // activities and touching fragments belong.
                        runOnUiThread {
                            if (status.isSuccess) {
                                ProfilesGateActivity.startProfilesGatesActivity(this@SdkAuthActivity)
                                // Finishing after the gate starts keeps back navigation from
                                // returning to sign-in.
                                finish()
                                return@runOnUiThread
                            }
                            (supportFragmentManager.findFragmentByTag(LoginDialogFragment.TAG) as? LoginDialogFragment)
                                ?.showSigningIn(false)
                            handleErrors(status)
                        }
                    }
                })
        }
    }

    companion object {
        const val TAG = "SdkAuthActivity"

        fun startSdkAuthActivity(context: Context) {
            // FLAG_ACTIVITY_NEW_TASK lets a non-activity context, such as the application, start
            // this screen.
            context.startActivity(Intent(context, SdkAuthActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
