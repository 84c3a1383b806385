/*
 * Carries one event from the welcome dialog's button to the activity, which shows the login form
 * when it fires.
 */
package com.netflix.mediaclient.ui.auth

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.netflix.mediaclient.ui.SingleLiveEvent

/**
 * State shared by the sign-in screen and its dialogs.
 */
class SdkAuthViewModel : ViewModel() {
    /** Fires when the welcome dialog's button asks for the login form. */
    val showLogin = SingleLiveEvent<Unit>()

    fun handleWelcomeCta() {
        showLogin.call()
    }
}

/**
 * Builds SdkAuthViewModel whatever class is asked for; Class.cast throws ClassCastException for
 * any other class.
 */
class SdkAuthViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T = modelClass.cast(SdkAuthViewModel())!!
}
