package com.netflix.mediaclient.ui

import android.os.Handler
import android.os.Looper

/**
 * The count and the listeners have no locking. hideIfIdle always runs on the main looper.
 */
object UiVisibilityManager {
    private val listeners = mutableSetOf<UiVisibilityListener>()

    private var activityCount: Int = 0

    private var visible = false
    private var reportedVisible = false

    private fun dispatchVisibility() {
        // Listeners hear only actual changes, not repeated reports of the same state.
        if (reportedVisible != visible) {
            reportedVisible = visible
            listeners.forEach { listener ->
                listener.onNetflixUiVisibilityChange(reportedVisible)
            }
        }
    }

    fun registerUiVisibilityChangeListener(listener: UiVisibilityListener) {
        listeners.add(listener)
    }

    fun removeUiVisibilityChangeListener(listener: UiVisibilityListener) {
        listeners.remove(listener)
    }

    /**
     * Netflix UI activities should call this method in their onStart method.
     */
    fun incrementActivityCounter() {
        // Going from 0 to 1 shows the UI. If a pending hide has not run yet, reportedVisible is
        // still true, so nothing is dispatched.
        if (activityCount == 0) {
            visible = true
            dispatchVisibility()
        }

        activityCount++
    }

    /**
     * Netflix UI activities should call this method in their onStop method.
     */
    fun decrementActivityCounter() {
        activityCount--
        if (activityCount == 0) {
            // Hiding waits 500 ms. If another Netflix activity starts in that window, the count is
            // above 0 again, and hideIfIdle leaves the UI visible.
            Handler(Looper.getMainLooper()).postDelayed(
                { hideIfIdle() },
                500 //handle case on switching between netflix activities
            )
        }
    }

    private fun hideIfIdle() {
        // Rechecked because the count may have changed during the delay.
        if (activityCount == 0) {
            visible = false
            dispatchVisibility()
        }
    }

    /**
     * Interface which can be used to detect if Netflix UI is visible or no.
     * This is very handy if you want hide some UI components once user enters Netflix UI.
     * implemented registerUiVisibilityChangeListener(listener) in your activity and you
     * do not forget about removeUiVisibilityChangeListener(listener) in onDestroy.
     */
    interface UiVisibilityListener {
        /**
         * Is called whenever Netflix UI status was changed.
         * @param visible True if Netflix UI is visible to user, false otherwise.
         */
        fun onNetflixUiVisibilityChange(visible: Boolean)
    }
}
