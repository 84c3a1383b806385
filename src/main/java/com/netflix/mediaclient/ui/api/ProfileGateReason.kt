/*
 * The values that showProfileGate in SdkUiApi takes to say why the gate opens.
 */
package com.netflix.mediaclient.ui.api

/**
 * Why the profiles gate is shown.
 */
enum class ProfileGateReason {
    ssoTokenSignIn,
    currentProfilePinLocked,
    currentProfileDeletedElsewhere
}
