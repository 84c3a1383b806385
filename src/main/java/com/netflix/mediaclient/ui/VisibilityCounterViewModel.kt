/*
 * Ties the visibility counter to the ViewModel's lifetime: one increment on creation and one
 * decrement in onCleared, which configuration changes do not trigger.
 */
package com.netflix.mediaclient.ui

import androidx.lifecycle.ViewModel

/**
 * Counts a Netflix screen as visible for as long as it lives, rotations included, so the game
 * hears of the UI showing and hiding only once per screen.
 */
class VisibilityCounterViewModel : ViewModel() {
    init {
        UiVisibilityManager.incrementActivityCounter()
    }

    override fun onCleared() {
        super.onCleared()
        UiVisibilityManager.decrementActivityCounter()
    }
}
