/*
 * Base activity that applies the app's preferred locale to its configuration, keeps at most one
 * alert dialog on screen, and turns sign-in failure statuses into error dialogs. handleErrors
 * picks the title, message and buttons from the status, then goes through the
 * displayServiceAgentDialog overloads, each filling in defaults, down to displayDialog, which
 * swaps currentDialog under lock. The update-required path opens the app store and sets
 * checkAuthOnRestart, so onRestart re-runs the auth check, which finishes the activity once auth
 * passes. Lifecycle callbacks register with CallbackRegistry and report create, start, stop and
 * finish to NetflixActivityStateManager.
 */
package com.netflix.mediaclient.ui

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.google.android.play.core.splitcompat.SplitCompat
import com.netflix.android.api.netflixsdk.NetflixSdkProvider
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.mobile.SignedInFailedWithErrors
import com.netflix.cl.model.game.mobile.AuthType
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.c.DataRequest
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.deviceauth.e.AccountData
import com.netflix.mediaclient.service.error.AlertDialogDescriptor
import com.netflix.mediaclient.ui.auth.login.LoginDialogFragment
import com.netflix.mediaclient.ui.widget.AlertDialogFactory
import com.netflix.mediaclient.ui.widget.UpdateDialog
import com.netflix.mediaclient.util.AppStoreUtils
import com.netflix.mediaclient.util.ThreadUtils
import com.netflix.mediaclient.util.l10n.LocalizationUtils
import com.netflix.mediaclient.util.StringUtils
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.AuthChecker
import com.netflix.nfgsdk.internal.NetflixSdkImpl
import java.util.Locale

/**
 * Base Netflix activity.
 *
 */
abstract class NetflixActivity : AppCompatActivity(), DataRequest {
    /**
     * Created in onCreate and passed to AlertDialogFactory, so it is null before onCreate runs.
     */
    private var handler: Handler? = null
    /**
     * Set by goPlayStoreAndCheckAuth whenever a store intent was built, even if starting it
     * failed, and cleared only by a successful auth check, so every restart checks again until
     * then.
     */
    private var checkAuthOnRestart = false
    /**
     * The dialog shown last: displayDialog dismisses it before showing a new one, and onDestroy
     * dismisses and clears it.
     */
    private var currentDialog: Dialog? = null
    private val lock = Object()
    /**
     * Identifies this activity to NetflixActivityStateManager when it finishes explicitly.
     */
    abstract val netflixActivityName: NetflixActivityStateManager.NetflixActivityName
    override fun applyOverrideConfiguration(newConfig: Configuration) {
        val context = baseContext
        // The language manager is read only when a platform instance exists; otherwise the target
        // is null and applyLocale receives null.
        val target: Locale? = if (NetflixPlatformProvider.INSTANCE.getNetflixPlatform() != null)
            com.netflix.mediaclient.d.LanguageManager.getInstance(context).language.locale
        else null

        // Overwrite the initial configuration with the preferred locale for the app
        super.applyOverrideConfiguration(LocalizationUtils.applyLocale(newConfig, target))
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
        val newConfig = Configuration()
        val target: Locale? = if (NetflixPlatformProvider.INSTANCE.getNetflixPlatform() != null)
            com.netflix.mediaclient.d.LanguageManager.getInstance(newBase).language.locale
        else null

        // Overwrite the initial configuration with the preferred locale for the app
        val res = LocalizationUtils.applyLocale(newConfig, target)
        // This call goes through the override above, so the locale is applied to res a second time
        // before the framework sees it.
        applyOverrideConfiguration(res)
        try {
            // SplitCompat.install lets the activity use code and resources from installed split
            // modules; any Throwable is swallowed so the activity still starts.
            SplitCompat.install(this)
        } catch (ignored: Throwable) {
            // Failures to install SplitCompat are ignored
        }
    }

    /**
     * Returns null and shows nothing when the builder is null or the activity is finishing or
     * destroyed; otherwise it returns the dialog that is now showing.
     */
    fun displayDialog(builder: UpdateDialog.Builder?): Dialog? {
        if (builder == null || isFinishing || isDestroyed) {
            return null
        }
        val dialog: UpdateDialog
        synchronized(lock) {
            dialog = builder.create()
            // Hide old one, if there is one being displayed
            currentDialog?.dismiss()
            // Show the dialog without focus, copy the activity's system UI visibility to it, then make it focusable again
            dialog.window!!.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
            dialog.show()
            // Here window is the activity's own window, so the activity's current system UI
            // visibility flags are copied onto the dialog's decor view.
            dialog.window!!.getDecorView().setSystemUiVisibility(window.decorView.systemUiVisibility)
            dialog.window!!.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
            // Assigned inside the lock, so a concurrent call dismisses this dialog and not an
            // older one.
            currentDialog = dialog
        }
        return dialog
    }

