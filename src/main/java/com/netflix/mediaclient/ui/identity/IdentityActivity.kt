/*
 * Lets the user pick a game handle for the current profile. The input shows a live length counter.
 * The handle is checked locally against rules, then checked on the server for availability, then
 * set. rules starts from the companion's fixed limits and is replaced by the profile's handle
 * configuration once withUserAgent delivers the user agent, so the limits can change after the
 * screen opens. Server calls run on a MainScope that onDestroy cancels, and their results update
 * views directly on the main thread.
 */
package com.netflix.mediaclient.ui.identity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.bumptech.glide.Glide
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.servicemgr.interface_.user.HandleConfiguration
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.IdentityFragmentBinding
import com.netflix.nfgsdk.internal.playeridentity.HandleRequestStatus
import com.netflix.nfgsdk.internal.playeridentity.network.CheckHandleAvailabilityRequest
import com.netflix.nfgsdk.internal.playeridentity.network.SetHandleRequest
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Game handle creation: type a handle, see its length, check it is free and create it. The handle rules are the
 * current profile's handle configuration, the fixed ones where it has none.
 */
class IdentityActivity : SdkBaseActivity() {
    override val netflixActivityName = NetflixActivityStateManager.NetflixActivityName.IdentityActivity

    private lateinit var binding: IdentityFragmentBinding
    private val scope = MainScope()
    private var rules = HandleConfiguration(MIN_HANDLE_LENGTH, MAX_HANDLE_LENGTH, HANDLE_PATTERN)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = IdentityFragmentBinding.inflate(layoutInflater, null)
        setContentView(binding.root)
        binding.handleToolbar.setNavigationOnClickListener { finish() }
        // This first count uses the fixed maximum and is redrawn once the profile's rules are
        // known.
        showCount(0)
        binding.handleInputField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                showCount(s?.length ?: 0)
                // Any edit clears the earlier validation or server message.
                binding.handleHelperText.text = null
            }
        })
        withUserAgent { userAgent ->
            userAgent.currentProfile?.let {
                Glide.with(this).load(it.avatarUrl).into(binding.profileAvatar.avatar)
                it.handleConfiguration?.let { configuration -> rules = configuration }
            }
            // Recounts with the current text, since the maximum may have changed and the user may
            // already have typed.
            showCount(binding.handleInputField.length())
            // The button gets its listener only here, so nothing can be submitted before the user
            // agent is available.
            binding.handleCreationButton.setOnClickListener { createHandle(userAgent, binding.handleInputField.text.toString()) }
        }
    }

    private fun showCount(length: Int) {
        binding.handleTextCounter.text = getString(R.string.label_handle_counter, length, rules.maxLength)
    }

    private fun loading(on: Boolean) {
        binding.loadingIndicator.visibility = if (on) View.VISIBLE else View.GONE
        binding.handleCreationButton.isEnabled = !on
    }

    /** Checks the handle is free, then sets it on the server and the current profile; the screen closes once it is created. */
    private fun createHandle(userAgent: UserAgent, handle: String) {
        if (handle.isBlank()) {
            binding.handleHelperText.text = getString(R.string.error_field_required)
            return
        }
        // The length range is inclusive, and Regex.matches needs the whole handle to fit the
        // pattern. With the fixed rules, "ab" fails on length, "a b c" fails on the spaces and
        // "abc_1" passes.
        if (handle.length !in rules.minLength..rules.maxLength || !Regex(rules.pattern).matches(handle)) {
            binding.handleHelperText.text = getString(R.string.label_handle_invalid)
            return
        }
        // Disables the button so a second tap cannot start another request while one runs.
        loading(true)
        scope.launch {
            val check = CheckHandleAvailabilityRequest(userAgent, handle).checkAvailability()
            if (check.status != HandleRequestStatus.Ok) {
                loading(false)
                binding.handleHelperText.text = getString(message(check.status))
                return@launch
            }
            // This message stays on screen while the handle is being set.
            binding.handleHelperText.text = getString(R.string.label_handle_available)
            val set = SetHandleRequest(userAgent, handle).setHandle()
            loading(false)
            if (set.status == HandleRequestStatus.Ok) {
                // Prefers the full handle the server returns, falling back to the typed one.
                userAgent.currentProfile?.fullHandle = set.handle?.fullHandle ?: handle
                finish()
            } else {
                binding.handleHelperText.text = getString(message(set.status))
            }
        }
    }

    /** @return the message telling why the availability check or set-handle did not succeed. */
    private fun message(status: HandleRequestStatus) = when (status) {
        // Ok never reaches here; any status not named below falls to the unreachable message.
        HandleRequestStatus.UnavailableError -> R.string.label_handle_taken
        HandleRequestStatus.ValidationError, HandleRequestStatus.ModerationError -> R.string.label_handle_invalid
        HandleRequestStatus.Unknown -> R.string.error_sdk_message
        else -> R.string.label_handle_unreachable
    }

    override fun onDestroy() {
        // Cancelling stops a running request before it can touch the views of a destroyed screen.
        scope.cancel()
        super.onDestroy()
    }

    companion object {
        const val TAG = "IdentityActivity"
        const val MIN_HANDLE_LENGTH = 3
        const val MAX_HANDLE_LENGTH = 16
        const val HANDLE_PATTERN = "[A-Za-z0-9_]+"

        fun startIdentityActivity(context: Context) {
            // NEW_TASK lets a non-activity context start this screen.
            context.startActivity(Intent(context, IdentityActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
