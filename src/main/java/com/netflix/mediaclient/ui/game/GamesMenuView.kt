/*
 * Menu view holding the signed-in profile's avatar and a localized welcome header. Assigning
 * userAgent records the profile guid and binds the avatar and header. Whenever its window becomes
 * visible again, it rebinds and re-expands if the profile changed, or removes itself if the user
 * has logged out. expand scales the view in from zero and can show the header for three seconds.
 * The view starts GONE and is revealed only by expand.
 */
package com.netflix.mediaclient.ui.game

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.netflix.mediaclient.d.LanguageManager
import com.netflix.mediaclient.service.InitializationAgentResult
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.GamesMenuViewBinding
import java.util.Locale

internal class GamesMenuView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private var profileGuid: String? = null

    private val header: TextView
    var avatar: ImageView

    private fun localizedResources(context: Context, locale: Locale?): Resources {
        // Copies the current configuration and overrides only the locale, so strings come from the
        // language chosen in LanguageManager rather than the device language.
        val config = Configuration(resources.configuration)
        config.setLocale(locale)
        val localizedContext = context.createConfigurationContext(config)
        return localizedContext.resources
    }

    private fun bindProfile(currentProfile: UserProfile) {
        try {
            // Binding is skipped once the owning activity is gone. Any exception below is
            // swallowed, which leaves the previous avatar and text in place.
            if (InitializationAgentResult.isActivityGone(context)) {
                return
            }
            context?.let {
                Glide.with(it).load(currentProfile.avatarUrl).into(avatar)

                val displayedLocale = LanguageManager.getInstance(it).language.locale
                val localizedRes = localizedResources(it, displayedLocale)
                header.text = Html.fromHtml(
                    localizedRes.getString(R.string.welcome_header, currentProfile.profileName),
                    Html.FROM_HTML_MODE_LEGACY
                )
                // The avatar's accessibility description reuses the welcome text.
                avatar.contentDescription = header.text
            }
        } catch (e: Exception) {
            // Profile binding failures are ignored
        }
    }

    fun expand(showWelcomeMessage: Boolean = false, animate: Boolean = true) {
        // The view starts at zero scale so that the animation below grows it to full size. When
        // animate is false the duration is 0, so the view jumps straight to full size.
        scaleX = 0f
        scaleY = 0f
        visibility = View.VISIBLE
        avatar.visibility = View.VISIBLE
        if (showWelcomeMessage) {
            header.visibility = View.VISIBLE
            // The header is hidden again after ANIMATE_COLLAPSE_TIME_MS (3000 ms), while the view
            // itself stays visible.
            postDelayed(
                {
                    header.visibility = View.GONE
                },
                ANIMATE_COLLAPSE_TIME_MS
            )
        } else {
            header.visibility = View.GONE
        }
        animate().scaleX(1.0f).scaleY(1.0f).apply {
            if (!animate) {
                duration = 0L
            }
            start()
        }
    }

    var userAgent: UserAgent? = null
        set(value) {
            field = value
            value?.let { nonNullUserAgent ->
                if (nonNullUserAgent.isUserLoggedIn) {
                    // The guid is recorded only while logged in, so onWindowVisibilityChanged can
                    // later detect a profile switch. The profile is bound whenever one exists.
                    profileGuid = nonNullUserAgent.currentProfileGuid
                }
                nonNullUserAgent.currentProfile?.let { bindProfile(it) }
            }
        }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        if (visibility == View.VISIBLE) {
            userAgent?.also { nonNullUserAgent ->
                if (nonNullUserAgent.isUserLoggedIn) {
                    // If user guid changed then change profile data
                    if (nonNullUserAgent.currentProfileGuid != this.profileGuid) {
                        // Example: the view is bound to profile A, then B is selected while the
                        // menu is hidden. When the view becomes visible, B's guid differs from
                        // A's, so B is bound and the header shows again.
                        val currentProfile = nonNullUserAgent.currentProfile
                        if (currentProfile != null) {
                            profileGuid = nonNullUserAgent.currentProfileGuid
                            bindProfile(currentProfile)
                            expand(true)
                        }
                    }
                } else {
                    (parent as? ViewGroup)?.removeView(this)
                }
            }
        }
    }

    init {
        // Inflated without a parent and added below with addView, which makes the bound layout a
        // child of this ConstraintLayout.
        val binding = GamesMenuViewBinding.inflate(LayoutInflater.from(context))
        id = R.id.netflix_menu_view
        avatar = binding.avatar.apply {
            // Make avatar round
            clipToOutline = true
        }
        header = binding.header

        // Hidden until expand() reveals it
        translationZ = 1f
        visibility = View.GONE

        addView(binding.root)
    }

    companion object {
        const val TAG = "GamesMenuView"

        /**
         * Delay before the welcome header is hidden again
         */
        const val ANIMATE_COLLAPSE_TIME_MS = 3000L
    }
}