    /**
     * Overload chain: this one adds the unknown-failure title, the next adds an OK button, and the
     * next passes no second button; all of them end in the seven-argument version.
     */
    fun displayServiceAgentDialog(message: String?, posButtonHandler: Runnable?, cancellable: Boolean) {
        displayServiceAgentDialog(getString(R.string.error_login_failure_unknown_title),
                message, posButtonHandler, cancellable)
    }

    fun displayServiceAgentDialog(title: String?, message: String?, posButtonHandler: Runnable?,
                                  cancellable: Boolean) {
        displayServiceAgentDialog(title, message, getString(R.string.label_ok), posButtonHandler, cancellable)
    }

    fun displayServiceAgentDialog(title: String?, message: String?, cta: String?,
                                  posButtonHandler: Runnable?, cancellable: Boolean) {
        displayServiceAgentDialog(title, message, cta, posButtonHandler, null,
                null, cancellable)
    }

    /**
     * Returns silently while the activity is finishing or destroyed. A non-null cta2 selects a
     * two-button descriptor; otherwise negButtonHandler is ignored and a single-button descriptor
     * is built.
     */
    fun displayServiceAgentDialog(title: String?, message: String?, cta1: String?,
                                  posButtonHandler: Runnable?, cta2: String?, negButtonHandler: Runnable?,
                                  cancellable: Boolean) {
        if (isFinishing || isDestroyed) {
            return
        }
        val descriptor: AlertDialogDescriptor?
        if (cta2 != null) {
            descriptor = AlertDialogFactory.TwoButtonAlertDialogDescriptor(
                    title, message, cta1, posButtonHandler, cta2, negButtonHandler)
        } else {
            descriptor = AlertDialogDescriptor(
                    title, message, cta1, posButtonHandler)
        }
        // handler is still null if this runs before onCreate.
        val builder: UpdateDialog.Builder = AlertDialogFactory.createDialog(this, handler, descriptor)
        builder.setCancelable(cancellable)
        displayDialog(builder)
    }

    /**
     * The cast requires the SDK to be a NetflixSdkImpl. On a non-error status the check clears
     * checkAuthOnRestart and finishes; on an error the flag stays set, so the next onRestart
     * checks again.
     */
    protected fun doCheckAuth() {
        val netflixSdk = NetflixSdkProvider.createNetflixSdkComponentProvider(this).getNetflixSdk()
        (netflixSdk as NetflixSdkImpl).runAuthCheck(object : AuthChecker.Callback() {
            override fun onCheckUserAuth(statusCode: StatusCode, logReason: String?) {
                if (!statusCode.isError) {
                    checkAuthOnRestart = false
                    finish()
                }
            }
        })
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish on every explicit finish, including the ones from doCheckAuth,
        // killApp and onCreate.
        NetflixActivityStateManager.onNetflixActivityExplicitFinish(netflixActivityName)
    }

