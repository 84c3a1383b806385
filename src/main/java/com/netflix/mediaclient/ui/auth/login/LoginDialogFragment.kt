package com.netflix.mediaclient.ui.auth.login

import android.net.Uri
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.netflix.mediaclient.ui.NetflixFragment
import com.netflix.mediaclient.ui.auth.SdkAuthActivity
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.LoginLayoutBinding

/**
 * The sign-in form: email or phone and password, each with its inline error, show password,
 * forgot and help links, and a status message while signing in.
 */
class LoginDialogFragment : NetflixFragment() {
    private var binding: LoginLayoutBinding? = null
    private var passwordShown = false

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
        form.loginActionHelp.setOnClickListener { (requireActivity() as SdkAuthActivity).openPage(LOGIN_HELP_URL) }
        form.loginActionForgotPass.setOnClickListener { (requireActivity() as SdkAuthActivity).openPage(LOGIN_HELP_URL) }
        form.loginActionButton.setOnClickListener { submit() }
    }

    private fun submit() {
        val form = binding!!.loginForm
        val email = form.loginEmail.text?.toString()?.trim().orEmpty()
        val password = form.loginPassword.text?.toString().orEmpty()
        val emailError = when {
            email.isEmpty() -> getString(R.string.error_field_required)
            !Patterns.EMAIL_ADDRESS.matcher(email).matches() && !Patterns.PHONE.matcher(email).matches() ->
                getString(R.string.error_invalid_email)
            else -> null
        }
        val passwordError = if (password.isEmpty()) getString(R.string.error_field_required) else null
        showInlineError(form.emailInlineError, emailError)
        showInlineError(form.passwordInlineError, passwordError)
        if (emailError != null || passwordError != null) {
            return
        }
        showSigningIn(true)
        (requireActivity() as SdkAuthActivity).login(email, password)
    }

    private fun showInlineError(view: android.widget.TextView, error: String?) {
        view.text = error
        view.visibility = if (error == null) View.GONE else View.VISIBLE
    }

    fun showSigningIn(signingIn: Boolean) {
        binding?.let {
            it.loginStatusMessage.setText(R.string.label_signing_in)
            it.loginStatusGroup.visibility = if (signingIn) View.VISIBLE else View.GONE
            it.loginForm.root.visibility = if (signingIn) View.GONE else View.VISIBLE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        const val TAG = "LoginDialogFragment"
        val LOGIN_HELP_URL: Uri = Uri.parse("https://example.com/loginhelp")
    }
}
