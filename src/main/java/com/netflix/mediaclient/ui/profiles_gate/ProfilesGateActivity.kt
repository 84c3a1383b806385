/*
 * Lists every profile of the account as a tappable item showing its avatar, name, handle if it has
 * one, and lock icon, then switches to the chosen profile. Items are added only once withUserAgent
 * supplies the user agent. A pin-locked profile first shows a numeric password dialog, whose text
 * is passed to selectProfile; an unlocked profile is selected directly with a null PIN. On success
 * the screen closes; otherwise the status goes to handleErrors and the gate stays open.
 */
package com.netflix.mediaclient.ui.profiles_gate

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserAgentCallback
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.ui.widget.UpdateDialog
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.ProfileItemAvatarBinding
import com.netflix.nfgsdk.databinding.ProfileItemHandleNameBinding
import com.netflix.nfgsdk.databinding.ProfilesGateLayoutBinding

/**
 * "Who is playing?": one item per profile of the account; choosing one switches to it, after
 * its PIN for a locked profile.
 */
class ProfilesGateActivity : SdkBaseActivity() {
    override val netflixActivityName = NetflixActivityStateManager.NetflixActivityName.ProfilesGateActivity

    private lateinit var binding: ProfilesGateLayoutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ProfilesGateLayoutBinding.inflate(layoutInflater, null)
        setContentView(binding.root)
        withUserAgent { userAgent -> userAgent.allProfiles?.forEach { addProfile(userAgent, it) } }
    }

    private fun addProfile(userAgent: UserAgent, profile: UserProfile) {
        val item = LinearLayout(this).apply {
            // Gives each item a distinct id before it is placed in the root layout and in
            // profilesFlow.
            id = View.generateViewId()
            orientation = LinearLayout.VERTICAL
        }
        val avatar = ProfileItemAvatarBinding.inflate(layoutInflater, item)
        Glide.with(this).load(profile.avatarUrl).into(avatar.avatar)
        item.addView(avatar.root)
        val names = ProfileItemHandleNameBinding.inflate(layoutInflater, item)
        names.name.text = profile.profileName
        names.handleName.text = profile.fullHandle
        // The handle line is hidden for a profile that has no handle yet.
        names.handleName.visibility = if (profile.fullHandle == null) View.GONE else View.VISIBLE
        names.profileIconLock.visibility = if (profile.isProfilePinLocked) View.VISIBLE else View.GONE
        item.addView(names.root)
        item.setOnClickListener { choose(userAgent, profile) }
        binding.constraintLayoutRoot.addView(item)
        binding.profilesFlow.addView(item)
    }

    private fun choose(userAgent: UserAgent, profile: UserProfile) {
        if (!profile.isProfilePinLocked) {
            select(userAgent, profile, null)
            return
        }
        // Digits only, masked like a password.
        val pin = EditText(this).apply {
            inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        }
        // An empty field still calls select, passing an empty PIN; closing the dialog without the
        // button selects nothing.
        val dialog = UpdateDialog.Builder(this)
            .setTitle(profile.profileName)
            .setPositiveButton(getString(R.string.label_continue)) { _, _ -> select(userAgent, profile, pin.text.toString()) }
            .create()
        // The field is set on the built dialog, since the Builder has no view setter.
        dialog.setView(pin)
        dialog.show()
    }

    private fun select(userAgent: UserAgent, profile: UserProfile, pin: String?) {
        userAgent.selectProfile(profile.profileGuid, pin, object : UserAgentCallback {
            override fun onProfileSelectionResult(status: Status, profile: UserProfile?) {
                // runOnUiThread moves the result to the main thread before the screen finishes or
                // shows the error.
                runOnUiThread { if (status.isSuccess) finish() else handleErrors(status) }
            }
        })
    }

    companion object {
        const val TAG = "ProfilesGateActivity"

        fun startProfilesGatesActivity(context: Context) {
            // NEW_TASK lets the application context used by SdkUiImpl start this screen.
            val intent = Intent(context, ProfilesGateActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
