/*
 * Implementations are added and removed through UserAgent.addListener and removeListener.
 */
package com.netflix.mediaclient.service.user;

/**
 * Told when the user logs in or out, or the profile changes.
 */
public interface UserStatusListener {
    void onLogin();

    void onLogout(UserAgent.LogoutReason reason);

    void onProfileChange(boolean changed);
}
