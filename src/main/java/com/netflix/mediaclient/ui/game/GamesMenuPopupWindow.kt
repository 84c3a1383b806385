/*
 * Floats a profile menu over one activity's content view and keeps it there when that activity is
 * recreated. show registers application-wide lifecycle callbacks once, builds a GamesMenuView for
 * a logged-in user and positions it through a Location. On rotation the callbacks save the tracked
 * activity's hash code, dismiss the popup when that activity is destroyed, and reattach it to the
 * new instance whose saved state carries the matching hash. The welcome header appears only on the
 * first expansion across all instances, until reset is called.
 */
package com.netflix.mediaclient.ui.game

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import com.netflix.mediaclient.android.app.SimpleActivityLifecycleCallbacks
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.menu.MenuActivity
import com.netflix.nfgsdk.R

/**
 * Games menu shown as a popup over the current activity. It follows that activity
 * through the application's activity lifecycle callbacks.
 */
internal class GamesMenuPopupWindow(context: Context) : PopupWindow() {
    private val margin: Int

    /**
     * Application instance used to callbacks register
     */
    private val application: Application = context.applicationContext as Application

    /**
     * Used to register activity lifecycle callback
     */
    private val lifecycleCallbacks = object : SimpleActivityLifecycleCallbacks() {
        /**
         * Restore attach to activity after orientation change
         */
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            // The saved hash belongs to the old instance and is still held in activityHashCode.
            // attachTo then switches tracking to the new instance.
            if (savedInstanceState != null && savedInstanceState.getInt(EXTRA_ACTIVITY_HASH_CODE) == activityHashCode) {
                attachTo(activity)
            }
        }

        /**
         * Dismiss menu if it's the dying activity
         */
        override fun onActivityDestroyed(activity: Activity) {
            if (activity.hashCode() == activityHashCode) {
                this@GamesMenuPopupWindow.dismiss()
            }
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            // A hidden menu stays hidden in the new instance.
            if (isShowing && activity.hashCode() == activityHashCode) {
                outState.putInt(EXTRA_ACTIVITY_HASH_CODE, activityHashCode)
            }
        }
    }

    private var userAgent: UserAgent? = null
    /**
     * Holds -1 until the first show. The tracked activity is identified by its hashCode, and no
     * reference to the activity is kept.
     */
    private var activityHashCode = -1
    private var location: Location = Location.NONE
    private var registered = false

    private fun showMenu(context: Context, newUserAgent: UserAgent?, newLocation: Location) {
        // Both values are stored before the login check, so a later reattach reuses them even when
        // no view is built now.
        userAgent = newUserAgent
        location = newLocation

        // A logged-out user gets no new menu view, and contentView keeps whatever it held before.
        if (userAgent?.isUserLoggedIn != true) {
            return
        }

        val menuView = GamesMenuView(context).apply {
            userAgent = this@GamesMenuPopupWindow.userAgent
            setOnClickListener {
                openMenuSettings(it)
            }
            // Add the view first to have a height
            post {
                expandMenu(this, this@GamesMenuPopupWindow)
            }
        }
        contentView = menuView
    }

    init {
        width = WindowManager.LayoutParams.WRAP_CONTENT
        height = WindowManager.LayoutParams.WRAP_CONTENT
        // Because the popup is not focusable, it does not take input focus away from the activity
        // window.
        isFocusable = false
        margin = context.resources.getDimensionPixelSize(R.dimen.menu_margin)
    }

    internal data class Location(var gravity: Int, var x: Int, var y: Int) {
        companion object {
            val NONE = Location(-1, -1, -1)

            fun create(location: Int, margin: Int): Location {
                // Example: location 3 with a 16 px margin gives BOTTOM|LEFT at (16, 16). Location
                // 5 gives CENTER_VERTICAL|RIGHT at (16, 0). Any value outside 1 to 5 falls back to
                // TOP|RIGHT.
                val gravity = when (location) {
                    1 -> Gravity.TOP or Gravity.LEFT
                    2 -> Gravity.TOP or Gravity.RIGHT
                    3 -> Gravity.BOTTOM or Gravity.LEFT
                    4 -> Gravity.BOTTOM or Gravity.RIGHT
                    5 -> Gravity.CENTER_VERTICAL or Gravity.RIGHT
                    else -> Gravity.TOP or Gravity.RIGHT
                }
                return Location(gravity, margin, if (location == 5) 0 else margin)
            }
        }
    }

    private fun showInParent(view: View, newLocation: Location) {
        showMenu(view.context, userAgent, newLocation)
        showAtLocation(view, newLocation.gravity, newLocation.x, newLocation.y)
    }

    private fun attachTo(activity: Activity) {
        activityHashCode = activity.hashCode()
        // The activity's content view must already exist, because the popup is anchored to it.
        val root = activity.findViewById<View>(android.R.id.content)!!
        if (root.isAttachedToWindow) {
            showInParent(root, location)
        } else {
            // Showing waits until the root is attached to a window. The listener then removes
            // itself so that it fires only once.
            root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    showInParent(root, location)
                    root.removeOnAttachStateChangeListener(this)
                }

                override fun onViewDetachedFromWindow(v: View) {}
            })
        }
    }

    fun show(userAgent: UserAgent?, activity: Activity, location: Int) {
        // Register the lifecycle callbacks only once
        if (!registered) {
            application.registerActivityLifecycleCallbacks(lifecycleCallbacks)
            registered = true
            activityHashCode = activity.hashCode()
        }
        showMenu(activity, userAgent, Location.create(location, margin))
        attachTo(activity)
    }

    companion object {
        const val EXTRA_ACTIVITY_HASH_CODE = "gamesMenuPopupWindow:activityHashCode"

        /**
         * Open SDK Settings activity
         */
        private fun openMenuSettings(view: View) {
            MenuActivity.startMenuSettingsActivity(view.context)
        }

        private var firstExpand = true
        fun reset() {
            // The next expansion of any instance shows the welcome message again.
            firstExpand = true
        }

        private fun expandMenu(menuView: GamesMenuView, popupWindow: GamesMenuPopupWindow) {
            // The view grows from zero scale. If the popup is already showing when this posted
            // call runs, the view snaps to full size instead of animating.
            menuView.expand(
                showWelcomeMessage = firstExpand,
                animate = !popupWindow.isShowing
            )
            firstExpand = false
        }
    }
}
