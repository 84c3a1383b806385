/*
 * Drives the sign-in form from view creation to submit. onViewCreated wires every control and asks
 * the host for the login configuration. When the configuration arrives, its rules and countries
 * are stored and the country picker's visibility is recomputed, as it also is after each edit of
 * the login field. submit checks both fields and shows all inline errors together. Only when none
 * remain does it hide the form and hand the entries to the host, which calls showSigningIn(false)
 * if sign-in fails.
 */
package com.netflix.mediaclient.ui.auth.login

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.webclient.model.leafs.game.login.NgpLoginConfigurationResponse
import com.netflix.mediaclient.service.webclient.model.leafs.game.login.NgpLoginConfigurationResponse.AcquisitionTextInputConfiguration
import com.netflix.mediaclient.ui.NetflixFragment
import com.netflix.mediaclient.ui.auth.SdkAuthActivity
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.LoginLayoutBinding

/**
 * The sign-in form: email or phone (with its country picker) and password, each with its inline
 * error under the login configuration's input rules, show password, forgot and help links, the
 * recaptcha disclaimer, and a status message while signing in.
 */
class LoginDialogFragment : NetflixFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; callbacks that can arrive later use
     * the null-safe form.
     */
    private var binding: LoginLayoutBinding? = null
    private var passwordShown = false
    /**
     * Null until the configuration arrives, and for good if fetching it fails; meanwhile the
     * picker stays hidden and only the built-in checks apply.
     */
    private var config: NgpLoginConfigurationResponse.AcquisitionLoginConfiguration? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LoginLayoutBinding.inflate(inflater, container)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val form = binding!!.loginForm
        form.showPassword.setOnClickListener {
            passwordShown = !passwordShown
            form.loginPassword.transformationMethod =
                if (passwordShown) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
        }
        // Hosting this fragment in any other activity makes this cast throw ClassCastException.
        val host = requireActivity() as SdkAuthActivity
        form.loginActionHelp.setOnClickListener {
            val phone = config?.customerSupport?.phoneNumber
            // With a customer support number, the help link hands openPage a tel: URI and
            // ACTION_DIAL; without the configuration or the number, it opens the help page.
            if (phone != null) host.openPage(Uri.fromParts("tel", phone, null), Intent.ACTION_DIAL) else host.openPage(LOGIN_HELP_URL)
        }
        form.loginActionForgotPass.setOnClickListener { host.openPage(LOGIN_HELP_URL) }
        form.recaptchaDisclaimerCta.setOnClickListener { host.openPage(RECAPTCHA_LEARN_MORE_URL) }
        form.loginActionButton.setOnClickListener { submit() }
        form.loginEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Every edit re-decides whether the entry reads as a phone number.
            override fun afterTextChanged(s: Editable?) = showCountryPicker()
        })
        host.loginConfiguration(object : UserAgent.NgpLoginConfigCallback {
            override fun onLoginConfigSuccess(response: NgpLoginConfigurationResponse) {
                // The result is applied on the main thread, and activity?. skips it once the
                // fragment is detached.
                activity?.runOnUiThread {
                    config = response.response.data.acquisitionLoginConfiguration
                    // Countries are set before the visibility check, so a picker that is shown
                    // already has its list.
                    form.countryPicker.setCountries(response.response.data.countries)
                    showCountryPicker()
                }
            }

            override fun onLoginConfigFail(status: Status) {}
        })
    }

    /** The country picker shows while the entry is a phone number and the configuration's countries are in. */
    private fun showCountryPicker() {
        val form = binding?.loginForm ?: return
        val phone = config != null && Patterns.PHONE.matcher(form.loginEmail.text?.toString()?.trim().orEmpty()).matches()
        form.countryPicker.visibility = if (phone) View.VISIBLE else View.GONE
    }

    private fun submit() {
        val form = binding!!.loginForm
        // The login entry is trimmed but the password is not, so spaces in a password count.
        val email = form.loginEmail.text?.toString()?.trim().orEmpty()
        val password = form.loginPassword.text?.toString().orEmpty()
        val emailError = when {
            email.isEmpty() -> getString(R.string.error_field_required)
            !Patterns.EMAIL_ADDRESS.matcher(email).matches() && !Patterns.PHONE.matcher(email).matches() ->
                getString(R.string.error_invalid_email)
            else -> inputError(email, config?.userLoginId)
        }
        val passwordError = if (password.isEmpty()) getString(R.string.error_field_required) else inputError(password, config?.password)
        // Both fields are updated before any return, so every error shows at once and cleared ones
        // hide.
        showInlineError(form.emailInlineError, emailError)
        showInlineError(form.passwordInlineError, passwordError)
        if (emailError != null || passwordError != null) {
            return
        }
        showSigningIn(true)
        // Sent only while the picker is visible, and still null if no country was tapped.
        val countryCode = if (form.countryPicker.visibility == View.VISIBLE) form.countryPicker.countryCode else null
        (requireActivity() as SdkAuthActivity).login(email, password, countryCode)
    }

    /** The inline error for an entry the configuration's rule refuses, or null. */
    private fun inputError(entry: String, rule: AcquisitionTextInputConfiguration?): String? {
        // Checks run in the order min, max, pattern, and a null rule or bound skips its check.
        // Regex.matches needs the whole entry to match. Under min 4 and max 10, the entry ab gets
        // too short with 4.
        val min = rule?.minLength
        val max = rule?.maxLength
        val pattern = rule?.validationPattern
        return when {
            min != null && entry.length < min -> getString(R.string.error_too_short, min)
            max != null && entry.length > max -> getString(R.string.error_too_long, max)
            pattern != null && !Regex(pattern).matches(entry) -> getString(R.string.error_invalid_entry)
            else -> null
        }
    }

    private fun showInlineError(view: android.widget.TextView, error: String?) {
        view.text = error
        // A null error clears and hides the view.
        view.visibility = if (error == null) View.GONE else View.VISIBLE
    }

    fun showSigningIn(signingIn: Boolean) {
        // A no-op once the view is destroyed; the message text is set even when hiding.
        binding?.let {
            it.loginStatusMessage.setText(R.string.label_signing_in)
            it.loginStatusGroup.visibility = if (signingIn) View.VISIBLE else View.GONE
            it.loginForm.root.visibility = if (signingIn) View.GONE else View.VISIBLE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views with the view lifecycle, since the fragment instance may outlive
        // them.
        binding = null
    }

    companion object {
        const val TAG = "LoginDialogFragment"
        val LOGIN_HELP_URL: Uri = Uri.parse("https://example.com/loginhelp")
        val RECAPTCHA_LEARN_MORE_URL: Uri = Uri.parse("https://policies.google.com/privacy")
    }
}
