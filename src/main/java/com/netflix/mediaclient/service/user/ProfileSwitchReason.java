/*
 * Passed to UserStore.switchProfile, whose only test on it is whether it equals login.
 */
package com.netflix.mediaclient.service.user;

/** Why the user store switches the current profile; a session starts for every reason but login. */
public enum ProfileSwitchReason {
    login,
    switchProfile,
    restoreProfile,
    currentProfileDeleted
}