    /**
     * Sends the user to the store listing for this package. With no store intent the update cannot
     * be offered, so the app is killed instead.
     */
    protected fun goPlayStoreAndCheckAuth() {
        val intent: Intent? = AppStoreUtils.getAppStoreIntent(this, getPackageName())
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // Bail if there is no app to handle it
                return
            } finally {
                // Because this is in finally, the flag is set even when no activity handles the
                // intent and the catch returns early.
                checkAuthOnRestart = true
            }
        } else {
            killApp("Game update required")
        }
    }

    /**
     * A null status is treated as INTERNAL_ERROR. Network failures are checked first, by status
     * code, before any exact status match. Cancelled and aborted sign-ins return with no dialog
     * and no log event. Any other unmatched status gets the unknown-failure dialog. For example, a
     * wrong password shows a reset-password button that opens the login help page, and a try-again
     * button with a null handler.
     */
    fun handleErrors(res: Status?) {
        val status: Status = res ?: CommonStatus.INTERNAL_ERROR
        var title: String? = null
        var message = ""
        var posButton = getString(R.string.label_ok)
        var posHandler: Runnable? = null
        var negButton: String? = null
        // The numeric code goes into every message through R.string.error_code, and it is logged
        // again in ErrorDetails.
        val code: String = status.statusCode.getValue().toString()
        val lineSeparator: String = StringUtils.LINE_SEPARATOR
        if (AccountData.isNetworkFailure(status.statusCode)) {
            title = getString(R.string.error_no_network_title)
            message = getString(R.string.error_no_network_message) + lineSeparator + getString(R.string.error_code, code)
        } else {
            if (CommonStatus.USER_SIGNIN_CANCELLED == status) {
                return
            } else if (CommonStatus.USER_SIGNIN_FAILURE_WRONG_PASSWORD == status) {
                title = getString(R.string.error_incorrect_password_title)
                message = getString(R.string.error_incorrect_password_message) + lineSeparator + getString(R.string.error_code, code)
                posButton = getString(R.string.error_cta_reset_password)
                posHandler = Runnable {
                    // Opens the login help page
                    val helpIntent = Intent(Intent.ACTION_VIEW, LoginDialogFragment.LOGIN_HELP_URL)
                    // The help page is started only if some activity can resolve the intent, which
                    // avoids ActivityNotFoundException.
                    if (helpIntent.resolveActivity(packageManager) != null) {
                        startActivity(helpIntent)
                    }
                }
                negButton = getString(R.string.error_cta_try_again)
            } else if (CommonStatus.USER_SIGNIN_THROTTLED == status) {
                title = getString(R.string.error_login_throttling_title)
                message = getString(R.string.error_login_throttling_message) + lineSeparator + getString(R.string.error_code, code)
            } else if (CommonStatus.USER_SIGNIN_FAILURE_INELIGIBLE == status) {
                title = getString(R.string.error_not_eligible_games_title)
                message = getString(R.string.error_not_eligible_games_message) + lineSeparator + getString(R.string.error_code, code)
            } else if (CommonStatus.USER_SIGNIN_ABORTED == status) {
                return
            } else if (CommonStatus.NGP_ACCESS_APP_UPDATE_REQUIRED == status) {
                title = getString(R.string.error_game_update_title)
                message = getString(R.string.error_game_update_message) + lineSeparator + getString(R.string.error_code, code)
                posButton = getString(R.string.error_game_update_cta)
                // Opens the store and sets the auth re-check for when the user comes back to this
                // activity.
                posHandler = Runnable { goPlayStoreAndCheckAuth() }
            } else {
                title = getString(R.string.error_login_failure_unknown_title)
                message = getString(R.string.error_login_failure_unknown_message) + lineSeparator + getString(R.string.error_code, code)
            }
        }
        displayServiceAgentDialog(title, message, posButton, posHandler, negButton, null, false)
        // Logged for every status that reaches a dialog, always with AuthType.password, whichever
        // branch was taken.
        Logger.logEvent(SignedInFailedWithErrors(
                ErrorDetails(status.statusCode.getValue().toString(), status.statusCode.name, true, null, null),
                AuthType.password))
    }

    /**
     * Finishes first, then kills the process 200 ms later on the main handler.
     */
    fun killApp(reason: String) {
        finish()
        // Kill the app after a short delay
        ThreadUtils.MAIN_HANDLER.postDelayed({ com.netflix.mediaclient.util.AndroidUtils.killProcess(application) }, 200L)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no platform instance, the activity starts the DrmKeyId launch intent if there is
        // one and then finishes. The setup below still runs, so the activity is still registered
        // here and unregistered in onDestroy.
        if (NetflixPlatformProvider.INSTANCE.getNetflixPlatform() == null) {
            val intent: Intent? = com.netflix.mediaclient.util.DrmKeyId.getLaunchIntent(this)
            if (intent != null) {
                startActivity(intent)
            }
            // Finish even if there is no intent to start
            finish()
        }
        handler = Handler()
        com.netflix.mediaclient.c.CallbackRegistry.INSTANCE.register(this)
        NetflixActivityStateManager.onNetflixActivityCreate(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the registration from onCreate. The dialog is dismissed so it is not left
        // attached to a destroyed window.
        com.netflix.mediaclient.c.CallbackRegistry.INSTANCE.unregister(this)
        // clear dialog ref
        if (currentDialog != null) {
            currentDialog!!.dismiss()
            currentDialog = null
        }
    }

    override fun onRestart() {
        super.onRestart()
        // The flag is set only on the store path, so coming back from the store starts the check.
        if (checkAuthOnRestart) {
            doCheckAuth()
        }
    }

    override fun onStart() {
        super.onStart()
        NetflixActivityStateManager.onNetflixActivityStart(this)
    }

    override fun onStop() {
        super.onStop()
        NetflixActivityStateManager.onNetflixActivityStop(this)
    }
}
