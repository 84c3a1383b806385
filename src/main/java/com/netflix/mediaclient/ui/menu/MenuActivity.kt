/*
 * Builds the settings menu. Buttons open the handle and profile screens or web pages, and an about
 * section shows the game's version, the SDK's version and the device's ESN. Everything that needs
 * the user agent (ESN, profile avatars, sign-out) is bound in bindUser, which runs only once
 * withUserAgent supplies it. Until then the profile row is empty and sign-out has no listener. A
 * successful sign-out closes the menu.
 */
package com.netflix.mediaclient.ui.menu

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.bumptech.glide.Glide
import com.netflix.android.api.netflixsdk.NetflixSdkProvider
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserAgentCallback
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.ui.identity.IdentityActivity
import com.netflix.mediaclient.ui.profiles_gate.ProfilesGateActivity
import com.netflix.mediaclient.ui.widget.NetflixImageView
import com.netflix.nfgsdk.databinding.MenuFragmentBinding

/**
 * The menu the bubble opens: profiles, game handle, account, help, guidelines, sign out and
 * what the device and game run.
 */
class MenuActivity : SdkBaseActivity() {
    override val netflixActivityName = NetflixActivityStateManager.NetflixActivityName.MenuActivity

    private lateinit var binding: MenuFragmentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MenuFragmentBinding.inflate(layoutInflater, null)
        setContentView(binding.root)
        binding.closeButton.setOnClickListener { finish() }
        binding.manageGameHandleButton.setOnClickListener { IdentityActivity.startIdentityActivity(this) }
        binding.profileSelector.setOnClickListener { ProfilesGateActivity.startProfilesGatesActivity(this) }
        binding.accountSettings.setOnClickListener { openPage(ACCOUNT_URL) }
        binding.helpSettings.setOnClickListener { openPage(HELP_URL) }
        binding.communityGuidelinesSettings.setOnClickListener { openPage(GUIDELINES_URL) }
        // The game's version name, from its own package info.
        binding.aboutDevice.gameAppVersion.text = packageManager.getPackageInfo(packageName, 0).versionName
        binding.aboutDevice.ngpUserVer.text = NetflixSdkProvider.createNetflixSdkComponentProvider(this).netflixSdk.sdkVersion
        withUserAgent { userAgent -> bindUser(userAgent) }
    }

    /**
     * Binds everything that needs the user agent. The ESN chain yields null when the agent or its
     * ESN provider is absent, and a null ESN shows as empty text.
     */
    private fun bindUser(userAgent: UserAgent) {
        // The user agent is ready after the device-auth agent, which holds the ESN.
        binding.aboutDevice.deviceEsn.text = NetflixPlatformProvider.INSTANCE.netflixPlatform.serviceProvider
            .getAgent(DeviceAuthAgent::class.java)?.esnProvider?.esn
        // Clears earlier avatars so a second bind does not duplicate the row.
        binding.profileSelector.removeAllViews()
        userAgent.allProfiles?.forEach { profile ->
            val avatar = NetflixImageView(this, null)
            avatar.contentDescription = profile.profileName
            Glide.with(this).load(profile.avatarUrl).into(avatar)
            // Each avatar is a square of menu_avatar_size pixels; tapping the row opens the
            // profile gate, as set in onCreate.
            binding.profileSelector.addView(avatar, resources.getDimensionPixelSize(com.netflix.nfgsdk.R.dimen.menu_avatar_size),
                resources.getDimensionPixelSize(com.netflix.nfgsdk.R.dimen.menu_avatar_size))
        }
        binding.signOutSetting.setOnClickListener {
            userAgent.logoutUser(object : UserAgentCallback {
                override fun onLogoutComplete(status: Status, message: String?) {
                    // runOnUiThread moves the result to the main thread, whichever thread the
                    // callback comes on; on failure the menu stays open.
                    runOnUiThread { if (status.isSuccess) finish() else handleErrors(status) }
                }
            })
        }
    }

    companion object {
        const val TAG = "MenuActivity"
        val ACCOUNT_URL: Uri = Uri.parse("https://example.com/account")
        val HELP_URL: Uri = Uri.parse("https://example.com/help")
        val GUIDELINES_URL: Uri = Uri.parse("https://example.com/guidelines")

        fun startMenuSettingsActivity(context: Context) {
            // NEW_TASK lets any context, not only an activity, start the menu.
            context.startActivity(Intent(context, MenuActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
